/*
 * Lets the user pick the app language from a list whose rows carry Locale tags. The chosen
 * language and country are saved to preferences and the adapter's marked locale is updated before
 * the screen closes. The drawer's settings button also just closes this screen, and other drawer
 * clicks go to the shared settings handler.
 */
package kr.co.brarofen.januslp.Activitys;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import kr.co.brarofen.januslp.Adapters.LanguageRecyclerAdapter;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Helper.RecyclerVerticalDecoration;
import kr.co.brarofen.januslp.Listeners.RecyclerViewItemClickListener;
import kr.co.brarofen.januslp.R;

public class LanguageActivity extends BaseActivity implements RecyclerViewItemClickListener.OnItemClickListener {
    public RecyclerView rcv_language;

    public LanguageRecyclerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        setDefaultSettingCommon();
        findId();
        setLanguageRecyclerView();
        setListener();
    }

    // 아이디 매칭
    private void findId() {
        rcv_language = findViewById(R.id.rcv_language);
    }

    // 언어 레이아웃 설정
    private void setLanguageRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new LanguageRecyclerAdapter(this);
        // Same divider rule as elsewhere: densityDpi / 160 truncated, for example 320 dpi gives 2
        // px.
        RecyclerVerticalDecoration decoration = new RecyclerVerticalDecoration((int) (1.0f * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT), ContextCompat.getColor(this, R.color.common_line_gray_alpha), false, adapter.getDefaultDividerCount());

        rcv_language.setLayoutManager(linearLayoutManager);
        rcv_language.setAdapter(adapter);
        rcv_language.addItemDecoration(decoration);
    }

    // 리스너 설정
    private void setListener() {
        rcv_language.addOnItemTouchListener(new RecyclerViewItemClickListener(this, rcv_language, this));
    }

    @Override // 언어 아이템 클릭
    public void onItemClick(RecyclerView rcv, View v, int viewPosition) {
        // A tap on a row without a Locale tag does nothing.
        Locale locale = (Locale)v.getTag();
        if(locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // Language and country are stored as two separate preference values; only these two
            // parts are kept.
            getPreferenceUtil().putLanguage(language);
            getPreferenceUtil().putCountry(country);

            // The locale is rebuilt from language and country alone, so any variant or script on
            // the tagged Locale is dropped. For example, a tag of language "ko" and country "KR"
            // becomes new Locale("ko", "KR").
            adapter.setNowLocale(new Locale(language, country));
            adapter.notifyDataSetChanged();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The settings button in the drawer closes this screen instead of opening settings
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
        // Drawer list clicks are all passed to the shared settings handler.
        super.onClickSetting(clickIndex, parameter);
    }
}
