/*
 * A TextView that scales a chosen text size by how its measured width compares with a base width.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import kr.co.brarofen.januslp.R;

public class RatioWishSizeTextView extends AppCompatTextView {

    /**
     * Both come from rws_base_width and rws_wish_size as pixel sizes and default to 1; the
     * one-argument constructor keeps these field defaults.
     */
    public float baseWidth = 1;
    public float wishSize = 1;

    public RatioWishSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioWishSizeTextView);

        this.baseWidth = a.getDimensionPixelSize(R.styleable.RatioWishSizeTextView_rws_base_width, 1);
        this.wishSize = a.getDimensionPixelSize(R.styleable.RatioWishSizeTextView_rws_wish_size, 1);

        a.recycle();
    }

    public RatioWishSizeTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    /**
     * New values take effect at the next onMeasure.
     */
    public void setBaseDimension(float baseWidth, float wishSize){
        this.baseWidth = baseWidth;
        this.wishSize = wishSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width comes from the incoming spec, not from the measured result. Base 360, wish 16
        // and width 1080 give a ratio of 3 and a size of 48 px; the result is cut to whole pixels.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float ratio  = width / baseWidth;

        int textSizePx = (int) (this.wishSize * ratio);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
