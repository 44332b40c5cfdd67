/*
 * Reports the app's version in two ways. getSystemVersion reads the installed versionName from the
 * package manager. getMarketVersion fetches the store page for this package on a worker thread
 * with jsoup and scans elements matching a CSS class selector for version-shaped text. It hands
 * the first match, or null, to MarketCallback in onPostExecute.
 */
package kr.co.brarofen.januslp.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.regex.Pattern;

import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * App Version
 */
public class VersionUtil {
    public Context context;

    /**
     * @param context Context
     */
    public VersionUtil(Context context) {
        this.context = context;
    }

    /**
     * 콜백을 이용한 비동기 방식 버전 호출
     * @param callback Async 콜백
     */
    public void getMarketVersion(MarketCallback callback) {
        String targetPackage = context.getPackageName();
        // Each call starts a new task. The package name is the only execute argument and is read
        // back as value[0].
        new WebVersionAsync(callback).execute(targetPackage);
    }

    /**
     * 빌드 타임 번들에 지정된 versionName 취득.
     * @return versionName
     */
    public String getSystemVersion() {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup gives null to the caller instead of an exception.
            return null;
        }

        return packageInfo.versionName;
    }

    public static class WebVersionAsync extends AsyncTask<String, String, String> {
        /**
         * The januslp.market system property can override the store address prefix. The package
         * name is appended directly, so the prefix has to end where the id value begins.
         */
        public static final String MARKET = System.getProperty("januslp.market", "https://play.google.com/store/apps/details?id=");
        public static final String PAGE_KEYWORD = ".htlgb";
        /**
         * Each of the first three parts is a single digit, and the separators are unescaped dots
         * that match any character. So '1.2.3' and '1.2.3 beta' match, but '1.10.0' does not.
         */
        public static final String REGEX = "^[0-9]{1}.[0-9]{1}.[0-9]{1}.*$";
        public MarketCallback callback;

        public WebVersionAsync(MarketCallback callback) {
            this.callback = callback;
        }

        @Override
        public String doInBackground(String... value) {
            String versionMarket = null;
            String targetPackage = value[0];

            try {
                Document document = HttpConnection.connect(MARKET+ targetPackage).get();
                Elements title = document.select(PAGE_KEYWORD);
                for(Element titles : title) {
                    String changeVal = titles.text();
                    if(Pattern.matches(REGEX, changeVal)) {
                        versionMarket = changeVal;
                        // Stops at the first matching element, so page order decides which text is
                        // returned.
                        break;
                    }
                }
            } catch (IOException e) {
                // A network or parse failure leaves versionMarket null, and that null is passed to
                // the callback as-is.
                e.printStackTrace();
            }
            return versionMarket;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // With no callback, the result is dropped.
            if (callback != null)
                callback.finish(s);
        }
    }

    /**
     * AsyncTask의 콜백 인터페이스
     */
    public interface MarketCallback {
        void finish(String result);
    }
}
