/*
 * Shows the combined recommendation as a product grid, following the same steps as
 * FragmentRecommendOther but with every category's list. onCreateView reads the arguments and
 * finds the RecyclerView. It then passes the view to the base class's setRecyclerView with the
 * title, the fixed total colour, the server time, the warning array and products extracted from
 * the array of lists. Taps come back through RecyclerViewItemClickListener to onItemClick, which
 * opens the base class's product dialog. getBundleData must run first, since the later calls read
 * the fields it fills.
 */
package kr.co.brarofen.januslp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.Adapters.RecommendProductsRecyclerAdapter;
import kr.co.brarofen.januslp.Base.BaseFragmentRecommend;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.RecommendSelectDialog;

public class FragmentRecommendTotal extends BaseFragmentRecommend implements RecyclerViewItemClickListener.OnItemClickListener {
    public RecyclerView rcv_products;
    public RecommendProductsRecyclerAdapter adapter;
    public RecommendSelectDialog dialog;
    public GridLayoutManager manager;
    public Gson_productList[] productLists;
    public Gson_product product;
    public int[] warning;
    public long serverTime;
    public String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_recommend_total = inflater.inflate(R.layout.fragment_recommend_total, container, false);
        getBundleData();
        findId(fragment_recommend_total);
        // Unlike FragmentRecommendOther, the header colour here does not depend on any index
        // argument.
        setRecyclerView(rcv_products, adapter, title, ContextCompat.getColor(getContext(), R.color.tiltTotal), serverTime, warning, getExtractProducts(productLists));
        setListener();
        return fragment_recommend_total;
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        // KEY_RECOMMEND_ALL must hold a Gson_productList array, and getArguments() must be
        // non-null for this to run.
        productLists = (Gson_productList[]) bundle.getSerializable(Key.KEY_RECOMMEND_ALL);
        warning = bundle.getIntArray(Key.KEY_RECOMMEND_WEEK);
        product = (Gson_product) bundle.getSerializable(Key.KEY_PRODUCT);
        serverTime = bundle.getLong(Key.KEY_SERVER_TIME);
        title = bundle.getString(Key.KEY_TITLE);
    }

    private void findId(View view) {
        rcv_products = view.findViewById(R.id.rcv_products);
    }

    private void setListener() {
        rcv_products.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), rcv_products, this));
    }

    @Override
    public void onItemClick(RecyclerView rcv, View view, int pos) {
        // Position 0 is ignored; other rows carry their Gson_product as the view tag.
        if (pos == 0) return;
        Gson_product product = (Gson_product) view.getTag();
        showDialog(getContext(), dialog, product, serverTime, warning);
    }
}
