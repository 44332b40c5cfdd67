/*
 * A TextView that sets its own text size once, based on its drawn width.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RatioTextView extends AppCompatTextView {

    //뷰의 가로: 텍스트 사이즈 비율
    public static final float RATIO_WIDTH_TEXT_SIZE = 0.0426F;

    public Context context;

    public float textSize = 0;

    public RatioTextView(Context context) {
        this(context, null);
    }

    public RatioTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Runs on the first draw that has a nonzero width; after that textSize is nonzero and the
        // size is never recomputed. A width of 1080 px at density 3 is 360 dp, which gives 360 ×
        // 0.0426 ≈ 15.3 dp. A zero width leaves textSize at 0, so the next draw tries again.
        if (textSize == 0) {
            textSize = (getWidth() / context.getResources().getDisplayMetrics().density) * RATIO_WIDTH_TEXT_SIZE;
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }
}
