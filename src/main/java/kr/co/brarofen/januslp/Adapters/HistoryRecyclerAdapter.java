/*
 * Lists history entries (TimeFaceHolder) in a RecyclerView and marks the entry whose en_ServerTime
 * equals the adapter's current value with the select colors. The four colors are resolved once in
 * the constructor, so binding only picks between them. Each row's tag carries its en_ServerTime
 * string, which a click handler can pass back to setNowEn_ServerTime to move the highlight.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Holders.TimeFaceHolder;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Util.LanguageUtil;

public class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.HistoryViewHolder> {

    public static final int DEFAULT_DIVIDER_COUNT = 11;

    public Context context;
    public ArrayList<TimeFaceHolder> arrayList;
    public LanguageUtil languageUtil;
    public String nowEn_ServerTime;
    public int colorSelect, colorNotSelect, colorTextSelect, colorTextNotSelect;  //선별적으로 보여주기 위해 색상 데이터 저장

    public HistoryRecyclerAdapter(Context context, ArrayList<TimeFaceHolder> arrayList, String nowEn_ServerTime) {
        this.context = context;
        this.arrayList = arrayList;
        languageUtil = new LanguageUtil(context);

        this.nowEn_ServerTime = nowEn_ServerTime;

        colorSelect = ContextCompat.getColor(context, R.color.history_select);
        colorNotSelect = ContextCompat.getColor(context, R.color.history_not_select);
        colorTextSelect = ContextCompat.getColor(context, R.color.history_text_select);
        colorTextNotSelect = ContextCompat.getColor(context, R.color.history_text_not_select);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, final int position) {
        //추출된 아이템 데이터 추출
        TimeFaceHolder currentItem = arrayList.get(position);
        String item_enServerTime = currentItem.getEn_ServerTime();

        // Comparison is exact string equality on the item's value. A null nowEn_ServerTime simply
        // leaves every row unselected, but the item's en_ServerTime must not be null.
        boolean isSelect = item_enServerTime.equals(nowEn_ServerTime);
        int cur_backgroundColor = isSelect ? colorSelect : colorNotSelect;
        int cur_textColor = isSelect ? colorTextSelect : colorTextNotSelect;

        //값 반영
        holder.cl_recycler_container.setBackgroundColor(cur_backgroundColor);
        holder.tv_recycler_history.setTextColor(cur_textColor);

        String display_serverTime = languageUtil.getDataTimeAndFaceFormat(
                currentItem.getServerTime(),
                currentItem.getFace()
        );

        holder.tv_recycler_history.setText(display_serverTime);

        // The tag is the same string compared above, so passing it to setNowEn_ServerTime makes
        // this row the selected one.
        holder.itemView.setTag(item_enServerTime);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_history, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(view);

        // Integer division: a 1100-pixel parent gives 100-pixel rows, so eleven rows fill it
        // exactly. A parent that has not been measured yet has height 0 and yields zero-height
        // rows.
        int divider_item_height = parent.getHeight() / getDefaultDividerCount();

        //RecyclerView LayoutParams 설정
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider_item_height);
        view.setLayoutParams(layoutParams);

        return holder;
    }

    /**
     * Returns the fixed divisor used for row height; overriding it changes how many rows fit in
     * the parent.
     */
    public int getDefaultDividerCount() {
        return DEFAULT_DIVIDER_COUNT;
    }

    /**
     * Only stores the new key; rows are recolored when they are next bound, so the caller must
     * notify the adapter for the highlight to move.
     */
    public void setNowEn_ServerTime(String nowEn_ServerTime) {
        this.nowEn_ServerTime = nowEn_ServerTime;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout cl_recycler_container;
        public TextView tv_recycler_history;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            cl_recycler_container = itemView.findViewById(R.id.cl_recycler_container);
            tv_recycler_history = itemView.findViewById(R.id.tv_recycler_history);
        }
    }
}
