/*
 * A ConstraintLayout that paints its own background as a parallelogram in a fill colour taken from
 * a styled attribute. After the children are drawn, dispatchDraw checks for a non-zero size and no
 * existing background, then renders the shape into a bitmap and installs it as the background.
 * From then on the background is non-null, so the bitmap is created only once and keeps the size
 * from that first draw. A background set in XML stops the shape from being drawn at all.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.brarofen.januslp.R;

public class TiltSquareConstraintLayout extends ConstraintLayout
{
    public int fillColor;
    public Paint paint;
    public Point point1, point2, point3, point4;
    public Path path;

    public TiltSquareConstraintLayout(Context context)
    {
        this(context, null);
    }

    public TiltSquareConstraintLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray;
        
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.TiltSquareConstraintLayout);
        // If it is not set, the fill is fully transparent.
        fillColor = typedArray.getColor(R.styleable.TiltSquareConstraintLayout_tiltSquareFillColor, Color.TRANSPARENT);
        
        paint = new Paint();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        
        path = new Path();
        point1 = new Point();
        point2 = new Point();
        point3 = new Point();
        point4 = new Point();
        
        // Released only after the fill colour has been read from it.
        typedArray.recycle();
    }

    // Parallelogram slanted by 1/25 of the width, drawn into a bitmap used as background
    private Drawable getTiltDrawable(int widthPx, int heightPx)
    {
        Bitmap result;
        Canvas tempCanvas;
        Drawable drawable;
        int slantWidth;

        result = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        tempCanvas = new Canvas(result);
        
        // Integer division, so a width of 500 gives 20. The top edge then runs from x 20 to 500,
        // and the bottom edge from 0 to 480.
        slantWidth = getWidth() / 25;
        point1.set(slantWidth, 0);
        point2.set(getWidth(), 0);
        point3.set(0, getHeight());
        point4.set(getWidth() - slantWidth, getHeight());
        
        // The shared path is not reset here; this runs only while no background exists, and
        // setting one stops further calls.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point4.x, point4.y);
        path.lineTo(point3.x, point3.y);
        path.close();
        tempCanvas.drawPath(path, paint);
        drawable = new BitmapDrawable(getResources(), result);
        return drawable;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        
        // Bitmap.createBitmap throws for a zero width or height, so nothing is built before the
        // first real layout.
        if (getWidth() == 0 || getHeight() == 0)
            return;
        
        // Setting the background schedules a redraw, which draws the bitmap beneath the children.
        if (getBackground() == null)
            setBackground(getTiltDrawable(getWidth(), getHeight()));
    }
}
