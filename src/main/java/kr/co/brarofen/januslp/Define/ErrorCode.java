/*
 * Integer codes in two non-overlapping groups: 1000 to 1004 for exception categories, and HTTP
 * status numbers for server responses.
 */
package kr.co.brarofen.januslp.Define;

public class ErrorCode {

    // Exception Error
    public static final int ERROR_CODE_EXCEPTION_WEBCONNECT = 1000;
    public static final int ERROR_CODE_EXCEPTION_DOWNLOAD = 1001;
    public static final int ERROR_CODE_EXCEPTION_GSON = 1002;
    public static final int ERROR_CODE_EXCEPTION_DB = 1003;
    public static final int ERROR_CODE_EXCEPTION_VERSION_CHECK = 1004;

    // Http Code Error
    public static final int ERROR_CODE_BAD_REQUEST = 400;
    public static final int ERROR_CODE_UNAUTHORIZED = 401;
    public static final int ERROR_CODE_FORBIDDEN = 403;
    public static final int ERROR_CODE_NO_CONTENT = 204;
    public static final int ERROR_CODE_METHOD_NOT_ALLOW = 405;
    public static final int ERROR_CODE_NOT_ACCEPTED = 406;

}
