/*
 * Lists the locales returned by LanguageUtil.getSupportLocale, each labeled with its English
 * display name, and shows a check mark on the row matching the current locale. The current locale
 * starts from the language and country saved in PreferenceUtil and can be replaced through
 * setNowLocale. Each row's tag holds its Locale, so a click handler can read the chosen locale
 * straight from the view. Rows take one eleventh of the parent's height.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Util.LanguageUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;

public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageRecyclerAdapter.LanguageViewHolder> {

    public static final int DEFAULT_DIVIDER_COUNT = 11;

    public Context context;
    public ArrayList<ItemLanguage> arrayList;
    public LanguageUtil languageUtil;
    public PreferenceUtil preferenceUtil;

    public Locale nowLocale;

    public LanguageRecyclerAdapter(Context context) {
        this.context = context;

        arrayList = new ArrayList<>();
        languageUtil = new LanguageUtil(context);
        preferenceUtil = new PreferenceUtil(context);

        //디폴트 값 설정
        nowLocale = new Locale(preferenceUtil.getLanguage(), preferenceUtil.getCountry());


        //배열 데이터 설정
        Locale [] supportLocale = languageUtil.getSupportLocale();  //support 가능한 locale 로드
        for(int i = 0; i < supportLocale.length; i++) {             // 배열에 등록 (다중 언어를 하나의 배열로 처리)
            // The list keeps the order of getSupportLocale, so row positions follow that array and
            // the label comes from LanguageUtil rather than the locale itself.
            ItemLanguage ele = new ItemLanguage(languageUtil.getDisplayEnglishLanguage(supportLocale[i]), supportLocale[i]);

            arrayList.add(ele);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, final int position) {
        ItemLanguage eachLang = arrayList.get(position);

        //값 반영
        holder.tv_recycler_title_language.setText(eachLang.displayLanguage);

        //비교를 통해서 체크 표시
        int cur_checkVisible = languageUtil.isSameLocale(nowLocale, eachLang.locale) ? View.VISIBLE : View.GONE;
        // The match is decided by LanguageUtil.isSameLocale rather than Locale.equals. When the
        // saved locale matches none of the supported ones, no row shows a check.
        holder.iv_recycler_check.setVisibility(cur_checkVisible);

        // The tag is the Locale object itself, the same type setNowLocale takes.
        holder.itemView.setTag(eachLang.locale);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_check, parent, false);
        LanguageViewHolder holder = new LanguageViewHolder(view);

        // Integer division: a 1100-pixel parent gives 100-pixel rows, and an unmeasured parent of
        // height 0 gives zero-height rows.
        int divider_item_height = parent.getHeight() / getDefaultDividerCount();

        //RecyclerView LayoutParams 설정
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider_item_height);
        view.setLayoutParams(layoutParams);

        return holder;
    }

    public int getDefaultDividerCount() {
        return DEFAULT_DIVIDER_COUNT;
    }

    /**
     * Only the field changes; check marks update when rows are rebound, so the caller must notify
     * the adapter afterwards.
     */
    public void setNowLocale(Locale nowLocale) {
        this.nowLocale = nowLocale;
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_recycler_title_language;
        public ImageView iv_recycler_check;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_recycler_title_language = itemView.findViewById(R.id.tv_recycler_title_language);
            iv_recycler_check = itemView.findViewById(R.id.iv_recycler_check);
        }
    }

    public static class ItemLanguage {              //RecyclerView에서 사용되고 있는 Language 데이터를 처리하기 위한 데이터 형식
        public String displayLanguage;
        public Locale locale;

        public ItemLanguage(String displayLanguage, Locale locale) {
            this.displayLanguage = displayLanguage;
            this.locale = locale;
        }
    }
}
