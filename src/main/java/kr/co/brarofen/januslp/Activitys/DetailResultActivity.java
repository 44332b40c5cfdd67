/*
 * Shows the analysis result as swipeable detail pages, opening on the page whose index arrives in
 * the launching intent. onCreate runs the shared setup, reads that index, binds the pager and
 * locks the option drawer. It then builds the pager adapter over the inherited data, and the
 * drawer's list can jump straight to another page.
 */
package kr.co.brarofen.januslp.Activitys;

import android.os.Bundle;

import androidx.annotation.Nullable;

import kr.co.brarofen.januslp.Adapters.DetailsPagerAdapter;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.NewPager;

public class DetailResultActivity extends BaseActivity {
    public NewPager pager;
    public int index;

    public DetailsPagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_result);

        setDefaultSettingCommon();
        getIntentData();
        findId();
        setDrawerLock(dl_option);

        // Runs last because it needs both the pager bound in findId and the index read in
        // getIntentData.
        setPager();
    }

    // 인텐트 데이터 받기
    private void getIntentData() {
        // Falls back to page 0 when the intent carries no INDEX extra.
        index = getIntent().getIntExtra(Key.KEY_INDEX, 0);
    }

    // 아이디 매칭
    private void findId() {
        pager = findViewById(R.id.pager_details);
    }

    // 디테일 페이저 설정
    private void setPager() {
        adapter = new DetailsPagerAdapter(getSupportFragmentManager(), this, data);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index);
    }

    @Override
    public void onClick(int clickIndex, int parameter) {
        switch(clickIndex) {
            case 2:
                // The break sits inside the if, so a parameter of -1 falls through to the common
                // handler.
                if(parameter != -1) {
                    pager.setCurrentItem(parameter);
                    closeDrawer(dl_option, nv_option, true);
                    break;
                }
            default:
                super.onClickCommon(clickIndex, parameter);
                break;
        }
    }
}
