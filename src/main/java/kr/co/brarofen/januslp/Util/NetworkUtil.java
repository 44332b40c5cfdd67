package kr.co.brarofen.januslp.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 네트워크 연결에 필요한 유틸리티 클래스.
 */
public class NetworkUtil {

    /**
     * 연결 정보를 가져옴.
     * @param context Context
     * @return NetworkInfo
     */
    public NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 연결 확인
     * @param context Context
     * @return 인터넷 연결 될때 true
     */
    public boolean isNetworkConnecting(Context context) {
        NetworkInfo activeNetwork = getNetworkInfo(context);
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
