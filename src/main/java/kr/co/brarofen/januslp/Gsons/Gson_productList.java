/*
 * Groups the products Gson reads for one TypeIndex, kept Serializable so single lists and arrays
 * of lists can travel in fragment arguments.
 */
package kr.co.brarofen.januslp.Gsons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gson_productList implements Serializable {

    @SerializedName("TypeIndex")
    public String TypeIndex;

    @SerializedName("ProductList")
    public Gson_product[] ProductList;
}
