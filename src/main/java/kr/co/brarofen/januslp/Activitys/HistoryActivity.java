/*
 * Lists the stored analysis history from the local database, with the adapter told which saved key
 * is current. Tapping a row stores that row's server time as the new key and closes the screen.
 * Clicks on drawer items either close the drawer or go to the shared handler.
 */
package kr.co.brarofen.januslp.Activitys;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.Adapters.HistoryRecyclerAdapter;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Helper.RecyclerVerticalDecoration;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;

public class HistoryActivity extends BaseActivity implements RecyclerViewItemClickListener.OnItemClickListener {
    public RecyclerView rcv_history;

    public HistoryRecyclerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        setDefaultSettingCommon();
        findId();
        setHistoryRecyclerView();
        setListener();
    }

    // 아이디 매칭
    private void findId() {
        rcv_history = findViewById(R.id.rcv_history);
    }

    // 히스토리 레이아웃 설정
    private void setHistoryRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new HistoryRecyclerAdapter(this, getDbUtil().getHistoryList(), getPreferenceUtil().getKey());
        // Divider thickness is densityDpi / 160, truncated to whole pixels. For example, 480 dpi
        // gives a 3 px line and 420 dpi gives 2 px. At 120 dpi the line is 0 px, because 0.75
        // truncates to 0.
        RecyclerVerticalDecoration decoration = new RecyclerVerticalDecoration((int) (1.0f * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT), ContextCompat.getColor(this, R.color.common_line_gray_alpha), false, adapter.getDefaultDividerCount());

        rcv_history.setLayoutManager(linearLayoutManager);
        rcv_history.setAdapter(adapter);
        rcv_history.addItemDecoration(decoration);
    }


    // 리스너 설정
    private void setListener() {
        // The same activity is both the context and the click callback, so row taps arrive in
        // onItemClick below.
        rcv_history.addOnItemTouchListener(new RecyclerViewItemClickListener(this, rcv_history, this));
    }

    @Override // 히스토리 아이템 클릭
    public void onItemClick(RecyclerView rcv, View v, int viewPosition) {
        // Each row's tag is expected to hold its server time string; rows whose tag is null are
        // ignored entirely.
        String serverTime = (String)v.getTag();
        if(serverTime != null) { // 서버 타임 정상적으로 날아 올때
            // The preference key is written before finishing, so the screen that resumes reads the
            // newly chosen entry.
            getPreferenceUtil().putKey(serverTime);
            adapter.setNowEn_ServerTime(serverTime);
            adapter.notifyDataSetChanged();
            finish();
        }
    }

    @Override
    public void onClick(int clickIndex, int parameter) {
        switch(clickIndex) {
            // Drawer item 0 only closes the drawer here; every other index goes to the common
            // handler.
            case 0:
                closeDrawer(dl_option, nv_option, true);
                break;
            default:
                super.onClickCommon(clickIndex, parameter);
                break;
        }
    }
}
