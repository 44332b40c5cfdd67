/*
 * Groups helpers for recommendation fragments. They flatten product lists into ArrayLists, lay
 * products out in a three-column RecyclerView with a full-width first row, and open a
 * RecommendSelectDialog for a product. They also map a type string to its position in the
 * index_of_product string array and find extremes of int arrays. The methods share no fields and
 * work only on their arguments plus the fragment's context and resources, so getRecommendIndex and
 * setRecyclerView need the fragment to be attached.
 */
package kr.co.brarofen.januslp.Base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kr.co.brarofen.januslp.Adapters.RecommendProductsRecyclerAdapter;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Helper.RecyclerSpaceDecoration;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.RecommendSelectDialog;

public class BaseFragmentRecommend extends Fragment {

    /**
     * Copies a single list's product array into a new ArrayList in order, keeping any duplicates.
     */
    public ArrayList<Gson_product> getExtractProducts(Gson_productList productList) {
        ArrayList<Gson_product> response = new ArrayList<>();
        Collections.addAll(response, productList.ProductList);
        return response;
    }

    /**
     * Merges several lists in order, keeping the first product for each productID. For example,
     * [A(1), B(2)] and [B(2), C(3)] give A, B, C.
     */
    public ArrayList<Gson_product> getExtractProducts(Gson_productList[] productList) {
        ArrayList<Gson_product> response = new ArrayList<>();
        ArrayList<Integer> productIDs = new ArrayList<>();

        for (int x = 0; x < productList.length; x++) {
            Gson_product[] products = productList[x].ProductList;
            for (int y = 0; y < products.length; y++) {
                // productIDs tracks the IDs already added; contains is a linear scan, so the cost
                // grows with the square of the product count.
                if (!productIDs.contains(products[y].productID)) {
                    response.add(products[y]);
                    productIDs.add(products[y].productID);
                }
            }
        }

        return response;
    }

    /**
     * The new adapter lands only in the local recAdapter parameter, so the caller's variable is
     * not updated.
     */
    public void setRecyclerView(RecyclerView recyclerView, RecommendProductsRecyclerAdapter recAdapter, String title, int titleColor, long serverTime, int[] warning, ArrayList<Gson_product> products) {
        RecyclerSpaceDecoration recyclerSpaceDecoration = new RecyclerSpaceDecoration(5, 5, 5, 5, true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The first position fills the whole three-column row and the rest take one column
                // each, so seven items make one wide row plus two rows of three.
                if (i == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        recAdapter = new RecommendProductsRecyclerAdapter(getContext(), serverTime, title, titleColor, products, warning);

        // Each call adds another spacing decoration, so configuring the same RecyclerView twice
        // doubles the spacing.
        recyclerView.addItemDecoration(recyclerSpaceDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recAdapter);
    }

    /**
     * The dialog parameter is not used; a fresh dialog is always created.
     */
    public void showDialog(Context context, RecommendSelectDialog dialog, Gson_product product, long serverTime, int[] warning) {
        // Each call shows a separate new dialog, so repeated calls can stack several on screen.
        RecommendSelectDialog recommendSelectDialog = new RecommendSelectDialog(context);
        recommendSelectDialog.setValues(product, serverTime, warning);
        recommendSelectDialog.show();
    }

    /**
     * Returns the position of the first entry in index_of_product that equals type, or -1 when
     * none does.
     */
    public int getRecommendIndex(String type) {
        ArrayList<String> index_product = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.index_of_product)));

        for (int i = 0; i < index_product.size(); i++) {
            // equals is case-sensitive, and a null type never matches, so it yields -1.
            if (index_product.get(i).equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the smallest element, or -1 for a null or empty array, which is indistinguishable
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
     * Returns the index of the first smallest element, since ties do not replace it: {4, 2, 2}
     * gives 1. A null or empty array gives -1.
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
     * Returns the index of the first largest element, so {1, 5, 5} gives 1. A null or empty array
     * gives -1.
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
