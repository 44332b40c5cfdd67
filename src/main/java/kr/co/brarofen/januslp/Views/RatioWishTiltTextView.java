/*
 * A TextView that paints a slanted parallelogram in a fill colour behind its text.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import kr.co.brarofen.januslp.R;

public class RatioWishTiltTextView extends AppCompatTextView {

    /**
     * The slant offset is 5% of the view width.
     */
    public static final float TILT_RATIO_WIDTH = 50F / 1000F;

    public int fillColor;
    public Paint paint;
    public Path path;

    public RatioWishTiltTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioWishTiltTextView);

        // A missing colour attribute gives a fully transparent fill, so nothing shows behind
        // the text.
        this.fillColor = a.getColor(R.styleable.RatioWishTiltTextView_wttv_color_fill, Color.TRANSPARENT);

        a.recycle();

        paint = new Paint();
        path = new Path();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
    }

    public RatioWishTiltTextView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();

        // For a width of 200, ws is 10 and the corners are (10,0), (200,0), (190,h) and (0,h), so
        // the top edge is shifted right and the bottom edge left.
        float ws = w * TILT_RATIO_WIDTH;

        path.reset();

        path.moveTo(ws, 0);
        path.lineTo(w, 0);
        path.lineTo(w - ws, h);
        path.lineTo(0, h);
        path.lineTo(ws, 0);

        // The shape is painted before super.onDraw so the text lands on top of it.
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }

    /**
     * Only updates the paint; the new colour shows at the next draw.
     */
    public void setTiltColor(int tiltColor) {
        this.fillColor = tiltColor;
        paint.setColor(tiltColor);
    }
}
