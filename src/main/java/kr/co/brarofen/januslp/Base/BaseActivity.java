/*
 * Shared base for the app's screens: it applies the saved locale, loads the stored data record for
 * the saved key, wires the menu buttons and option drawer, and routes drawer menu choices to other
 * screens. Helpers are created lazily through the get* methods and kept in public fields, so
 * subclasses should read them through those getters. A subclass must set its layout and then call
 * setDefaultSettingMain or setDefaultSettingCommon, because both look up views by id. The camera
 * button runs a chain: network check, market version check, the finish(String) callback, a
 * permission check, then the QR scan. Every screen the menu opens is started with
 * REQUEST_CHANGE_PAGE, so onActivityResult can close this screen, or recreate it when the locale or
 * key changed meanwhile.
 */
package kr.co.brarofen.januslp.Base;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.brarofen.januslp.Activitys.DetailResultActivity;
import kr.co.brarofen.januslp.Activitys.HistoryActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Activitys.ScannerActivity;
import kr.co.brarofen.januslp.Activitys.SettingActivity;
import kr.co.brarofen.januslp.Activitys.TotalResultActivity;
import kr.co.brarofen.januslp.Adapters.CommonProductsRecyclerAdapter;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Helper.RecyclerSpaceDecoration;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Util.DBUtil;
import kr.co.brarofen.januslp.Util.DisplayUtil;
import kr.co.brarofen.januslp.Util.DownloadUtil;
import kr.co.brarofen.januslp.Util.LanguageUtil;
import kr.co.brarofen.januslp.Util.NetworkUtil;
import kr.co.brarofen.januslp.Util.PermissionUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;
import kr.co.brarofen.januslp.Util.VersionUtil;
import kr.co.brarofen.januslp.Util.WebConnectUtil;
import kr.co.brarofen.januslp.Views.ExpandableContainer;
import kr.co.brarofen.januslp.Views.ProductView;

/**
 * The activity is itself the listener for clicks, drawer events, list taps and the market version
 * reply, so views are all pointed at this. onItemClick and onClick(int,int) are empty here;
 * subclasses route them to one of the onItemClick* or onClick* variants below.
 */
@SuppressWarnings("unused")
public class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        ExpandableContainer.ItemClickListener, DrawerLayout.DrawerListener, RecyclerViewItemClickListener.OnItemClickListener, VersionUtil.MarketCallback {
    /**
     * Server root; it is joined with ANDROID_FOLDER and a script name to build every request URL,
     * and it is stripped again by replaceAddress.
     */
    public static final String BASE_ADDRESS = System.getProperty("januslp.base_address", "https://service.example/"); // 서버주소
    /**
     * Script name appended by getKey; REQUEST_DATA is used by getData and NOTIFY_COMPLETE by
     * notifyComplete.
     */
    public static final String REQUEST_KEY = "request_key_lp.php";
    public static final String REQUEST_DATA = "request_datas_lp.php";
    public static final String NOTIFY_COMPLETE = "notify_complete_lp.php";
    public static final String ANDROID_FOLDER = "android_lp/";
    /**
     * Handed out by getTokenFolder; PRODUCT_FOLDER is handed out by getProductFolder.
     */
    public static final String TOKEN_FOLDER = "tokens_lp/";
    public static final String PRODUCT_FOLDER = "Product/";

    public static final String KEY_USERINFO = "USERINFO";
    public static final String KEY_SHOPINFO = "SHOPINFO";
    public static final String KEY_SHOPCODE = "SHOPCODE";
    public static final String KEY_SHOPNAME = "SHOPNAME";
    public static final String KEY_AVAILABLETIME = "AVAILABLETIME";
    public static final String KEY_VERSION = "VERSION";
    public static final String KEY_KIND = "KIND";
    public static final String KEY_TITLE = "TITLE";

    /**
     * A child that ends with this result makes the parent close as well, through the check in
     * onActivityResult, so a chain of screens unwinds in one step; onClickSetting sets it.
     */
    public static final int RESULT_FINISH = 5501;
    /**
     * Request code given to the scan integrator in callQRCode.
     */
    public static final int REQUEST_QRCODE = 4000;
    /**
     * Request code used by every call* navigation method, so onActivityResult treats all child
     * screens the same way.
     */
    public static final int REQUEST_CHANGE_PAGE = 5000;
    public static final int GO_HOME = 20000;

    public static final int CATEGORY_INDEX_PORE = 0;
    public static final int CATEGORY_INDEX_WRINKLE = 1;
    public static final int CATEGORY_INDEX_ELASTICITY = 2;
    public static final int CATEGORY_INDEX_SPOT = 3;
    public static final int CATEGORY_INDEX_UVSPOT = 4;
    public static final int CATEGORY_INDEX_SKINTONE =5;

    /**
     * Helper instances are filled by the lazy getters on first use; a field can still be null
     * before then.
     */
    public Gson gson;
    public DBUtil dbUtil;
    public NetworkUtil networkUtil;
    /**
     * Record loaded in onCreate for the saved key; it may be null, and getRecommendArray returns
     * null in that case.
     */
    public Gson_data data;
    public DisplayUtil displayUtil;
    /**
     * connectUtil and downloadUtil are replaced on every request, so stopBackTask can only cancel
     * the most recent task of each kind.
     */
    public WebConnectUtil connectUtil;
    public DownloadUtil downloadUtil;
    public PermissionUtil permissionUtil;
    public PreferenceUtil preferenceUtil;
    public VersionUtil versionUtil;
    public LanguageUtil languageUtil;

    // Main Button
    public ImageButton btn_camera;
    public ImageButton btn_menu_back;

    // option
    public DrawerLayout dl_option;
    public ConstraintLayout nv_option;
    public ImageButton btn_option;
    public ImageButton btn_drawer_cancel;
    public ImageButton btn_drawer_setting;
    public ExpandableContainer exc_view;

    // Common
    public ProductView product_view;

    /**
     * startLocale and startKey are snapshots taken in onCreate; after each child result they are
     * compared with the saved values to decide whether to recreate.
     */
    public Locale startLocale;
    public String startKey;

    /**
     * Runs before onCreate and wraps the incoming context with the saved locale, so every resource
     * this activity loads resolves in the chosen language.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(getLanguageUtil().updateBaseContextLocale(base));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar as soon as the activity is created, before any subclass content is
        // shown.
        setFullScreen();

        // The same preference key both selects the data record and becomes startKey, so a later
        // key change is detected against the record actually loaded.
        data = getDbUtil().selectData(getPreferenceUtil().getKey());
        startLocale = new Locale(getPreferenceUtil().getLanguage(), getPreferenceUtil().getCountry());
        startKey = getPreferenceUtil().getKey();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CHANGE_PAGE && resultCode == RESULT_FINISH) {
            finish();
        }
        setRecreateWhenLocaleChange();
        setRecreateWhenKeyChange();
    }

    /**
     * For screens that have the camera button. The drawer is locked closed, so it opens only from
     * the option button, and the expandable menu is filled from getRecommendArray, which can be
     * null when no data is loaded.
     */
    public void setDefaultSettingMain(){
        findIdMain();
        setListenerMain();
        setDrawerLock(dl_option);

        String[] itemString = getRecommendArray();
        exc_view.setMenuRecommend(itemString);
    }

    /**
     * Same setup as setDefaultSettingMain, for screens that have a back button instead of the
     * camera button.
     */
    public void setDefaultSettingCommon(){
        findIdCommon();
        setListenerCommon();
        setDrawerLock(dl_option);

        String[] itemString = getRecommendArray();
        exc_view.setMenuRecommend(itemString);
    }

    /**
     * productKind is a comma-separated list of product ids and productStr is a JSON array of
     * product lists. For each id in order, every list is searched and each matching product is
     * kept once; the addedIds list blocks repeats. Example: productKind "3,5,3", with product 3
     * found in two lists, gives [product 3, product 5]. A null productKind leaves the list empty,
     * and an id that is not a number throws NumberFormatException.
     */
    public void setCommonProducts(long time, String productStr, String productKind){
        product_view = findViewById(R.id.product_view);

        if(productKind != null){
            ArrayList<Gson_product> pdList = new ArrayList<>();
            ArrayList<Integer> addedIds = new ArrayList<>();

            String[] productKinds = productKind.split(",");
            Gson_productList[] lists = getGson().fromJson(productStr, Gson_productList[].class);

            for(int i=0; i<productKinds.length; i++){
                int pdId = Integer.parseInt(productKinds[i]);

                for(int j=0; j<lists.length; j++){
                    Gson_product[] products = lists[j].ProductList;

                    for(int k=0; k<products.length; k++){
                        Gson_product product = products[k];

                        if(pdId == product.productID){
                            if(!addedIds.contains(pdId)){
                                pdList.add(product);
                                addedIds.add(pdId);
                            }
                        }
                    }
                }
            }

            // The constructor asks for vertical, but setOrientation on the next line overrides it,
            // so the list scrolls horizontally.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            RecyclerView recyclerView = product_view.getRecyclerView();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerSpaceDecoration(0, 5, 5, 0, false));
            recyclerView.setAdapter(new CommonProductsRecyclerAdapter(this, time, pdList));
            // Taps on items are reported to this activity's onItemClick, which subclasses
            // override.
            product_view.getRecyclerView().addOnItemTouchListener(new RecyclerViewItemClickListener(this, recyclerView, this));
        }
    }

    /**
     * Compares the installed version with the store version saved by finish(String).
     */
    private boolean isVersionRecent(){
        return getVersionUtil().getSystemVersion().equals(getPreferenceUtil().getVersion());
    }

    /**
     * Builds the menu labels. The first entry is always the "total" label; then, for each product
     * list whose TypeIndex appears in index_of_product, the label at the same position in
     * index_to_product is added. Example: indexes [A, B], labels [x, y], lists typed B then A give
     * [total, y, x]. Unknown types are skipped, and the label array must be at least as long as
     * the index array.
     */
    public String[] getRecommendArray(){
        if(data != null && data.Product != null){
            List<String> typeIndexes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.index_of_product)));
            String[] typeLabels = getResources().getStringArray(R.array.index_to_product);

            Gson_productList[] productLists = getGson().fromJson(data.Product, Gson_productList[].class);

            ArrayList<String> productArray = new ArrayList<>();
            productArray.add(getResources().getString(R.string.menu_recommend_total));

            for(int i=0; i<productLists.length; i++){
                String index = productLists[i].TypeIndex;

                for(int j=0; j<typeIndexes.size(); j++){
                    if(typeIndexes.get(j).equals(index)){
                        productArray.add(typeLabels[j]);
                    }
                }
            }
            return productArray.toArray(new String[productArray.size()]);
        }

        return null;
    }

    /**
     * Views must already be found, so findIdMain always runs first inside setDefaultSettingMain.
     */
    private void setListenerMain(){
        btn_camera.setOnClickListener(this);
        setListenerDrawerAndOption();
    }

    private void setListenerDrawerAndOption(){
        btn_option.setOnClickListener(this);
        dl_option.setOnClickListener(this);
        nv_option.setOnClickListener(this);
        btn_drawer_cancel.setOnClickListener(this);
        btn_drawer_setting.setOnClickListener(this);
        exc_view.setItemClickListener(this);
        // The drawer listener keeps the lock mode in step with the open and closed state.
        dl_option.addDrawerListener(this);
    }

    private void setListenerCommon(){
        btn_menu_back.setOnClickListener(this);
        setListenerDrawerAndOption();
    }

    private void findIdMain(){
        btn_camera = findViewById(R.id.btn_menu_camera);
        findIdDrawerAndOption();
    }

    private void findIdCommon(){
        btn_menu_back = findViewById(R.id.btn_menu_back);
        findIdDrawerAndOption();
    }

    /**
     * Ids shared by both screen layouts; a layout missing one of them leaves that field null, and
     * setting its listener then fails.
     */
    private void findIdDrawerAndOption(){
        btn_option = findViewById(R.id.btn_menu_option);
        dl_option = findViewById(R.id.dl_option);
        nv_option = findViewById(R.id.nv_option);
        btn_drawer_cancel = findViewById(R.id.btn_drawer_cancel);
        btn_drawer_setting = findViewById(R.id.btn_drawer_setting);
        exc_view = findViewById(R.id.exc_view);
    }

    /**
     * The back button only closes this screen; the camera button starts the scan chain, and only
     * when a network is available.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_menu_back :
                finish();
                break;
            case R.id.btn_menu_camera :
                if(isNetworkConnect(this)) {
                    // This activity is passed as the VersionUtil.MarketCallback, so the answer
                    // comes back through finish(String) below.
                    getVersionUtil().getMarketVersion(this);
                } else {
                    makeToast(this, getString(R.string.prepare_needNetwork));
                }
                break;
            case R.id.btn_menu_option :
                openDrawer(dl_option, nv_option);
                break;
            case R.id.btn_drawer_cancel:
                closeDrawer(dl_option, nv_option, true);
                break;
            case R.id.btn_drawer_setting:
                // Settings is started for a result, but this screen finishes right away, so no
                // result from settings reaches this instance.
                callSetting();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This is the market version callback, not Activity.finish. It stores the store version, which
     * isVersionRecent compares later, then either scans at once or requests permissions; the
     * permission answer lands in onRequestPermissionsResult.
     */
    @Override
    public void finish(String storeVersion) {
        getPreferenceUtil().putVersion(storeVersion);
        if(getPermissionUtil().isDefaultAllGranted()) {
            callQRCode();
        } else {
            getPermissionUtil().requestPermissionDefault();
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

    /**
     * Unlocked while open, so the user can swipe the drawer shut.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setDrawerUnLock(dl_option);
    }

    /**
     * Locked again when closed, so a swipe cannot open it; only the option button can.
     */
    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setDrawerLock(dl_option);
    }

    @Override
    public void onDrawerStateChanged(int newState) {}

    /**
     * The tapped view's tag must hold a Gson_product, or the cast fails. The product is opened
     * with index 0.
     */
    public void onItemClickMain(@NonNull RecyclerView parent, @NonNull View view, int position) {
        Gson_product pd = (Gson_product) view.getTag();
        callRecommend(0, pd);
    }

    /**
     * Same as onItemClickMain, but the current screen also closes.
     */
    public void onItemClickTotal(@NonNull RecyclerView parent, @NonNull View view, int position) {
        Gson_product pd = (Gson_product) view.getTag();
        callRecommend(0, pd);
        finish();
    }

    @Override
    public void onItemClick(@NonNull RecyclerView parent, @NonNull View view, int position) {}

    @Override
    public void onClick(int category, int item) {}

    // type으로 구분한 outer의 정의
    // 0 : history, 1 : total view, 2 : recommend_detail, 3 : recommend_product
    public void onClickCommon(int category, int item){
        // This variant opens the chosen screen and closes the current one without a result, so the
        // parent stays. An item of -1 means nothing was chosen, and the tap is ignored. The drawer
        // closes without animation because the screen is about to finish.
        switch(category) {
            case 0:
                callHistory();
                closeDrawer(dl_option, nv_option, false);
                finish();
                break;
            case 1:
                callTotal(false);
                closeDrawer(dl_option, nv_option, false);
                finish();
                break;
            case 2:
                if(item != -1) {
                    callDetail(item);
                    closeDrawer(dl_option, nv_option, false);
                    finish();
                }
                break;
            case 3:
                if(item != -1) {
                    callRecommend(item, null);
                    closeDrawer(dl_option, nv_option, false);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as onClickCommon, but RESULT_FINISH is set before finish, so the screen that
     * opened this one closes too through its onActivityResult.
     */
    public void onClickSetting(int category, int item){
        switch(category) {
            case 0:
                callHistory();
                closeDrawer(dl_option, nv_option, false);
                // The result has to be set before finish to reach the caller.
                setResult(RESULT_FINISH);
                finish();
                break;
            case 1:
                callTotal(false);
                closeDrawer(dl_option, nv_option, false);
                setResult(RESULT_FINISH);
                finish();
                break;
            case 2:
                if(item != -1) {
                    callDetail(item);
                    closeDrawer(dl_option, nv_option, false);
                    setResult(RESULT_FINISH);
                    finish();
                }
                break;
            case 3:
                if(item != -1) {
                    callRecommend(item, null);
                    closeDrawer(dl_option, nv_option, false);
                    setResult(RESULT_FINISH);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The current screen stays open; when the child returns, onActivityResult runs the locale and
     * key checks on it.
     */
    public void onClickMain(int category, int item){
        switch(category) {
            case 0:
                callHistory();
                closeDrawer(dl_option, nv_option, false);
                break;
            case 1:
                callTotal(false);
                closeDrawer(dl_option, nv_option, false);
                break;
            case 2:
                if(item != -1) {
                    callDetail(item);
                    closeDrawer(dl_option, nv_option, false);
                }
                break;
            case 3:
                if(item != -1) {
                    callRecommend(item, null);
                    closeDrawer(dl_option, nv_option, false);
                }
                break;
            default:
                break;
        }
    }

    public void callSetting(){
        Intent intent = new Intent(this, SettingActivity.class);
        startActivityForResult(intent, REQUEST_CHANGE_PAGE);
    }

    public void callDetail(int index){
        Intent intent = new Intent(this, DetailResultActivity.class);
        // Index of the chosen item under the "INDEX" extra.
        intent.putExtra(Key.KEY_INDEX, index);

        startActivityForResult(intent, REQUEST_CHANGE_PAGE);
    }

    public void callTotal(boolean focusSkinType){
        Intent intent = new Intent(this, TotalResultActivity.class);
        // The "FOCUS" extra is added only when true and is otherwise left out.
        if(focusSkinType) {
            intent.putExtra(Key.KEY_FOCUS_CENTER, true);
        }

        startActivityForResult(intent, REQUEST_CHANGE_PAGE);
    }

    public void callRecommend(int index, Gson_product product){
        Intent intent = new Intent(this, RecommendActivity.class);
        intent.putExtra(Key.KEY_INDEX, index);
        // The product is null when the screen is opened from the drawer menu rather than from a
        // product tap.
        intent.putExtra(Key.KEY_PRODUCT, product);

        startActivityForResult(intent, REQUEST_CHANGE_PAGE);
    }

    public void callHistory(){
        Intent intent = new Intent(this, HistoryActivity.class);
        startActivityForResult(intent, REQUEST_CHANGE_PAGE);
    }

    /**
     * Launches ScannerActivity through the scan integrator with REQUEST_QRCODE. Rotation is
     * allowed and the beep is off. The callers reach this only after permissions are granted.
     */
    public void callQRCode(){
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setCaptureActivity(ScannerActivity.class);
        scanIntegrator.setOrientationLocked(false);
        scanIntegrator.setPrompt(getString(R.string.prepare_qrcode_prompt));
        scanIntegrator.setBeepEnabled(false);
        scanIntegrator.setRequestCode(REQUEST_QRCODE);
        scanIntegrator.initiateScan();
    }

    /**
     * Recreates only when the saved locale differs from the one captured in onCreate.
     */
    private void setRecreateWhenLocaleChange() {
        if(!getLanguageUtil().isSameSavedLocale(startLocale)) {
            recreate();
        }
    }

    /**
     * A null saved key never triggers a recreate; any other key that differs from startKey does.
     */
    private void setRecreateWhenKeyChange(){
        String key = getPreferenceUtil().getKey();

        if(key != null){
            if(!key.equals(startKey)){
                recreate();
            }
        }
    }

    private void setFullScreen(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void openDrawer(DrawerLayout dlOption, ViewGroup drawerView){
        dlOption.openDrawer(drawerView);
    }

    public void closeDrawer(DrawerLayout dlOption, ViewGroup drawerView, boolean animate){
        dlOption.closeDrawer(drawerView, animate);
    }

    public void setDrawerLock(DrawerLayout target){
        target.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setDrawerUnLock(DrawerLayout target){
        target.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Back first closes an open or sliding drawer, and only otherwise leaves the screen.
     */
    @Override
    public void onBackPressed(){
        if(dl_option != null && dl_option.isDrawerVisible(nv_option)){
            closeDrawer(dl_option, nv_option, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * getReadableDatabase is called only for its effect of opening the database; the returned
     * handle is discarded.
     */
    public void confirmAndMakeDB(){
        if(dbUtil == null) {
            dbUtil = new DBUtil(this);
        }

        dbUtil.getReadableDatabase();
    }

    public void makeToast(Context context, int msgId){
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public void makeToast(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void makeToastLong(Context context, int msgId){
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }

    public void makeToastLong(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void goActivity(Context context, Class<?> goActivity){
        Intent intent = new Intent(context, goActivity);
        startActivity(intent);
    }

    /**
     * All extras of parentIntent are copied into the new intent, so the next screen receives the
     * same arguments.
     */
    public void goActivity(Context context, Class<?> goActivity, Intent parentIntent){
        Intent intent = new Intent(context, goActivity);
        intent.putExtras(parentIntent);
        startActivity(intent);
    }

    public void goActivityForResult(Context context, Class<?> goActivity, int resultNum){
        Intent intent = new Intent(context, goActivity);
        startActivityForResult(intent, resultNum);
    }

    public void goActivityForResult(Context context, Class<?> goActivity, Intent parentIntent, int resultNum){
        Intent intent = new Intent(context, goActivity);
        intent.putExtras(parentIntent);
        startActivityForResult(intent, resultNum);
    }

    /**
     * Parses a comma-separated list of numbers, for example "1,4,7" becomes [1, 4, 7]. Spaces or
     * other non-digit parts throw NumberFormatException.
     */
    public int[] getWarningArr(String warningNum){
        String[] temp = warningNum.split(",");
        int[] warningArr = new int[temp.length];

        for(int i=0; i<warningArr.length; i++){
            warningArr[i] = Integer.parseInt(temp[i]);
        }

        return warningArr;
    }

    /**
     * Removes every occurrence of the server root plus ANDROID_FOLDER, turning a full URL into the
     * path below that folder.
     */
    public String replaceAddress(String target){
        return target.replace(BASE_ADDRESS + ANDROID_FOLDER, "");
    }

    public String getTrimName(String target){
        return target.trim();
    }

    public boolean isNetworkConnect(Context context){
        if(networkUtil == null){
            networkUtil = new NetworkUtil();
        }

        return networkUtil.isNetworkConnecting(context);
    }

    /**
     * Each call replaces downloadUtil, so only the latest download can be cancelled by
     * stopBackTask.
     */
    public void getDownloadImage(DownloadUtil.DownloadCallbacks interfaceInstance, String requestDataUrl, String downLocation, String filename){
        downloadUtil = new DownloadUtil(interfaceInstance, requestDataUrl, downLocation, filename);
        downloadUtil.execute();
    }

    /**
     * POSTs the scanned QR value as "Token" to the key script, and the reply goes to
     * interfaceInstance.
     */
    public void getKey(WebConnectUtil.WebConnectCallBacks interfaceInstance, String QRKey){

        HashMap<String, String> userDataMap = new HashMap<>();

        userDataMap.put("Token", QRKey);

        connectUtil = new WebConnectUtil(interfaceInstance, WebConnectUtil.RequestMethod.POST, BASE_ADDRESS+ANDROID_FOLDER+REQUEST_KEY, userDataMap);
        connectUtil.execute();
    }

    /**
     * The key is sent under the parameter name "En_ServerTime".
     */
    public void getData(WebConnectUtil.WebConnectCallBacks interfaceInstance, String Key){

        HashMap<String, String> userDataMap = new HashMap<>();

        userDataMap.put("En_ServerTime", Key);

        connectUtil = new WebConnectUtil(interfaceInstance, WebConnectUtil.RequestMethod.POST, BASE_ADDRESS+ANDROID_FOLDER+REQUEST_DATA, userDataMap);
        connectUtil.execute();
    }

    /**
     * Sends the QR value, the key and endTime as a decimal string, all in one POST to the
     * completion script.
     */
    public void notifyComplete(WebConnectUtil.WebConnectCallBacks interfaceInstance, String QRKey, String Keycode, long endTime){

        HashMap<String, String> userDataMap = new HashMap<>();

        userDataMap.put("Token", QRKey);
        userDataMap.put("En_ServerTime", Keycode);
        userDataMap.put("ServerTime", String.valueOf(endTime));

        connectUtil = new WebConnectUtil(interfaceInstance, WebConnectUtil.RequestMethod.POST, BASE_ADDRESS+ANDROID_FOLDER+NOTIFY_COMPLETE, userDataMap);
        connectUtil.execute();
    }

    /**
     * Shares the preferenceUtil field with getPreferenceUtil, so whichever runs first decides
     * which context the instance is bound to.
     */
    private PreferenceUtil getBasePreferenceUtil(Context context){
        if(preferenceUtil == null){
            preferenceUtil = new PreferenceUtil(context);
        }
        return preferenceUtil;
    }

    /**
     * Either entry is null when no task of that kind has been started yet.
     */
    public AsyncTask[] getBackTasks(){
        return new AsyncTask[]{connectUtil, downloadUtil};
    }

    public void stopBackTask(){
        AsyncTask[] backTasks = getBackTasks();

        // Null slots are skipped; cancel(true) also lets a running task be interrupted.
        for(int i=0; i<backTasks.length; i++){
            if(backTasks[i] != null){
                backTasks[i].cancel(true);
            }
        }
    }

    /**
     * One Gson instance is reused for all parsing on this screen.
     */
    public Gson getGson(){
        if(gson == null){
            gson = new Gson();
        }
        return gson;
    }

    public DisplayUtil getDisplayUtil(){
        if(displayUtil == null){
            displayUtil = new DisplayUtil(this);
        }
        return displayUtil;
    }

    public LanguageUtil getLanguageUtil(){
        if(languageUtil == null){
            languageUtil = new LanguageUtil(this);
        }
        return languageUtil;
    }

    public PermissionUtil getPermissionUtil(){
        if(permissionUtil == null){
            permissionUtil = new PermissionUtil(this);
        }
        return permissionUtil;
    }

    /**
     * Created on first use with this activity as context and reused afterwards; onCreate reaches
     * it through this getter, so it exists from then on.
     */
    public DBUtil getDbUtil(){
        if(dbUtil == null){
            dbUtil = new DBUtil(this);
        }
        return dbUtil;
    }

    public PreferenceUtil getPreferenceUtil() {
        if(preferenceUtil == null){
            preferenceUtil = new PreferenceUtil(this);
        }

        return preferenceUtil;
    }

    public VersionUtil getVersionUtil(){
        if(versionUtil == null){
            versionUtil = new VersionUtil(this);
        }

        return versionUtil;
    }

    /**
     * Only REQUEST_CODE_PERMISSION is handled. If permissions are still missing, the user is told
     * and the screen closes; if they are granted, the same network check as the camera button
     * runs before scanning.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PermissionUtil.REQUEST_CODE_PERMISSION) {
            if (!getPermissionUtil().isDefaultAllGranted()) {
                makeToast(this, getString(R.string.need_permission_check));
                finish();
            } else {
                if (!isNetworkConnect(this)) {
                    makeToast(this, R.string.prepare_needNetwork);
                } else {
                    callQRCode();
                }
            }
        }
    }

    /**
     * Accessors for the constants above, for callers that hold an instance rather than the class.
     */
    public String getBaseAddress(){
        return BASE_ADDRESS;
    }

    public String getTokenFolder(){
        return TOKEN_FOLDER;
    }

    public String getProductFolder() {
        return PRODUCT_FOLDER;
    }


}
