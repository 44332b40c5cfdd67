/*
 * Gson fills each field from the JSON member named in its SerializedName annotation. Serializable
 * lets a product be stored in and read back from a Bundle, as FragmentRecommendTotal does with
 * KEY_PRODUCT.
 */
package kr.co.brarofen.januslp.Gsons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gson_product implements Serializable {

    @SerializedName("productID")
    public int productID;

    @SerializedName("productName")
    public String productName;

    @SerializedName("productImg")
    public String productImg;

    @SerializedName("productExplain")
    public String productExplain;

    @SerializedName("productPrice")
    public String productPrice;

    /**
     * The state fields are primitive ints, so any member absent from the JSON stays 0.
     */
    @SerializedName("stateMoisture")
    public int stateMoisture;

    @SerializedName("stateSebum")
    public int stateSebum;

    @SerializedName("statePore")
    public int statePore;

    @SerializedName("stateWrinkle")
    public int stateWrinkle;

    @SerializedName("stateElasticity")
    public int stateElasticity;

    @SerializedName("stateSpot")
    public int stateSpot;

    @SerializedName("stateSkintone")
    public int stateSkintone;

    @SerializedName("stateUVSpot")
    public int stateUVSpot;
}
