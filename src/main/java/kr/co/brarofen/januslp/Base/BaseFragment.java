/*
 * Supplies shared behaviour for fragments that show products. It reads a Gson_data object from the
 * fragment arguments, hands its products to a ProductView, and turns taps on that view's items
 * into a switch to RecommendActivity. getBundleData must run before setProductView, because
 * setProductView reads the data field that getBundleData fills. Other helpers merge product lists
 * by productID, lay out a three-column grid with a full-width first row, show a
 * RecommendSelectDialog, and find the minimum or maximum of an int array or its position.
 */
package kr.co.brarofen.januslp.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Adapters.RecommendProductsRecyclerAdapter;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Helper.RecyclerSpaceDecoration;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.ProductView;
import kr.co.brarofen.januslp.Views.RecommendSelectDialog;

public class BaseFragment extends Fragment implements RecyclerViewItemClickListener.OnItemClickListener {
    /**
     * Filled by getBundleData and null until then; setProductView reads its ServerTime, Product
     * and Product_Recommend.
     */
    public Gson_data data;
    public ProductView product_view;

    /**
     * Opens RecommendActivity with the clicked product and closes the current activity.
     */
    public void callRecommend(Gson_product item) {
        Intent intent_recommend = new Intent(getContext(), RecommendActivity.class);
        intent_recommend.putExtra(Key.KEY_PRODUCT, item);
        // REQUEST_CHANGE_PAGE is passed, but the host activity is finished on the next line, so no
        // result is delivered back to it.
        startActivityForResult(intent_recommend, BaseActivity.REQUEST_CHANGE_PAGE);
        // Finishing right after starting RecommendActivity replaces this screen instead of leaving
        // it underneath, so going back does not return here.
        getActivity().finish();
    }

    /**
     * BundleData Initial
     */
    public void getBundleData() {
        // Expects the arguments Bundle to hold a Gson_data under KEY_GSON_DATA; a value of any
        // other type fails the cast.
        Bundle bundle = getArguments();
        data = (Gson_data) bundle.getSerializable(Key.KEY_GSON_DATA);
    }

    /**
     * Copies a single list's product array into a new ArrayList in the same order, keeping any
     * duplicates.
     */
    public ArrayList<Gson_product> getExtractProducts(Gson_productList productList) {
        ArrayList<Gson_product> response = new ArrayList<>();
        Collections.addAll(response, productList.ProductList);
        return response;
    }

    /**
     * Merges several lists, keeping only the first product seen for each productID and preserving
     * order. For example, lists [A(1), B(2)] and [B(2), C(3)] give A, B, C.
     */
    public ArrayList<Gson_product> getExtractProducts(Gson_productList[] productList) {
        ArrayList<Gson_product> response = new ArrayList<>();
        ArrayList<Integer> productIDs = new ArrayList<>();

        for (int x = 0; x < productList.length; x++) {
            Gson_product[] products = productList[x].ProductList;
            for (int y = 0; y < products.length; y++) {
                // productIDs mirrors the IDs already added to response. contains is a linear scan,
                // so the work grows with the square of the product count.
                if (!productIDs.contains(products[y].productID)) {
                    response.add(products[y]);
                    productIDs.add(products[y].productID);
                }
            }
        }

        return response;
    }

    /**
     * Needs data set by getBundleData first. It registers this fragment as the touch listener, so
     * taps on the product list arrive at onItemClick.
     */
    public void setProductView(View view) {
        product_view = view.findViewById(R.id.product_view);
        product_view.setCommonProducts(data.ServerTime, data.Product, data.Product_Recommend);

        product_view.getRecyclerView().addOnItemTouchListener(
                new RecyclerViewItemClickListener(getContext(), product_view.getRecyclerView(), this)
        );


    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The tapped item view's tag must hold its Gson_product; any other tag fails the cast.
        Gson_product item = (Gson_product) view.getTag();
        callRecommend(item);
    }

    /**
     * The adapter is built inside this method and assigned only to the recAdapter parameter, so
     * the caller's own variable keeps whatever it held before.
     */
    public void setRecyclerView(RecyclerView recyclerView, RecommendProductsRecyclerAdapter recAdapter, String title, int titleColor, long serverTime, int[] warning, ArrayList<Gson_product> products) {
        RecyclerSpaceDecoration recyclerSpaceDecoration = new RecyclerSpaceDecoration(5, 5, 5, 5, true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 spans all three columns as a full-width row and every other position
                // takes one column. Seven items therefore show as that row plus two rows of three.
                if (i == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        recAdapter = new RecommendProductsRecyclerAdapter(getContext(), serverTime, title, titleColor, products, warning);

        // Each call adds one more spacing decoration, so configuring the same RecyclerView twice
        // stacks the spacing.
        recyclerView.addItemDecoration(recyclerSpaceDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recAdapter);
    }

    /**
     * The dialog parameter is ignored; a new dialog is built from context every time.
     */
    public void showDialog(Context context, RecommendSelectDialog dialog, Gson_product product, long serverTime, int[] warning) {
        RecommendSelectDialog recommendSelectDialog = new RecommendSelectDialog(context);
        recommendSelectDialog.setValues(product, serverTime, warning);
        recommendSelectDialog.show();
    }

    /**
     * Returns the smallest element. A null or empty array gives -1, which cannot be told apart
     * from a real minimum of -1.
     */
    public int getMinValue(int[] arg) {
        if (arg != null && arg.length != 0) {
            int min = arg[0];

            for (int i = 1; i < arg.length; i++) {
                if (min > arg[i]) {
                    min = arg[i];
                }
            }
            return min;
        } else {
            return -1;
        }
    }

    /**
     * Returns the largest element, or -1 for a null or empty array.
     */
    public int getMaxValue(int[] arg) {
        if (arg != null && arg.length != 0) {
            int max = arg[0];

            for (int i = 1; i < arg.length; i++) {
                if (max < arg[i]) {
                    max = arg[i];
                }
            }
            return max;
        } else {
            return -1;
        }
    }

    /**
     * Returns the position of the first smallest element, because the strict comparison skips
     * later ties: {4, 2, 2} gives 1. A null or empty array gives -1.
     */
    public int getMinIndex(int[] arg) {
        if (arg != null && arg.length != 0) {
            int min = arg[0];
            int index = 0;

            for (int i = 1; i < arg.length; i++) {
                if (min > arg[i]) {
                    min = arg[i];
                    index = i;
                }
            }
            return index;
        } else {
            return -1;
        }
    }

    /**
     * Works like getMinIndex but for the largest element, so {1, 5, 5} gives 1.
     */
    public int getMaxIndex(int[] arg) {
        if (arg != null && arg.length != 0) {
            int max = arg[0];
            int index = 0;

            for (int i = 1; i < arg.length; i++) {
                if (max < arg[i]) {
                    max = arg[i];
                    index = i;
                }
            }
            return index;
        } else {
            return -1;
        }
    }
}
