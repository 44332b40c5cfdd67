/*
 * Shows a left/right balance comparison. The constructor inflates a layout into this
 * RelativeLayout and caches its face images and labels in public fields. After that, setValue
 * drives those widgets from one of three GOOD_ constants plus a distance. The fields are filled
 * once in the constructor, so a field is null if the layout lacks the matching id.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.R;

public class BalanceView extends RelativeLayout {

    public ImageView iv_balance_face_right;
    public ImageView iv_balance_face_left;

    public TextView tv_balance_right;
    public TextView tv_balance_left;
    public TextView tv_same_explain;

    public TextView tv_distance_right;
    public TextView tv_distance_left;

    private void findId(View view) {
        iv_balance_face_right = view.findViewById(R.id.iv_balance_face_right);
        iv_balance_face_left = view.findViewById(R.id.iv_balance_face_left);

        tv_balance_right = view.findViewById(R.id.tv_balance_right);
        tv_balance_left = view.findViewById(R.id.tv_balance_left);
        tv_same_explain = view.findViewById(R.id.tv_same_explain);

        tv_distance_right = view.findViewById(R.id.tv_distance_right);
        tv_distance_left = view.findViewById(R.id.tv_distance_left);
    }

    /**
     * 맨 처음 View 그려질 때
     */
    public BalanceView(Context context) {
        this(context, null);
    }

    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 현재 View(Custom) -> 초기화(findviewById)
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_view, this, false);
        // The inflate call passes false for attach, so the inflated root gets no parameters from
        // this parent; setting MATCH_PARENT here makes it fill this view once addView inserts it.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        findId(view);
        addView(view);
    }

    /**
     * Accepted values of setValue's goodState; any other value leaves every widget unchanged,
     * although the distance label is still computed.
     */
    public static final int GOOD_BOTH = 0;
    public static final int GOOD_RIGHT = 1;
    public static final int GOOD_LEFT = 2;

    /**
     * Builds the distance label once, then picks faces, words, colours and where the distance
     * appears from goodState.
     */
    public void setValue(int goodState, int distance) {
        String plusDistance = null;
        // A zero distance leaves the label null, which clears the text; any other distance gets a
        // plus prefix, e.g. 3 becomes "+3".
        if (distance != 0) {
            plusDistance = "+" + distance;
        }
        switch (goodState){
            // Both sides good: the per-side words and distances are hidden and only the shared
            // explanation text is filled in.
            case  GOOD_BOTH:
                iv_balance_face_right.setImageResource(R.drawable.balance_good);
                iv_balance_face_left.setImageResource(R.drawable.balance_good);
                tv_balance_right.setVisibility(GONE);
                tv_balance_left.setVisibility(GONE);
                tv_distance_right.setVisibility(GONE);
                tv_distance_left.setVisibility(GONE);
                tv_same_explain.setText(getContext().getString(R.string.balance_view_balance_both_good));
                break;
            case  GOOD_RIGHT:
                iv_balance_face_right.setImageResource(R.drawable.balance_good);
                iv_balance_face_left.setImageResource(R.drawable.balance_bad);
                tv_balance_right.setText(getContext().getString(R.string.balance_view_good));
                tv_balance_left.setText(getContext().getString(R.string.balance_view_bad));
                tv_balance_right.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_positive));
                tv_balance_left.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_negative));
                // The distance is shown beside the side marked bad, and the opposite distance is
                // cleared so a value from an earlier call does not remain.
                tv_distance_left.setText(plusDistance);
                tv_distance_right.setText(null);
                break;
            case  GOOD_LEFT:
                iv_balance_face_right.setImageResource(R.drawable.balance_bad);
                iv_balance_face_left.setImageResource(R.drawable.balance_good);
                tv_balance_right.setText(getContext().getString(R.string.balance_view_bad));
                tv_balance_left.setText(getContext().getString(R.string.balance_view_good));
                tv_balance_right.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_negative));
                tv_balance_left.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_positive));
                // Mirror of GOOD_RIGHT: the right side is bad, so the distance moves to the right
                // label and the left one is cleared.
                tv_distance_left.setText(null);
                tv_distance_right.setText(plusDistance);
                break;
        }
    }
}
