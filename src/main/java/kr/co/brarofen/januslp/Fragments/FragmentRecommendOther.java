/*
 * Shows one recommendation category as a product grid. onCreateView reads the fragment arguments
 * into fields, finds the RecyclerView, then hands it to the base class's setRecyclerView. With it
 * go the title, a header colour chosen from the INDEX argument, the server time, the warning array
 * and the products extracted from the single product list. A touch listener sends taps back to
 * onItemClick, which opens the base class's product dialog. getBundleData has to run before
 * getTitleColor and setRecyclerView, which read the fields it fills, and findId before
 * setListener, which needs rcv_products.
 */
package kr.co.brarofen.januslp.Fragments;

import android.graphics.Color;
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

public class FragmentRecommendOther extends BaseFragmentRecommend implements RecyclerViewItemClickListener.OnItemClickListener {
    /**
     * Header colours are looked up by the value getRecommendIndex returns, so that value must fall
     * in 0 to 10; indices 3, 4 and 5 all give the same moisture colour.
     */
    public int[] resColor = {R.color.tiltSebum_d, R.color.tiltSebum_n, R.color.tiltSebum_o,
            R.color.tiltMoisture, R.color.tiltMoisture, R.color.tiltMoisture,
            R.color.tiltPore, R.color.tiltWrinkle, R.color.tiltElasticity,
            R.color.tiltSpot, R.color.tiltSkintone};
    public RecyclerView rcv_products;
    public RecommendProductsRecyclerAdapter adapter;
    public GridLayoutManager manager;
    public RecommendSelectDialog dialog;
    public Gson_productList list;
    public int[] warning;
    public long serverTime;
    public String title;
    public String index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_recommend_other = inflater.inflate(R.layout.fragment_recommend_other, container, false);
        getBundleData();
        findId(fragment_recommend_other);
        setRecyclerView(rcv_products, adapter, title, getTitleColor(), serverTime, warning, getExtractProducts(list));
        setListener();
        return fragment_recommend_other;
    }

    private void findId(View view) {
        rcv_products = view.findViewById(R.id.rcv_products);
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // holding these keys; a missing KEY_RECOMMEND_ONE leaves list null.
        list = (Gson_productList) bundle.getSerializable(Key.KEY_RECOMMEND_ONE);
        warning = bundle.getIntArray(Key.KEY_RECOMMEND_WEEK);
        serverTime = bundle.getLong(Key.KEY_SERVER_TIME);
        title = bundle.getString(Key.KEY_TITLE);
        index = bundle.getString(Key.KEY_INDEX);
    }

    private int getTitleColor() {
        // With no INDEX argument the header colour is fully transparent.
        return index != null ? ContextCompat.getColor(getContext(), resColor[getRecommendIndex(index)]) : Color.TRANSPARENT;
    }

    private void setListener() {
        rcv_products.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), rcv_products, this));
    }

    @Override
    public void onItemClick(RecyclerView rcv, View view, int pos) {
        // Position 0 never opens the dialog; for other rows the tapped view's tag is read as the
        // Gson_product to show.
        if (pos == 0) return;
        Gson_product product = (Gson_product) view.getTag();
        showDialog(getContext(), dialog, product, serverTime, warning);
    }
}
