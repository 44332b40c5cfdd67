/*
 * Shows notices as titles in a RecyclerView backed by the caller's list of ItemNotice pairs. Only
 * the title is displayed. The content string is stored as each row's tag, so a click handler reads
 * the body from the tapped view rather than from the list.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.R;

public class NoticeRecyclerAdapter extends RecyclerView.Adapter<NoticeRecyclerAdapter.NoticeViewHolder> {

    public static final int DEFAULT_DIVIDER_COUNT = 11;

    public Context context;
    public ArrayList<ItemNotice> arrayList;

    public NoticeRecyclerAdapter(Context context, ArrayList<ItemNotice> arrayList) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes to it appear only after the
        // adapter is notified.
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, final int position) {
        ItemNotice eachNotice = arrayList.get(position);

        //값 반영
        holder.tv_recycler_title_notice.setText(eachNotice.notice);

        // The tag is the content string, not the ItemNotice, so a handler gets the body without
        // the title.
        holder.itemView.setTag(eachNotice.content);
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_notice, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(view);

        // Integer division: an 1100-pixel parent gives 100-pixel rows, so eleven rows fill it. An
        // unmeasured parent of height 0 gives zero-height rows.
        int divider_item_height = parent.getHeight() / getDefaultDividerCount();

        //RecyclerView LayoutParams 설정
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider_item_height);
        view.setLayoutParams(layoutParams);

        return holder;
    }

    public int getDefaultDividerCount() {
        return DEFAULT_DIVIDER_COUNT;
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_recycler_title_notice;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_recycler_title_notice = itemView.findViewById(R.id.tv_recycler_title_notice);
        }
    }

    public static class ItemNotice {              //RecyclerView에서 사용되고 있는 Notice 데이터를 처리하기 위한 데이터 형식
        public String notice;
        public String content;

        public ItemNotice(String notice, String content) {
            this.notice = notice;
            this.content = content;
        }
    }
}
