/*
 * Shows a horizontal product list whose container and list heights are fixed fractions of the
 * screen height. The constructor inflates the inner layout, resizes the container and the
 * RecyclerView, then adds the layout to this view. Later, setCommonProducts picks products from a
 * JSON catalogue by a comma-separated id list and hands them to the adapter.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Adapters.CommonProductsRecyclerAdapter;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Helper.RecyclerSpaceDecoration;
import kr.co.brarofen.januslp.R;

public class ProductView extends LinearLayout{

    //common variables
    public static final float RATIO_HEIGHT_RECYCLER = 0.8152F;
    /**
     * The RecyclerView height is RATIO_HEIGHT_RECYCLER of the container height, so both heights
     * derive from RATIO_CONTAINER_HEIGHT of the screen.
     */
    public static final float RATIO_CONTAINER_HEIGHT = 0.2875F;

    //child views
    public FrameLayout fl_container;
    public RecyclerView rcv_product;

    /**
     * products is a JSON array of product lists and associated is a comma-separated id string; a
     * null associated leaves the list untouched. Each id token must parse as an int, or
     * Integer.parseInt throws NumberFormatException, so spaces around the commas are not accepted.
     */
    public void setCommonProducts(long seller, String products, String associated){
        if (associated != null){
            int[] associatedIds;
            ArrayList<Gson_product> matchedProducts = new ArrayList<>();
            ArrayList<Integer> addedIds = new ArrayList<>();

            String[] split = associated.split(",");
            Gson_productList[] productList = new Gson().fromJson(products, Gson_productList[].class);

            associatedIds = new int[split.length];
            for(int i = 0; i<associatedIds.length; i++)
                associatedIds[i] = Integer.parseInt(split[i]);

            // Matches keep the order of associated. An id found more than once, whether repeated
            // in associated or present in several lists, is added only the first time, and ids
            // with no product are dropped.
            for (int i : associatedIds){
                for (Gson_productList list : productList)
                    for (Gson_product product : list.ProductList){

                        if (i == product.productID)
                            if (!addedIds.contains(i)){
                                matchedProducts.add(product);
                                addedIds.add(i);
                            }
                    }
            }

            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            lm.setOrientation(RecyclerView.HORIZONTAL);
            rcv_product.setLayoutManager(lm);

            rcv_product.addItemDecoration
                    (new RecyclerSpaceDecoration(0, 5, 5, 0, false));

            CommonProductsRecyclerAdapter adapter = new CommonProductsRecyclerAdapter
                    (getContext(), seller, matchedProducts);
            rcv_product.setAdapter(adapter);
        }
    }

    public RecyclerView getRecyclerView(){
        return rcv_product;
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated against this so it gets layout params, but attached only after resizing, by
        // addView below.
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.item_product_view, this, false);

        findId(v);

        LinearLayout.LayoutParams lp;

        // The casts need fl_container's params to be LinearLayout params and rcv_product's params
        // to be FrameLayout params, as set by their parents in item_product_view.
        lp = (LayoutParams) fl_container.getLayoutParams();
        lp = getContainerLayoutParams(context, lp);
        fl_container.setLayoutParams(lp);

        FrameLayout.LayoutParams rlp;

        rlp = (FrameLayout.LayoutParams) rcv_product.getLayoutParams();
        // On a 2000-pixel-tall screen the container becomes 575 pixels and the list becomes
        // (int)(2000 × 0.8152 × 0.2875) = 468.
        rlp = getRecyclerLayoutParams(context, rlp);
        rcv_product.setLayoutParams(rlp);

        addView(v);
    }

    private void findId(View v){
        fl_container = v.findViewById(R.id.fl_container);
        rcv_product = v.findViewById(R.id.rcv_products);
    }

    private LinearLayout.LayoutParams getContainerLayoutParams
            (Context context, LayoutParams lp){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * RATIO_CONTAINER_HEIGHT);
        return lp;
    }

    private FrameLayout.LayoutParams getRecyclerLayoutParams(Context context, FrameLayout.LayoutParams lp){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * (RATIO_HEIGHT_RECYCLER * RATIO_CONTAINER_HEIGHT));
        return lp;
    }

    public ProductView(Context context) {
        this(context, null);
    }
}
