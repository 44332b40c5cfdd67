/*
 * Runs the first-launch setup: it applies the saved or system language, fetches the market version
 * and requests permissions. It then goes straight to MainActivity when the local database already
 * holds data, or scans a QR code to download a data set. The scanned five-character token drives a
 * chain of calls: a key request and a data request, which return through finish(url, code,
 * response), one image download per unique product image, which returns through downloadFinish,
 * and a completion notice, which returns through finish again. Fields shared across these
 * callbacks hold the key, the parsed data, the image list and the download counters.
 * initDownloadValues resets them whenever the chain ends or fails.
 */
package kr.co.brarofen.januslp.Activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Define.ErrorCode;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_key;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Util.DownloadUtil;
import kr.co.brarofen.januslp.Util.LanguageUtil;
import kr.co.brarofen.januslp.Util.PermissionUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;
import kr.co.brarofen.januslp.Util.VersionUtil;
import kr.co.brarofen.januslp.Util.WebConnectUtil;

public class PrepareActivity extends BaseActivity implements WebConnectUtil.WebConnectCallBacks, DownloadUtil.DownloadCallbacks, VersionUtil.MarketCallback {



    //변수
    public static final int REQUEST_NOTIFY = 5;
    /**
     * Shares of the progress bar: the key response fills the first 5, image downloads spread over
     * the next 90, and only the completion response sets the full 100.
     */
    public static final int REQUEST_PERCENT = 5;
    public static final int DOWNLOAD_IMAGES_PERCENT = 90;
    public static final int TOTAL_PERCENT = 100;
    /**
     * Lowercased five-character code from the QR scan; it is sent with the key, data and
     * completion requests and cleared by initDownloadValues.
     */
    public String analysisToken;

    //변수 객체
    public Gson_key key;
    /**
     * Parsed data-set response; it must be set before any image download or completion call, since
     * both read its ServerTime and En_ServerTime.
     */
    public Gson_data downData;

    //View
    public AlertDialog.Builder builder;
    public AlertDialog downloadDialog;
    public ProgressBar progress, progressBar;
    public TextView dialog_text;
    public boolean isFirst = false;



    //이미지 다운로드
    public ArrayList<String> productFileNames;
    /**
     * Download counters: totalDownloadSize is the number of unique image names,
     * totalDownProductIndex is the last index and serves as the progress divisor, and
     * nowDownProductIndex is the image being fetched.
     */
    public int totalDownloadSize = 0;
    public int totalDownProductIndex = 0;
    public int nowDownProductIndex = 0;

    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
        setLanguage();
        // The market version comes back through finish(String), which stores it and only then asks
        // for permissions, so the rest of the setup waits on that reply.
        getVersionUtil().getMarketVersion(this);
    }

    /**
     * 필요 permissions 체크
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // REQUEST_CODE_PERMISSION is the code handled here as the answer to the default
        // permission request; any missing permission closes the screen.
        if(requestCode == PermissionUtil.REQUEST_CODE_PERMISSION){
            if(!getPermissionUtil().isDefaultAllGranted()) {
                makeToast(PrepareActivity.this, getString(R.string.need_permission_check));
                finish();
            }else{

                // An empty database means no data set has been downloaded yet, which needs the
                // network and a QR scan; otherwise the stored data is reused and MainActivity
                // opens directly.
                if (getDbUtil().isEmptyData()) {
                    if(isNetworkConnect(PrepareActivity.this)){
                        callQRCode();
                    }else{
                        makeToast(PrepareActivity.this, R.string.prepare_needNetwork);
                        finish();
                    }
                }else{
                    goActivity(PrepareActivity.this, MainActivity.class);
                    finish();
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the transition animation when this screen is paused.
        overridePendingTransition(0, 0);
    }

    private boolean isVersionRecent(){
        return getVersionUtil().getSystemVersion().equals(getPreferenceUtil().getVersion());
    }

    /**
     * 국가/언어 설정
     */
    private void setLanguage(){
        LanguageUtil languageUtil = getLanguageUtil();
        PreferenceUtil preferenceUtil = getPreferenceUtil();
        if(preferenceUtil.getLanguage() == null) {
            // Without a stored language the current system locale is reapplied; a stored value is
            // used as the language code of a new Locale.
            languageUtil.setSystemLocale(languageUtil.getSystemLocale());
        }else{
            languageUtil.setSystemLocale(new Locale(preferenceUtil.getLanguage()));
        }

    }


    private void showDownLoadDialog() {
        builder = new AlertDialog.Builder(PrepareActivity.this);

        View view = LayoutInflater.from(PrepareActivity.this).inflate(R.layout.dialog_download, null);
        progress = view.findViewById(R.id.progress);
        progressBar = view.findViewById(R.id.progressBar);

        progressBar.setProgress(0);
        progressBar.setMax(TOTAL_PERCENT);

        dialog_text = view.findViewById(R.id.dialogText);

        dialog_text.setText(R.string.network_downloading);

        // The cancel button resets the counters and closes the screen; setCancelable(false) keeps
        // back presses and outside taps from hiding the dialog during the download.
        builder.setTitle(getString(R.string.network_downloading)).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initDownloadValues();
                finish();
            }
        }).setView(view).setCancelable(false);

        downloadDialog = builder.create();

        downloadDialog.show();
    }

    /**
     * Market-version callback: stores the reported version in preferences and starts the
     * permission request answered in onRequestPermissionsResult.
     */
    @Override
    public void finish(String response) {
        getPreferenceUtil().putVersion(response);
        getPermissionUtil().requestPermissionDefault();
    }

    @Override
    public void finish(String url, final int responseCode, String response) {
        // Responses are told apart by the endpoint name that replaceAddress takes from the url;
        // the three cases run in the order key, data, completion, and each one issues the next
        // request.
        String api = replaceAddress(url);
        if(responseCode == 200){
            switch (api){
                case REQUEST_KEY:
                    key = getGson().fromJson(response, Gson_key.class);
                    // The key's En_ServerTime is passed on to request the data set, and the key is
                    // kept so its ServerTime and En_Token can be copied into the data.
                    getData(PrepareActivity.this, key.En_ServerTime);
                    progressBar.setProgress(REQUEST_PERCENT);
                    break;
                case REQUEST_DATA:
                    try{
                        downData = getGson().fromJson(response, Gson_data.class);
                        downData.ServerTime = key.ServerTime;
                        downData.En_Token = key.En_Token;
                        downData.Token = analysisToken;


                        // Product is a JSON string of product lists; without it there is nothing
                        // to download and the completion notice is sent at once.
                        if(downData.Product != null){
                            Gson_productList[] productLists = getGson().fromJson(downData.Product, Gson_productList[].class);
                            productFileNames = getProductFileNames(productLists);
                            totalDownloadSize = productFileNames.size();
                            // Example: 3 unique images give totalDownloadSize 3 and
                            // totalDownProductIndex 2; downloads start at nowDownProductIndex,
                            // which is 0 after a reset.
                            totalDownProductIndex = totalDownloadSize-1;
                            // Lists that name no image leave nothing to download either.
                            if(totalDownloadSize == 0) notifyComplete(PrepareActivity.this, analysisToken, downData.En_ServerTime, downData.ServerTime);
                            else downloadProductImage(productFileNames, nowDownProductIndex);
                        }else{
                            notifyComplete(PrepareActivity.this, analysisToken, downData.En_ServerTime, downData.ServerTime);
                        }


                    }catch (Exception e){
                        // Any failure while parsing the products or starting the first download
                        // shows error 1002, closes the dialog and resets the counters.
                        makeToast(PrepareActivity.this, getString(R.string.network_raise_error) + "\nERROR - [" + ErrorCode.ERROR_CODE_EXCEPTION_GSON + "]");
                        if(downloadDialog != null && downloadDialog.isShowing()){
                            downloadDialog.dismiss();
                        }
                        initDownloadValues();
                    }


                    break;
                case NOTIFY_COMPLETE:
                    try{
                        // The data set is saved only after every image has downloaded, and its
                        // En_ServerTime is then stored as the key, so an interrupted download adds
                        // nothing to the database.
                        getDbUtil().addData(downData);
                        progressBar.setProgress(TOTAL_PERCENT);
                        downloadDialog.dismiss();
                        getPreferenceUtil().putKey(downData.En_ServerTime);
                        goActivity(PrepareActivity.this, MainActivity.class);
                        initDownloadValues();
                        finish();
                    }catch (Exception e){
                        makeToast(PrepareActivity.this, getString(R.string.network_raise_error) + "\nERROR - [" + ErrorCode.ERROR_CODE_EXCEPTION_DB + "]");
                        if(downloadDialog != null && downloadDialog.isShowing()){
                            downloadDialog.dismiss();
                        }
                        e.printStackTrace();
                        initDownloadValues();
                    }
                    break;
            }
        }else{
            // A non-200 reply shows its status code in the open dialog and hides the spinner,
            // leaving the cancel button to close the screen.
            if(downloadDialog != null && downloadDialog.isShowing()){
                String s = getString(R.string.network_raise_error) + "\nERROR - [" + responseCode + "]";
                dialog_text.setText(s);
                progress.setVisibility(View.INVISIBLE);
                initDownloadValues();
            }
        }
    }

    @Override
    public void onError(String url, int errorCode, Exception e) {
        // Network errors may arrive off the main thread, so the dialog text and views are changed
        // inside runOnUiThread.
        if(downloadDialog != null && downloadDialog.isShowing()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog_text.setText(getString(R.string.network_raise_error) + "\nERROR - [" + errorCode + "]");
                    downloadDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    progress.setVisibility(View.INVISIBLE);
                }
            });

        }
    }



    /**
     * The dialog must exist before the key request, because the later callbacks write to its
     * progress bar and text.
     */
    private void callGetKey(){
        showDownLoadDialog();
        getKey(PrepareActivity.this, analysisToken);
    }

    /**
     * return String FOUCS KIN -> 5자리해시코드
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result;
        String contents;
        switch (requestCode){
            case REQUEST_QRCODE:
                // A cancelled scan closes the screen; otherwise the scanned text is lowercased and
                // accepted only at exactly five characters, while 4 or 6 characters show an error
                // and finish.
                if(resultCode != RESULT_CANCELED){
                    result = IntentIntegrator.parseActivityResult(resultCode, intent);
                    contents = result.getContents().toLowerCase();
                    if(contents.length() == 5){
                        analysisToken = contents;
                        callGetKey();
                    }else{
                        makeToast(PrepareActivity.this, R.string.network_is_not_focuskin);
                        initDownloadValues();
                        finish();
                    }
                }else{
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }


    }

    /**
     * Fetches one image: the remote path joins the base address, token folder, the data set's
     * En_ServerTime, the product folder and the file name, and the file is saved in the app's
     * files directory as ServerTime followed by the file name.
     */
    private void downloadProductImage(ArrayList<String> productFileNames, int nowDownProductIndex) {
        getDownloadImage(this, getBaseAddress() + getTokenFolder() + downData.En_ServerTime + "/" + getProductFolder() + productFileNames.get(nowDownProductIndex), getFilesDir().getPath(), downData.ServerTime + productFileNames.get(nowDownProductIndex));
    }

    /**
     * Collects every productImg from all product lists, skipping lists whose ProductList is null,
     * and returns an empty list for a null array.
     */
    private ArrayList<String> getProductFileNames(Gson_productList[] gson_productLists) {
        ArrayList<String> ret = new ArrayList<>();
        if(gson_productLists == null) return ret;
        for (int j = 0; j < gson_productLists.length; j++) {
            Gson_productList productList = gson_productLists[j];
            if (productList.ProductList != null) {
                for (int i = 0; i < productList.ProductList.length; i++) {
                    ret.add(productList.ProductList[i].productImg);
                }
            }
        }

        // Passing the names through a HashSet drops duplicates so each image is downloaded once,
        // but the result no longer follows product order.
        return new ArrayList<>(new HashSet<>(ret));
    }

    /**
     * Called after each image finishes; progress is set from the index just completed before it is
     * advanced, then the next image is requested, or the completion notice is sent after the last
     * one.
     */
    @Override
    public void downloadFinish(File file) {
        // Once cancel has dismissed the dialog, later download callbacks do nothing, so the chain
        // stops there.
        if(downloadDialog != null && downloadDialog.isShowing()){
            dialog_text.setText(getString(R.string.network_downloading));
            // Example with 3 images: after index 0 the bar shows 0/2*90+5 = 5, after index 1 it
            // shows 50, after index 2 it shows 95, and the completion response later sets 100.
            progressBar.setProgress((int) (((float)nowDownProductIndex/totalDownProductIndex) * DOWNLOAD_IMAGES_PERCENT) + REQUEST_PERCENT);
            nowDownProductIndex++;
            if(nowDownProductIndex < totalDownloadSize){
                downloadProductImage(productFileNames, nowDownProductIndex);
            }else if(nowDownProductIndex == totalDownloadSize){
                notifyComplete(PrepareActivity.this, analysisToken, downData.En_ServerTime, downData.ServerTime);
            }
        }
    }

    @Override
    public void downloadError(final int errorCode, Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(downloadDialog != null && downloadDialog.isShowing()){
                    String s = getString(R.string.network_raise_error) + "\nERROR - [" + errorCode + "]";
                    dialog_text.setText(s);
                    progress.setVisibility(View.INVISIBLE);
                }
            }
        });
       initDownloadValues();
    }

    /**
     * The reset runs on the main thread, where the dialog callbacks also touch these fields; it
     * stops the background task and clears the counters and the token, so the next download starts
     * from index 0.
     */
    private void initDownloadValues(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopBackTask();
                totalDownloadSize = 0;
                totalDownProductIndex = 0;
                nowDownProductIndex = 0;
                analysisToken = null;
            }
        });
    }
}
