/*
 * Shows a list of notices, where each row's tag holds its body text. Tapping a row shows that text
 * in an overlay panel, and back hides the panel before leaving the screen. The drawer's settings
 * button closes the screen, and other drawer clicks go to the shared settings handler.
 */
package kr.co.brarofen.januslp.Activitys;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Adapters.NoticeRecyclerAdapter;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Helper.RecyclerVerticalDecoration;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.RatioTextView;

public class NoticeActivity extends BaseActivity implements RecyclerViewItemClickListener.OnItemClickListener {
    public RecyclerView rcv_notice;
    public ConstraintLayout cl_content;
    public RatioTextView rt_content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        setDefaultSettingCommon();
        findId();
        setNoticeRecyclerView();
        setListener();
    }

    // 아이디 매칭
    private void findId() {
        rcv_notice = findViewById(R.id.rcv_notice);
        cl_content = findViewById(R.id.cl_content);
        rt_content = findViewById(R.id.rt_content);
    }

    // 공지사항 레이아웃 설정
    private void setNoticeRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ArrayList<NoticeRecyclerAdapter.ItemNotice> notices = new ArrayList<>();
        // Titles and bodies are paired by index, so noticeContents must be at least as long as
        // noticeTitles or the loop throws.
        String[] noticeTitles = new String[0];
        String[] noticeContents = new String[0];
        for(int i=0; i<noticeTitles.length; i++) {
            notices.add(new NoticeRecyclerAdapter.ItemNotice(noticeTitles[i], noticeContents[i]));
        }
        NoticeRecyclerAdapter adapter = new NoticeRecyclerAdapter(this, notices);
        // Divider thickness is densityDpi / 160 truncated, for example 480 dpi gives 3 px.
        RecyclerVerticalDecoration decoration = new RecyclerVerticalDecoration((int) (1.0f * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT), ContextCompat.getColor(this, R.color.common_line_gray_alpha), false, adapter.getDefaultDividerCount());

        rcv_notice.setLayoutManager(linearLayoutManager);
        rcv_notice.setAdapter(adapter);
        rcv_notice.addItemDecoration(decoration);
    }

    // 리스너 설정
    private void setListener() {
        rcv_notice.addOnItemTouchListener(new RecyclerViewItemClickListener(this, rcv_notice, this));
    }

    @Override // 공지사항 아이템 클릭
    public void onItemClick(RecyclerView rcv, View v, int viewPosition) {
        // The row's tag carries the notice body; it is shown in the overlay rather than on a new
        // screen.
        String content = (String)v.getTag();

        rt_content.setText(content);
        // The overlay is shown over the list; it is hidden again only by onBackPressed.
        cl_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open or no overlay is shown, back behaves normally. Otherwise the
        // first back press only hides the overlay and keeps the screen.
        if(dl_option.isDrawerVisible(nv_option) || cl_content.getVisibility() != View.VISIBLE) { // 셋팅 드로어가 열려있거나, 컨텐트 뷰가 안보일때
            super.onBackPressed();
        }
        else { // 컨텐트 뷰 끄기
            cl_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Here the drawer's settings button closes this screen instead of opening settings
            // again.
            case R.id.btn_drawer_setting:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClick(int clickIndex, int parameter) {
        // All drawer list clicks go to the shared settings handler.
        super.onClickSetting(clickIndex, parameter);
    }
}
