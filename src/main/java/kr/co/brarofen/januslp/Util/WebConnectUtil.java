/*
 * Performs one HTTP or HTTPS GET or POST on a worker thread and returns the response body through
 * WebConnectCallBacks. The constructor stores the request and picks the protocol from the address
 * prefix. doInBackground form-encodes the parameter map, appends it as a query for GET or writes
 * it as the body for POST, sets the Authorization header, records the status and concatenates the
 * response lines. Errors go to onError from the worker thread and return null, so onPostExecute
 * skips finish. setDisconnect releases the connection in every path.
 */
package kr.co.brarofen.januslp.Util;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kr.co.brarofen.januslp.Define.ErrorCode;

/**
 * HTTP 요청 AsyncTask
 */
public class WebConnectUtil extends AsyncTask<String, String, String> {
    public WebConnectCallBacks callBacks;
    public RequestMethod method;
    public String address;
    public HashMap<String, String> values;
    /**
     * Holds 0 until a status is read, and this is the value passed to onError for IO failures.
     */
    public int responseCode;

    /**
     * Only one of these two fields is set per request, chosen by ishttpsProtocol. setDisconnect
     * checks the same flag to release the matching one.
     */
    public HttpURLConnection conn;
    public HttpsURLConnection conns;
    public boolean ishttpsProtocol;

    /**
     * Sent as a request header on every connection, in both protocol branches.
     */
    public static final String AUTH_KEY = "Authorization";
    public static final String AUTH_VAL = "YOUR_AUTH_VALUE";

    /**
     * 생성자.
     *
     * @param callBacks 구현된 인터페이스
     * @param method REST API 추천 형태
     * @param address 접근 주소
     * @param values REST API에서 추구하는 key, value 형태
     */
    public WebConnectUtil(WebConnectCallBacks callBacks, RequestMethod method, String address, HashMap<String, String> values) {
        this.callBacks = callBacks;
        this.method = method;
        this.address = address;
        this.values = values;
        ishttpsProtocol = isHttpsProtocol(address);
    }

    /**
     * HashMap<String, String>으로 구성된 key, value 배열을 POST 방식에 맞게 string으로 변환
     *
     * @param values HashMap
     * @return POST 형태로 변경된 String
     */
    private String getValuesString(@Nullable HashMap<String, String> values) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();

        if (values != null) {
            // Entries are joined in HashMap iteration order, which has no fixed order. For {a=1,
            // b=x y} the result is a=1&b=x+y, with the two pairs in either order.
            for (Iterator<Map.Entry<String, String>> it = values.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                stringBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                if (it.hasNext()) stringBuilder.append("&");
            }
        }
        // A null or empty map gives an empty string, so a GET then goes to the address followed by
        // a bare '?'.
        return stringBuilder.toString();
    }

    /**
     * HTTPS 프로토콜 여부
     *
     * @param address 접근 주소
     * @return https 프로토콜 시 true
     */
    private boolean isHttpsProtocol(@Nullable String address) {
        if (address == null) return false;

        String protocol = address.substring(0, 5);
        if (protocol.toLowerCase().contains("https")) {
            return true;
        }
        return false;
    }

    /**
     * HTTP Release
     */
    private void setDisconnect() {
        // 연결 전에 실패한 경우 해제할 연결이 없음
        if (ishttpsProtocol) {
            if (conns != null) conns.disconnect();
        } else {
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    public String doInBackground(String... strings) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            String paramString = getValuesString(values);
            URL url;

            // For GET the encoded parameters become the query string. For POST they are written as
            // the request body below.
            if (method == RequestMethod.GET)
                url = new URL(address + "?" + paramString);
            else
                url = new URL(address);

            if (ishttpsProtocol) {
                // The cast holds because the prefix check already saw https, and
                // URL.openConnection returns an HttpsURLConnection for that scheme.
                conns = (HttpsURLConnection) url.openConnection();
                conns.setRequestMethod(method.toString());
                conns.setRequestProperty(AUTH_KEY, AUTH_VAL);
                conns.setDoInput(true);
                // Output is enabled only for POST, and the body has to be written before
                // getResponseCode, which sends the request.
                conns.setDoOutput(method == RequestMethod.POST);

                if (method == RequestMethod.POST) {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conns.getOutputStream()));
                    // After URL encoding the body is plain ASCII, so the writer's default charset
                    // does not alter it.
                    writer.write(paramString, 0, paramString.length());
                    writer.flush();
                    writer.close();
                }
                // For a status of 400 or more, getInputStream throws. The request then reaches
                // onError through the IOException catch, carrying this status.
                responseCode = conns.getResponseCode();

                BufferedReader reader = new BufferedReader(new InputStreamReader(conns.getInputStream()));

                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so a multi-line body comes back with its
                    // lines joined without separators.
                    stringBuilder.append(line);
                }
                reader.close();

            } else {
                // Same sequence as the HTTPS branch, on a plain HttpURLConnection.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod(method.toString());
                conn.setRequestProperty(AUTH_KEY, AUTH_VAL);
                conn.setDoInput(true);
                conn.setDoOutput(method == RequestMethod.POST);

                if (method == RequestMethod.POST) {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
                    writer.write(paramString, 0, paramString.length());
                    writer.flush();
                    writer.close();
                }
                responseCode = conn.getResponseCode();

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
            }
        } catch (IOException e) {
            // Runs on the worker thread, not the UI thread, so the callback must not touch views
            // directly.
            callBacks.onError(address, responseCode, e);
            setDisconnect();
            return null;
        } catch (Exception e) {
            callBacks.onError(address, ErrorCode.ERROR_CODE_EXCEPTION_WEBCONNECT, e);
            setDisconnect();
            return null;
        } finally {
            // Also runs on success, releasing the connection after the body has been read into
            // stringBuilder.
            setDisconnect();
        }
        return stringBuilder.toString();
    }

    /**
     * Receives the value doInBackground returned and runs on the UI thread.
     */
    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A failed request has already been reported to onError and returns null.
        if (s != null) callBacks.finish(address, responseCode, s);
    }

    /**
     * 통신 REST API 방식
     */
    public enum RequestMethod {
        /**
         * The constant names are passed to setRequestMethod as the HTTP method strings.
         */
        GET, POST
    }

    /**
     * 통신 결과 콜백
     */
    public interface WebConnectCallBacks {
        void finish(String address, int responseCode, String receiveText);

        /**
         * responseCode is the HTTP status (0 if none was received) for IO failures, or
         * ERROR_CODE_EXCEPTION_WEBCONNECT for any other exception.
         */
        void onError(String address, int responseCode, Exception e);
    }
}
