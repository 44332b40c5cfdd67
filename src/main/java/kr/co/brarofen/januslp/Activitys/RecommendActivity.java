/*
 * Shows the recommended products in a swipeable pager built from the shared analysis data. It
 * opens at the page given by the INDEX extra and, when a PRODUCT extra is present, immediately
 * shows that product's detail dialog. onCreate must read the extras and find the pager before
 * setPager uses them.
 */
package kr.co.brarofen.januslp.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import kr.co.brarofen.januslp.Adapters.RecommendsPagerAdapter;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.NewPager;
import kr.co.brarofen.januslp.Views.RecommendSelectDialog;

public class RecommendActivity extends BaseActivity {


    public RecommendsPagerAdapter recommendsPagerAdapter;

    public NewPager pager;
    public Gson_product product;
    public int startIndex;



    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setDefaultSettingCommon();
        getIntentData();
        findId();
        setPager();
    }

    /**
     * BaseActivity onClick 오버라이드
     * type : 정확한 카테고리ID
     * position : 정확한 position
     * @param type
     * @param position
     */
    @Override
    public void onClick(int type, int position) {
        // Type 3 is this screen's own drawer entry: a real position turns the pager to that page
        // and closes the drawer, while -1 falls back to the common handling.
        switch (type){
            case 3:
                if(position != -1) {
                    pager.setCurrentItem(position);
                    closeDrawer(dl_option, nv_option, true);
                }else{
                    super.onClickCommon(type, position);
                }
                break;

            default:
                super.onClickCommon(type, position);
                break;
        }
    }

    /**
     * 넘어온 intent 변수들
     */
    private void getIntentData(){
        Intent intent = getIntent();
        // Without an INDEX extra the pager opens on page 0; PRODUCT may be absent, which leaves
        // product null.
        startIndex = intent.getIntExtra(Key.KEY_INDEX, 0);
        product = (Gson_product) intent.getSerializableExtra(Key.KEY_PRODUCT);

    }
    /**
     * 뷰 찾기
     */
    private void findId(){
        pager = findViewById(R.id.pager_recommend);
    }

    /**
     * 뷰 페이저 셋팅하기
     */
    private void setPager(){
        // data.Product holds the product lists as a JSON string; they are parsed here along with
        // the warning flags and the recommendation texts, and the same warning array goes to both
        // the adapter and the dialog.
        Gson_productList[] gson_productLists = getGson().fromJson(data.Product, Gson_productList[].class);
        int[] warning = getWarningArr(data.Warning);
        String[] text = getRecommendArray();
        recommendsPagerAdapter = new RecommendsPagerAdapter(getSupportFragmentManager(), RecommendActivity.this, data.ServerTime, text, gson_productLists, warning, product);
        pager.setAdapter(recommendsPagerAdapter);

        pager.setCurrentItem(startIndex);

        confirmAndShowDialog(warning);
    }

    private void confirmAndShowDialog(int[] warning){
        // Without a product the screen opens on the pager alone, with no dialog.
        if(product != null){
            showDialog(this, null, product, data.ServerTime, warning);
        }
    }

    /**
     * 해당추천화장품 다이얼로그 보여주기
     * @param mContext
     * @param productSelectDialog
     * @param product
     * @param serverTime
     * @param warning
     */
    public void showDialog(Context mContext, RecommendSelectDialog productSelectDialog, Gson_product product, long serverTime, int[] warning){
        // A new dialog is built on each call from the given product, server time and warning
        // flags.
        RecommendSelectDialog dialog = new RecommendSelectDialog(mContext);
        dialog.setValues(product, serverTime, warning);
        dialog.show();
    }
}
