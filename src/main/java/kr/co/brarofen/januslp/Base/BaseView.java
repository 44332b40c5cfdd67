/*
 * A View that shows an inflated layout as a scaled bitmap. The three-argument constructor inflates
 * the layout, keeps it in v, and records its natural size in vWidth and vHeight. onMeasure then
 * sizes this view to that aspect ratio at the width the parent offers, and onDraw renders v into a
 * bitmap stretched to fit. Other helpers draw shapes from a position plus a width and height, and
 * read font metrics.
 */
package kr.co.brarofen.januslp.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

public class BaseView extends View {
    public int vHeight;
    public int vWidth;
    public View v;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets v, vWidth and vHeight; the other constructors leave them at null
     * and 0, and onMeasure and onDraw read them.
     */
    public BaseView(Context context, @Nullable AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        v = LayoutInflater.from(context).inflate(layoutResId, null);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the layout reports its natural
        // content size.
        v.measure(0, 0);
        vWidth = v.getMeasuredWidth();
        vHeight = v.getMeasuredHeight();
    }


    /**
     * Gives the scale factor from originalWidth to compareWidth; 600 over 300 gives 2.
     */
    public float getRatioBaseWidth(float compareWidth, float originalWidth) {
        return compareWidth / originalWidth;
    }

    /**
     * True when the parent does not fix the size exactly, so onMeasure may choose the height
     * itself.
     */
    public boolean isNeedResize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        return specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED;
    }

    public float getFontHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this difference spans from the top of tall glyphs to the bottom
        // of descenders.
        return metrics.descent - metrics.ascent;
    }

    public float getFontCenterOffset(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Gives half of the span from top to bottom plus the leading.
        return (metrics.bottom - metrics.top + metrics.leading) / 2;
    }

    public int getBaseViewHeight() {
        return vHeight;
    }

    public int getBaseViewWidth() {
        return vWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the inflated layout's aspect ratio, so a 300x150 layout given a width of
        // 600 gets a height of 300. An EXACTLY height from the parent is kept as it is.
        if (isNeedResize(heightMeasureSpec)) {
            float ratio = getRatioBaseWidth(specWidth, vWidth);
            int height = (int) (vHeight * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap drawBitmap = getViewToBitmap(v);
        float layoutWidth = v.getMeasuredWidth();
        float layoutHeight = v.getMeasuredHeight();
        // Scales the height by the same width ratio, so the bitmap keeps the layout's proportions.
        float rate = getRatioBaseWidth(getMeasuredWidth(), layoutWidth);
        float height = rate * layoutHeight;
        canvas.drawBitmap(drawBitmap, null, new RectF(0, 0, getMeasuredWidth(), height), null);
        drawBitmap(canvas, drawBitmap, 0, 0, getWidth(), height, null);
    }

    public void drawArc(Canvas canvas, float x, float y, float width, float height, float angle1, float angle2, Paint paint) {
        canvas.drawArc(x, y, x + width, y + height, angle1, angle2, true, paint);
    }

    public void drawOval(Canvas canvas, float x, float y, float width, float height, Paint paint) {
        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    public void drawOvalPoint(Canvas canvas, float x, float y, float radius, Paint paint) {
        // radius is halved, so the oval spans radius units across, centred on (x, y).
        radius /= 2;
        canvas.drawOval(x - radius, y - radius, x + radius, y + radius, paint);
    }

    public void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        // The second point is an offset from the first: it ends at (x1 + x2, y1 + y2).
        canvas.drawLine(x1, y1, x1 + x2, y1 + y2, paint);
    }

    public void drawRectF(Canvas canvas, float x, float y, float width, float height, Paint paint) {
        canvas.drawRect(new RectF(x, y, x + width, y + height), paint);
    }


    public void drawBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float width, float height, Paint paint) {
        RectF rectF = new RectF(x, y, x + width, y + height);
        canvas.drawBitmap(bitmap, null, rectF, paint);
    }

    public Bitmap getViewToBitmap(View view) {
        view.measure(view.getMeasuredWidth(), view.getMeasuredHeight());
        // RGB_565 stores no alpha, so the white fill shows wherever the layout is transparent;
        // createBitmap throws if either measured size is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Placing the view at its measured size lets draw paint across the whole bitmap.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

}
