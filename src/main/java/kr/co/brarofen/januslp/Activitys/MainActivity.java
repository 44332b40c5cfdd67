/*
 * Shows the current skin analysis as category tiles and opens the total or detail screens when a
 * tile is tapped. A scanned 5-character code starts a download chain: key request, data request,
 * then product images one at a time, then a completion notice. After that the result is saved to
 * the database, made the current key, and the activity recreates itself. A dialog shows progress:
 * 5% after the key, up to 95% across the images, and 100% at the end. The counters and token are
 * shared across these callbacks and are cleared by initDownloadValues on any error or cancel.
 */
package kr.co.brarofen.januslp.Activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Define.ErrorCode;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_key;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Util.DownloadUtil;
import kr.co.brarofen.januslp.Util.WebConnectUtil;
import kr.co.brarofen.januslp.Views.CategoryView;

public class MainActivity extends BaseActivity implements WebConnectUtil.WebConnectCallBacks, DownloadUtil.DownloadCallbacks {
    public static final int REQUEST_NOTIFY = 5;

    public CategoryView category_sebum, category_moisture, category_pore, category_wrinkle, category_elasticity, category_spot, category_uvspot, category_skintone;
    public AlertDialog downloadDialog;
    public Gson_data downData;
    public Gson_key downKey;
    public ProgressBar progress, progressBar;
    public TextView dialog_text;
    public AlertDialog.Builder builder;
    /**
     * De-duplicated image names for the current download, indexed by nowDownProductIndex.
     */
    public ArrayList<String> productFileNames;

    /**
     * Lower-cased 5-character scanned code; it is cleared by initDownloadValues.
     */
    public String analysisToken;

    public static final int TOTAL_PERCENT = 100;
    /**
     * The key request is worth 5% and the images share 90%, so the bar tops out at 95% until the
     * completion step sets 100%.
     */
    public static final int REQUEST_PERCENT = 5;
    public static final int DOWNLOAD_IMAGES_PERCENT = 90;
    /**
     * totalDownloadSize is the image count and totalDownProductIndex is that count minus one, used
     * as the progress divisor. nowDownProductIndex is the next image to fetch.
     */
    public int totalDownloadSize = 0, totalDownProductIndex = 0, nowDownProductIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setDefaultSettingMain();
        findId();
        setCategoryViews();
        setListeners();

        setCommonProducts(data.ServerTime, data.Product, data.Product_Recommend);
    }

    // 아이디 매칭
    private void findId() {
        category_sebum = findViewById(R.id.category_sebum);
        category_moisture = findViewById(R.id.category_moisture);
        category_pore = findViewById(R.id.category_pore);
        category_wrinkle = findViewById(R.id.category_wrinkle);
        category_elasticity = findViewById(R.id.category_elasticity);
        category_spot = findViewById(R.id.category_spot);
        category_uvspot = findViewById(R.id.category_uvspot);
        category_skintone = findViewById(R.id.category_skintone);
    }

    // 카테고리 값 세팅
    private void setCategoryViews() {
        // Each warning index from getWarningArr flags one tile; indices outside 0 to 5 are
        // ignored, so sebum and moisture never show a warning.
        int[] warnArr = getWarningArr(data.Warning);
        for(int i=0; i<warnArr.length; i++) {
            setWarning(warnArr[i]);
        }

        category_sebum.setState(data.SkinState_Sebum);
        category_moisture.setState(data.SkinState_Moisture);
        category_pore.setState(data.SkinState_Pore);
        category_wrinkle.setState(data.SkinState_Wrinkle);
        category_elasticity.setState(data.SkinState_Elasticity);
        category_spot.setState(data.SkinState_Spot);
        category_uvspot.setState(data.SkinState_UVSpot);
        category_skintone.setState(data.SkinState_Skintone);
    }

    // 경고 설정
    private void setWarning(int index) {
        // Index order (pore 0 through skintone 5) matches the page numbers passed to callDetail in
        // onClick.
        switch(index) {
            case CATEGORY_INDEX_PORE:
                category_pore.setWarn(true);
                break;
            case CATEGORY_INDEX_WRINKLE:
                category_wrinkle.setWarn(true);
                break;
            case CATEGORY_INDEX_ELASTICITY:
                category_elasticity.setWarn(true);
                break;
            case CATEGORY_INDEX_SPOT:
                category_spot.setWarn(true);
                break;
            case CATEGORY_INDEX_UVSPOT:
                category_uvspot.setWarn(true);
                break;
            case CATEGORY_INDEX_SKINTONE:
                category_skintone.setWarn(true);
                break;
        }
    }

    // 리스너 설정
    private void setListeners() {
        category_sebum.setOnClickListener(this);
        category_moisture.setOnClickListener(this);
        category_pore.setOnClickListener(this);
        category_wrinkle.setOnClickListener(this);
        category_elasticity.setOnClickListener(this);
        category_spot.setOnClickListener(this);
        category_uvspot.setOnClickListener(this);
        category_skintone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Sebum and moisture have no detail page of their own; both open the total view.
            case R.id.category_sebum:
            case R.id.category_moisture:
                callTotal(true);
                break;
            case R.id.category_pore:
                callDetail(CATEGORY_INDEX_PORE);
                break;
            case R.id.category_wrinkle:
                callDetail(CATEGORY_INDEX_WRINKLE);
                break;
            case R.id.category_elasticity:
                callDetail(CATEGORY_INDEX_ELASTICITY);
                break;
            case R.id.category_spot:
                callDetail(CATEGORY_INDEX_SPOT);
                break;
            case R.id.category_uvspot:
                callDetail(CATEGORY_INDEX_UVSPOT);
                break;
            case R.id.category_skintone:
                callDetail(CATEGORY_INDEX_SKINTONE);
                break;
            case R.id.btn_drawer_setting:
                callSetting();
                closeDrawer(dl_option, nv_option, false);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClick(int clickIndex, int parameter) {
        super.onClickMain(clickIndex, parameter);
    }

    @Override
    public void onItemClick(RecyclerView rcv, View v, int viewPosition) {
        callRecommend(0, (Gson_product)v.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch(requestCode) {
            // REQUEST_QRCODE carries the barcode scan result, which IntentIntegrator parses below.
            case REQUEST_QRCODE:
                // An aborted scan (RESULT_CANCELED) is ignored without resetting anything.
                if(resultCode != RESULT_CANCELED) // 바코드가 있을 때
                {
                    String parsedToken = IntentIntegrator.parseActivityResult(resultCode, intent).getContents(); // 바코드 --> String
                    parsedToken = parsedToken.toLowerCase();
                    // Only 5-character codes are accepted; for example, "AB12C" becomes "ab12c"
                    // and starts the key request. A 4- or 6-character code shows a toast and
                    // resets the state.
                    if(parsedToken.length() == 5) // 5자리가 맞다면
                    {
                        analysisToken = parsedToken;
                        callGetKey();
                    }
                    else { // 5자리가 아니라면
                        makeToast(this, R.string.network_is_not_focuskin);
                        initDownloadValues();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    // 파일 다운로드 API 호출시 에러가 났을 때
    @Override
    public void downloadError(final int responseCode, Exception e) {
        // Dialog views are only touched inside runOnUiThread here. The dialog stays open with the
        // error text and the spinner hidden, so the user closes it with the cancel button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(downloadDialog != null && downloadDialog.isShowing()) {
                    String errorText = getString(R.string.network_raise_error)+"\nERROR - ["+responseCode+"]";
                    dialog_text.setText(errorText);
                    progress.setVisibility(View.INVISIBLE);
                }
            }
        });
        initDownloadValues();
    }

    // 파일 다운로드 API 호출 후 콜백
    @Override
    public void downloadFinish(File file) {
        if(downloadDialog != null && downloadDialog.isShowing()) {
            dialog_text.setText(getString(R.string.network_downloading));
            // 현재 값 / 총 값 * 90퍼 + 5퍼
            progressBar.setProgress((int)((float)nowDownProductIndex / totalDownProductIndex * DOWNLOAD_IMAGES_PERCENT) + REQUEST_PERCENT);

            nowDownProductIndex++;
            // Images are fetched strictly one after another; each finished file triggers the next
            // request.
            if(nowDownProductIndex < totalDownloadSize) {
                downloadProductImage(productFileNames, nowDownProductIndex);
            }
            else if(nowDownProductIndex == totalDownloadSize) {
                notifyComplete(this, analysisToken, downData.En_ServerTime, downData.ServerTime);
            }
        }
    }

    // 보통 API 호출 후 콜백
    @Override
    public void finish(String url, int responseCode, String responseBody) {
        // The URL is reduced to the endpoint name that the cases below match.
        String api = replaceAddress(url);

        if(responseCode == 200) { // 성공
            switch(api) {
                case REQUEST_KEY:
                    downKey = getGson().fromJson(responseBody, Gson_key.class);
                    // The data request is addressed by the encrypted server time from the key
                    // response.
                    getData(this, downKey.En_ServerTime);

                    progressBar.setProgress(REQUEST_PERCENT);
                    break;
                case REQUEST_DATA:
                    // Parsing inside try means a malformed data or product list shows error 1002
                    // and clears the download state.
                    try {
                        downData = getGson().fromJson(responseBody, Gson_data.class);
                        downData.ServerTime = downKey.ServerTime;
                        downData.En_Token = downKey.En_Token;
                        downData.Token = analysisToken;
                        if(downData.Product != null) {
                            // Product holds a JSON string of product lists, parsed a second time
                            // into an array.
                            Gson_productList[] downProductList = getGson().fromJson(downData.Product, Gson_productList[].class);
                            productFileNames = getProductFileNames(downProductList);
                            totalDownloadSize = productFileNames.size();
                            totalDownProductIndex = totalDownloadSize - 1;
                            // Starts the chain at nowDownProductIndex, which is 0 after any reset;
                            // lists that name no image go straight to the completion notice.
                            if(totalDownloadSize == 0) notifyComplete(this, analysisToken, downData.En_ServerTime, downData.ServerTime);
                            else downloadProductImage(productFileNames, nowDownProductIndex);
                        }
                        else { // 상품 파일이 없을때는
                            // With no product images, the flow skips straight to the completion
                            // notice.
                            notifyComplete(this, analysisToken, downData.En_ServerTime, downData.ServerTime);

                        }
                    }
                    catch(Exception e) {
                        makeToast(this, getString(R.string.network_raise_error)+"\nERROR - ["+ErrorCode.ERROR_CODE_EXCEPTION_GSON+"]");

                        if(downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }

                        initDownloadValues();
                    }
                    break;
                case NOTIFY_COMPLETE:
                    try {
                        // The result is saved before the key is switched, so the new key always
                        // points at a stored entry. recreate then rebuilds the screen from it.
                        getDbUtil().addData(downData);

                        progressBar.setProgress(TOTAL_PERCENT);
                        downloadDialog.dismiss();
                        getPreferenceUtil().putKey(downData.En_ServerTime);
                        initDownloadValues();
                        recreate();
                    }
                    catch(Exception e) {
                        makeToast(this, getString(R.string.network_raise_error)+"\nERROR - ["+ErrorCode.ERROR_CODE_EXCEPTION_DB+"]");

                        if(downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }

                        e.printStackTrace();
                        initDownloadValues();
                    }
                    break;
            }
        }
        else { // 실패
            // For non-200 replies the error text replaces the progress message; the state is reset
            // only while the dialog is showing.
            if(downloadDialog != null && downloadDialog.isShowing()) {
                String errorText = getString(R.string.network_raise_error)+"\nERROR - ["+responseCode+"]";
                dialog_text.setText(errorText);
                progress.setVisibility(View.INVISIBLE);
                initDownloadValues();
            }
        }
    }

    // 보통 API 호출 후 에러가 났을 때
    @Override
    public void onError(String url, final int responseCode, Exception e) {
        Log.d("onError", responseCode +" : "+e.getMessage());

        // The dialog update is posted to the UI thread, but the reset below runs whether or not
        // the dialog is visible.
        if(downloadDialog != null && downloadDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String errorText = getString(R.string.network_raise_error)+"\nERROR - ["+responseCode+"]";
                    dialog_text.setText(errorText);
                    progress.setVisibility(View.INVISIBLE);
                }
            });
        }
        initDownloadValues();
    }

    // 토큰 수신
    private void callGetKey() {
        // The dialog is created before the request so every later callback finds its views.
        showDownLoadDialog();
        getKey(this, analysisToken);
    }

    // 파일 다운로드 API 호출
    private void downloadProductImage(ArrayList<String> productFileNames, int index) {
        // The remote path is base address, token folder, encrypted server time, product folder,
        // then file name. The local copy is named ServerTime plus the file name inside the app's
        // files directory, which keeps images of different results apart.
        getDownloadImage(this, getBaseAddress()+getTokenFolder()+downData.En_ServerTime+"/"+getProductFolder()+productFileNames.get(index), getFilesDir().getPath(), downData.ServerTime+productFileNames.get(index));
    }

    // 상품 이름 리턴 함수
    private ArrayList<String> getProductFileNames(Gson_productList[] productLists) {
        ArrayList<String> fileNames = new ArrayList<>();
        if(productLists == null) {
            return fileNames;
        }

        for(int i=0; i<productLists.length; i++) {
            if(productLists[i].ProductList != null) {
                for(int j=0; j<productLists[i].ProductList.length; j++) {
                    fileNames.add(productLists[i].ProductList[j].productImg);
                }
            }
        }

        // The HashSet drops duplicate names shared by several products, but the download order
        // becomes unspecified.
        HashSet<String> hashSet = new HashSet<>(fileNames);
        return new ArrayList<>(hashSet);
    }

    // 다운로드 수치값을 초기화 하는 함수
    private void initDownloadValues() {
        // Runs at once when already on the UI thread and is posted otherwise. Either way the next
        // scan starts from index 0 with no token.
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

    // 다운로드 다이얼로그를 출력하는 함수
    private void showDownLoadDialog() {
        builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_download, null);
        progress  = dialogView.findViewById(R.id.progress);
        progressBar = dialogView.findViewById(R.id.progressBar);
        // The bar runs from 0 to TOTAL_PERCENT, matching the percentage constants above.
        progressBar.setProgress(0);
        progressBar.setMax(TOTAL_PERCENT);
        dialog_text = dialogView.findViewById(R.id.dialogText);
        dialog_text.setText(R.string.network_downloading);

        builder.setTitle(getString(R.string.network_downloading))
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initDownloadValues();
                    }
                })
                .setView(dialogView)
                .setCancelable(false);

        downloadDialog = builder.create();
        downloadDialog.show();
    }
}
