/*
 * Shows three state images, each picked by index from a fixed drawable table, inside an inflated
 * layout that fills this view. After construction, a caller chooses the images with setImages,
 * which looks up each index in its table and sets the result on the matching ImageView.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.R;

public class TotalStateView extends RelativeLayout {
    public Context context;
    public ImageView iv_age, iv_now, iv_white;
    public int[] resAgeArr = {R.drawable.img_age_0, R.drawable.img_age_1, R.drawable.img_age_2, R.drawable.img_age_3};
    /**
     * Seven entries, so valid now indexes are 0–6, while the age and white tables accept 0–3.
     */
    public int[] resNowArr = {R.drawable.img_now_0, R.drawable.img_now_1, R.drawable.img_now_2, R.drawable.img_now_3, R.drawable.img_now_4, R.drawable.img_now_5, R.drawable.img_now_6};
    public int[] resWhiteArr = {R.drawable.img_white_0, R.drawable.img_white_1, R.drawable.img_white_2, R.drawable.img_white_3};

    public TotalStateView(Context context) {
        this(context, null);
    }

    public TotalStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_total_state_view, this, false);
        // Any ViewGroup.LayoutParams with MATCH_PARENT works here; addView converts them to
        // RelativeLayout ones of the same size.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        findId(view);
        addView(view);
    }

    private void findId(View v) {
        iv_age = v.findViewById(R.id.iv_age);
        iv_now = v.findViewById(R.id.iv_now);
        iv_white = v.findViewById(R.id.iv_white);
    }

    public void setImages(int ageIdx, int nowIdx, int whiteIdx) {
        // Indexes are not checked: one below 0 or past a table's end, such as ageIdx 4, throws
        // ArrayIndexOutOfBoundsException here. Because all three lookups run first, this happens
        // before any image is changed.
        int resAge = resAgeArr[ageIdx];
        int resNow = resNowArr[nowIdx];
        int resWhite = resWhiteArr[whiteIdx];
        iv_age.setImageResource(resAge);
        iv_now.setImageResource(resNow);
        iv_white.setImageResource(resWhite);
    }
}
