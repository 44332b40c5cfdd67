/*
 * Fills the total analysis screen from the shared analysis data. It shows a six-value circle
 * graph, grade images, sebum and moisture states with a skin-type graph, an olympic grade and age
 * view, a balance view and a common product list. onCreate reads the FOCUS extra and finds all
 * views before the setters run, since each setter writes into one view. When FOCUS is true the
 * screen scrolls to the sebum and moisture section once layout is done.
 */
package kr.co.brarofen.januslp.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.BalanceView;
import kr.co.brarofen.januslp.Views.CategoryView;
import kr.co.brarofen.januslp.Views.SkinOlympicView;
import kr.co.brarofen.januslp.Views.SkinTypeGraphView;
import kr.co.brarofen.januslp.Views.TotalCircleView;
import kr.co.brarofen.januslp.Views.TotalStateView;

public class TotalResultActivity extends BaseActivity {

    public CardView il_header;
    public TotalCircleView tcv_view;
    public TotalStateView tsv_view;
    public CategoryView category_sebum, category_moisture;
    public SkinTypeGraphView stg_view;
    public ConstraintLayout cl_skin_sebum_moisture;
    public SkinOlympicView sov_view;
    public BalanceView bv_view;
    public ScrollView scv_total_wrapper;
    public boolean isFocus = false;


    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_result);
        setDefaultSettingCommon();
        getIntentData();
        findId();
        setHexaGraphView();
        setSkinGradeView();
        setSkinTypeView();
        setSkinOlympicView();
        setBalanceView();
        scrollToSkinType();
        setCommonProducts(data.ServerTime, data.Product, data.Product_Recommend);
    }

    /**
     * BaseActivity onClick 오버라이드
     * 종합분석 ID type == 1
     * type : 정확한 카테고리ID
     * position : 정확한 position
     * @param type
     * @param position
     */
    @Override
    public void onClick(int type, int position) {
        // Type 1 is this screen's own drawer entry, so it only closes the drawer; other types go
        // to the common handler.
        switch (type){
            case 1:
                closeDrawer(dl_option, nv_option, true);
                break;
            default:
                super.onClickCommon(type, position);
                break;
        }
    }

    /**
     * 추천 제품 클릭 시 추천 화면으로 이동
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The tapped item's tag carries its product; the recommend screen opens at page 0 with
        // that product and this screen closes.
        callRecommend(0, (Gson_product) view.getTag());
        finish();
    }

    /**
     * 넘어온 intent 변수들
     */
    private void getIntentData(){
        Intent intent = getIntent();
        // Defaults to false, so the screen stays at the top unless FOCUS is passed as true.
        isFocus = intent.getBooleanExtra(Key.KEY_FOCUS_CENTER, false);

    }
    /**
     * 뷰 찾기
     */
    private void findId(){
        il_header = findViewById(R.id.il_header);
        scv_total_wrapper = findViewById(R.id.scv_total_wrapper);
        cl_skin_sebum_moisture = findViewById(R.id.cl_skin_sebum_moisture);

        tcv_view = findViewById(R.id.gwv_view);
        tsv_view = findViewById(R.id.tsv_view);
        category_sebum = findViewById(R.id.category_sebum);
        category_moisture = findViewById(R.id.category_moisture);
        stg_view = findViewById(R.id.stg_view);
        sov_view = findViewById(R.id.sov_view);
        bv_view = findViewById(R.id.bv_view);
    }

    /**
     * hexa view
     */
    private void setHexaGraphView(){
        // The warning string is turned into an int array and passed along with the six circle
        // values.
        tcv_view.setValues(data.Circle_Pore, data.Circle_Wrinkle,
                data.Circle_Elasticity, data.Circle_Spot,
                data.Circle_UVSpot, data.Circle_Skintone, getWarningArr(data.Warning));
    }

    /**
     * Skin View
     */
    private void setSkinGradeView(){
        tsv_view.setImages(data.AntiAge_Grade, data.RemainNow_Grade, data.NeedWhitening_Grade);
    }

    /**
     * skinType View
     */
    private void setSkinTypeView(){
        category_sebum.setState(data.SkinState_Sebum);
        category_moisture.setState(data.SkinState_Moisture);
        // SkinType_X and SkinType_Y place the result as a point on the skin-type graph.
        stg_view.setValue(data.SkinType_X, data.SkinType_Y);
    }



    /**
     * olympic View
     */
    private void setSkinOlympicView(){
        sov_view.setValues(data.Olympic_Grade, data.Olympic_Age);
    }


    /**
     * 밸런스 분석에 따라 처방아이템 결과값 보여주기
     */
    private void setBalanceView(){
        bv_view.setValue(data.Balance, data.Distance_Balance);
    }

    /**
     * 피부타입 섹션으로 스크롤 가기
     */
    private void scrollToSkinType(){
        if(isFocus){
            // Positions are only known after layout, so the scroll waits for the first global
            // layout pass and then removes the listener so later layouts do not scroll again.
            cl_skin_sebum_moisture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int[] location = new int[2];

                    //위치 확인
                    cl_skin_sebum_moisture.getLocationOnScreen(location);

                    //headerheight
                    int headerHeight = il_header.getMeasuredHeight();
                    int height = getResources().getDisplayMetrics().heightPixels / 2;
                    // Scrolls so the section sits about half a screen from the top, offset by the
                    // header height; e.g. a section at screen y 1800, a 2000-pixel display and a
                    // 150-pixel header give scrollTo(0, 1800 - 1000 + 150) = 950.
                    scv_total_wrapper.scrollTo(0, location[1]-height+headerHeight);
                    cl_skin_sebum_moisture.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
        }
    }
}
