/*
 * Holds shared string keys so code that stores and looks up an entry can use one literal instead
 * of repeating it.
 */
package kr.co.brarofen.januslp.Define;

public class Key {

    // Android Key
    public static final String KEY_SERVER_TIME = "SERVERTIME";
    public static final String KEY_PRODUCT = "PRODUCT";
    public static final String KEY_GSON_DATA = "GSON_DATA";
    /**
     * Differs from KEY_SERVER_TIME in prefix and case, so it is a separate key.
     */
    public static final String KEY_EN_SERVER_TIME = "En_ServerTime";
    public static final String KEY_RECOMMEND_ALL = "RECOMMEND_ALL";
    public static final String KEY_RECOMMEND_WEEK = "RECOMMEND_WEEK";
    public static final String KEY_RECOMMEND_ONE = "RECOMMEND_ONE";
    public static final String KEY_INDEX = "INDEX";
    public static final String KEY_FOCUS_CENTER = "FOCUS";
    public static final String KEY_TITLE = "TITLE";

}
