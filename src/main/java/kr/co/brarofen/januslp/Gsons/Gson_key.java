package kr.co.brarofen.januslp.Gsons;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the server time along with its En_ forms as they come from the JSON response.
 */
public class Gson_key {

    @SerializedName("ServerTime")
    public long ServerTime;

    @SerializedName("En_ServerTime")
    public String En_ServerTime;

    @SerializedName("En_Token")
    public String En_Token;
}
