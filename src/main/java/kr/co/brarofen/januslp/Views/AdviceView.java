package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.R;

/**
 * Custom view that inflates a single advice card.
 */
public class AdviceView extends RelativeLayout {

    public View view;

    public RatioTextView tv_advice;


    private void findId(View view) {
        tv_advice = view.findViewById(R.id.tv_advice);
    }

    /**
     * 맨 처음 View 그려질 때
     */
    public AdviceView(Context context) {
        this(context, null);
    }

    public AdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 현재 View(Custom) -> 초기화(findviewById)
        view = LayoutInflater.from(context).inflate(R.layout.item_detail_common_advice, this, false);
        // RecyclerView.LayoutParams is applied to a child of a RelativeLayout; addView converts
        // them to RelativeLayout ones of the same size.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        findId(view);
        addView(view);
    }

    public void setAdvice(String msg){
        tv_advice.setText(msg);
    }
}
