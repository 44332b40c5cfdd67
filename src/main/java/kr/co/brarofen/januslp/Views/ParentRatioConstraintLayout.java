/*
 * A ConstraintLayout whose width is set to 75% of the screen width, whatever width its parent
 * offers.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ParentRatioConstraintLayout extends ConstraintLayout{

    public static final float RATIO_BY_SCREEN = 0.75F;

    public ParentRatioConstraintLayout(Context context) {
        super(context, null);
    }

    public ParentRatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is replaced: the parent's measure mode is kept and the height passes
        // through. On a 1080-pixel-wide screen ratioWidth is (int)(1080 × 0.75) = 810.
        int ratioWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * RATIO_BY_SCREEN);
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(ratioWidth, View.MeasureSpec.getMode(widthMeasureSpec)),
                heightMeasureSpec);
    }
}
