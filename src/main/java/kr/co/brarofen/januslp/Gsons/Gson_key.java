package kr.co.brarofen.januslp.Gsons;

import com.google.gson.annotations.SerializedName;

/**
 * Holds ServerTime, En_ServerTime and En_Token as they come from the JSON response.
 */
public class Gson_key {

    @SerializedName("ServerTime")
    public long ServerTime;

    @SerializedName("En_ServerTime")
    public String En_ServerTime;

    @SerializedName("En_Token")
    public String En_Token;
}
