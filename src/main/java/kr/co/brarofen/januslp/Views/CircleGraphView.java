/*
 * Draws six scores as two overlapping triangles on a circular background drawable. setValues
 * stores the scores. On each onDraw, setDimensionRatio scales a fixed square coordinate layout to
 * the view's current size, and each score becomes a point on its own axis segment. drawTriangles
 * then fills, outlines and dots one triangle through pore, elasticity and wrinkle, and another
 * through skintone, spot and UV spot. One shared Paint and Path serve every shape, so each drawing
 * step sets colour, style and width in the order that shape needs.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.R;

public class CircleGraphView extends View {
    /**
     * Outline width and dot radius in base units; both are scaled by the horizontal ratio at draw
     * time.
     */
    public static final float BASE_STROKE_WIDTH = 4;
    public static final float BASE_DOT_HALF_WIDTH = 10;

    /**
     * Side of the square base space in which every axis endpoint below is given; the view's width
     * and height are each divided by it.
     */
    public static final float BASE_WIDTH_HEIGHT = 860;

    /**
     * Score span between an axis's MIN and MAX endpoints. The base point sits at the midpoint, so
     * a score of +100 lands on MAX and -100 on MIN.
     */
    public static final float DISTANCE_VALUE_MIN_MAX = 200;

    /**
     * Each axis is a segment from MIN to MAX; pore runs vertically at x 430, from y 346 up to y
     * 10.
     */
    public static final float PORE_MAX_X = 430;
    public static final float PORE_MAX_Y = 10;

    public static final float PORE_MIN_X = PORE_MAX_X;
    public static final float PORE_MIN_Y = 346;

    public static final float UVSPOT_MAX_X = 794;
    public static final float UVSPOT_MAX_Y = 220;

    public static final float UVSPOT_MIN_X = 503;
    public static final float UVSPOT_MIN_Y = 388;

    public static final float ELASTICITY_MAX_X = UVSPOT_MAX_X;
    public static final float ELASTICITY_MAX_Y = 640;

    public static final float ELASTICITY_MIN_X = UVSPOT_MIN_X;
    public static final float ELASTICITY_MIN_Y = 472;

    /**
     * Skintone shares pore's x, so both lie on the vertical line x 430, which is half of the 860
     * base width.
     */
    public static final float SKINTONE_MAX_X = PORE_MIN_X;
    public static final float SKINTONE_MAX_Y = 850;

    public static final float SKINTONE_MIN_X = PORE_MIN_X;
    public static final float SKINTONE_MIN_Y = 514;

    /**
     * Wrinkle and spot mirror elasticity and UV spot about x 430: 794 and 66 are each 364 away
     * from it, and 503 and 357 are each 73 away.
     */
    public static final float WRINKLE_MAX_X = 66;
    public static final float WRINKLE_MAX_Y = ELASTICITY_MAX_Y;

    public static final float WRINKLE_MIN_X = 357;
    public static final float WRINKLE_MIN_Y = ELASTICITY_MIN_Y;

    public static final float SPOT_MAX_X = WRINKLE_MAX_X;
    public static final float SPOT_MAX_Y = UVSPOT_MAX_Y;

    public static final float SPOT_MIN_X = WRINKLE_MIN_X;
    public static final float SPOT_MIN_Y = UVSPOT_MIN_Y;

    /**
     * Pixel size and scale ratios, recomputed on every draw by setDimensionRatio before anything
     * reads them.
     */
    public float width;
    public float height;

    public float widthRatio;
    public float heightRatio;

    /**
     * Pixels moved per score unit along each axis, kept separately for x and y.
     */
    public float ratioWidthPore = 0;
    public float ratioHeightPore = 0;

    public float ratioWidthUVSpot = 0;
    public float ratioHeightUVSpot = 0;

    public float ratioWidthElasticity = 0;
    public float ratioHeightElasticity = 0;

    public float ratioWidthSkintone = 0;
    public float ratioHeightSkintone = 0;

    public float ratioWidthWrinkle = 0;
    public float ratioHeightWrinkle = 0;

    public float ratioWidthSpot = 0;
    public float ratioHeightSpot = 0;

    public float strokeWidth = 0;
    public float dotHalfWidth = 0;

    /**
     * Pixel position of each axis midpoint, where a score of 0 is drawn.
     */
    public float basePore_X  = 0;
    public float basePore_Y  = 0;

    public float baseUVSpot_X  = 0;
    public float baseUVSpot_Y  = 0;

    public float baseElasticity_X  = 0;
    public float baseElasticity_Y  = 0;

    public float baseSkintone_X  = 0;
    public float baseSkintone_Y  = 0;

    public float baseWrinkle_X  = 0;
    public float baseWrinkle_Y  = 0;

    public float baseSpot_X  = 0;
    public float baseSpot_Y  = 0;

    /**
     * Scores read by drawTriangles; they default to 0, which places all six points at their axis
     * midpoints.
     */
    public float valuePore = 0;
    public float valueWrinkle = 0;
    public float valueElasticity = 0;
    public float valueSpot = 0;
    public float valueUVSpot = 0;
    public float valueSkintone = 0;

    public int colorTriangleDot;
    public int colorTriangleLine;
    public int colorTriangleFill;

    public int colorReverseTriangleDot;
    public int colorReverseTriangleLine;
    public int colorReverseTriangleFill;

    public Paint paint;
    public Path path;

    /**
     * 맨 처음 View 그려질 때
     */
    public CircleGraphView(Context context) {
        this(context, null);
    }

    public CircleGraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The circle artwork is the view background, so it is painted before onDraw adds the
        // triangles on top.
        setBackgroundResource(R.drawable.base_total_graph_circle);
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);

        colorTriangleDot = ContextCompat.getColor(context, R.color.circle_graph_triangle_dot);
        colorTriangleLine = ContextCompat.getColor(context, R.color.circle_graph_triangle_line);
        colorTriangleFill = ContextCompat.getColor(context, R.color.circle_graph_triangle_fill);

        colorReverseTriangleDot = ContextCompat.getColor(context, R.color.circle_graph_reverse_triangle_dot);
        colorReverseTriangleLine = ContextCompat.getColor(context, R.color.circle_graph_reverse_triangle_line);
        colorReverseTriangleFill = ContextCompat.getColor(context, R.color.circle_graph_reverse_triangle_fill);
    }

    /**
     * Draws a filled circle of the given radius centred on the point, as an oval in its square
     * bounding box.
     */
    private void drawPointToOval(Canvas canvas, float targetX, float targetY, float radius, Paint paint) {
        canvas.drawOval(targetX - radius, targetY - radius, targetX + radius, targetY + radius, paint);
    }

    /**
     * Each point is its axis midpoint plus score times step. For example, a pore score of 50 on an
     * 860-pixel view gives y = 178 + 50 * -1.68 = 94.
     */
    private void drawTriangles(Canvas canvas) {
        float x1 = basePore_X + (valuePore * ratioWidthPore);
        float y1 = basePore_Y + (valuePore * ratioHeightPore);

        float x2 = baseUVSpot_X + (valueUVSpot * ratioWidthUVSpot);
        float y2 = baseUVSpot_Y + (valueUVSpot * ratioHeightUVSpot);

        float x3 = baseElasticity_X + (valueElasticity * ratioWidthElasticity);
        float y3 = baseElasticity_Y + (valueElasticity * ratioHeightElasticity);

        float x4 = baseSkintone_X + (valueSkintone * ratioWidthSkintone);
        float y4 = baseSkintone_Y + (valueSkintone * ratioHeightSkintone);

        float x5 = baseWrinkle_X + (valueWrinkle * ratioWidthWrinkle);
        float y5 = baseWrinkle_Y + (valueWrinkle * ratioHeightWrinkle);

        float x6 = baseSpot_X + (valueSpot * ratioWidthSpot);
        float y6 = baseSpot_Y + (valueSpot * ratioHeightSpot);

        // normal triangle
        path.reset();
        // Returning to the first point closes the path, so the outline covers all three edges.
        path.moveTo(x1, y1);
        path.lineTo(x3, y3);
        path.lineTo(x5, y5);
        path.lineTo(x1, y1);

        // Fill first, then the outline over it, then the dots last so they sit above the edges.
        paint.setColor(colorTriangleFill);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setColor(colorTriangleLine);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);

        paint.setColor(colorTriangleDot);
        paint.setStyle(Paint.Style.FILL);

        drawPointToOval(canvas, x1, y1, dotHalfWidth, paint);
        drawPointToOval(canvas, x3, y3, dotHalfWidth, paint);
        drawPointToOval(canvas, x5, y5, dotHalfWidth, paint);

        // reverse triangle
        path.reset();
        // The path was reset just above, so it now holds only the skintone, spot and UV spot
        // points.
        path.moveTo(x4, y4);
        path.lineTo(x6, y6);
        path.lineTo(x2, y2);
        path.lineTo(x4, y4);

        paint.setColor(colorReverseTriangleFill);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // No setStrokeWidth call here: the shared paint still carries strokeWidth from the first
        // triangle's outline.
        paint.setColor(colorReverseTriangleLine);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(colorReverseTriangleDot);
        paint.setStyle(Paint.Style.FILL);

        drawPointToOval(canvas, x4, y4, dotHalfWidth, paint);
        drawPointToOval(canvas, x6, y6, dotHalfWidth, paint);
        drawPointToOval(canvas, x2, y2, dotHalfWidth, paint);
    }

    /**
     * Reads the current size, so it must run after layout. With a zero size every ratio, base
     * point and width is 0, and all points collapse to the top-left corner.
     */
    private void setDimensionRatio() {
        width = getWidth();
        height = getHeight();

        widthRatio = width / BASE_WIDTH_HEIGHT;
        heightRatio = height / BASE_WIDTH_HEIGHT;

        // Step per value unit in pixels, e.g. pore: (10 - 346) / 200 = -1.68 base units; the
        // negative step moves the point up as the value grows.
        ratioWidthPore = ((PORE_MAX_X - PORE_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightPore = ((PORE_MAX_Y - PORE_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        ratioWidthUVSpot = ((UVSPOT_MAX_X - UVSPOT_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightUVSpot = ((UVSPOT_MAX_Y - UVSPOT_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        ratioWidthElasticity = ((ELASTICITY_MAX_X - ELASTICITY_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightElasticity = ((ELASTICITY_MAX_Y - ELASTICITY_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        ratioWidthSkintone = ((SKINTONE_MAX_X - SKINTONE_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightSkintone = ((SKINTONE_MAX_Y - SKINTONE_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        ratioWidthWrinkle = ((WRINKLE_MAX_X - WRINKLE_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightWrinkle = ((WRINKLE_MAX_Y - WRINKLE_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        ratioWidthSpot = ((SPOT_MAX_X - SPOT_MIN_X) / DISTANCE_VALUE_MIN_MAX) * widthRatio;
        ratioHeightSpot = ((SPOT_MAX_Y - SPOT_MIN_Y) / DISTANCE_VALUE_MIN_MAX) * heightRatio;

        basePore_X = PORE_MAX_X * widthRatio;
        // Pore's base x uses MAX_X because MIN_X equals it; the x step is then 0 and the point
        // moves only vertically.
        basePore_Y = ((PORE_MAX_Y + PORE_MIN_Y) / 2) * heightRatio;

        baseUVSpot_X = ((UVSPOT_MAX_X + UVSPOT_MIN_X) / 2) * widthRatio;
        baseUVSpot_Y = ((UVSPOT_MAX_Y + UVSPOT_MIN_Y) / 2) * heightRatio;

        baseElasticity_X = ((ELASTICITY_MAX_X + ELASTICITY_MIN_X) / 2) * widthRatio;
        baseElasticity_Y = ((ELASTICITY_MAX_Y + ELASTICITY_MIN_Y) / 2) * heightRatio;

        // Skintone's base x reuses PORE_MAX_X, which equals both SKINTONE_MIN_X and
        // SKINTONE_MAX_X.
        baseSkintone_X = PORE_MAX_X * widthRatio;
        baseSkintone_Y = ((SKINTONE_MAX_Y + SKINTONE_MIN_Y) / 2) * heightRatio;

        baseWrinkle_X = ((WRINKLE_MAX_X + WRINKLE_MIN_X) / 2) * widthRatio;
        baseWrinkle_Y = ((WRINKLE_MAX_Y + WRINKLE_MIN_Y) / 2) * heightRatio;

        baseSpot_X = ((SPOT_MAX_X + SPOT_MIN_X) / 2) * widthRatio;
        baseSpot_Y = ((SPOT_MAX_Y + SPOT_MIN_Y) / 2) * heightRatio;

        // Both sizes scale with width only, so on a non-square view the dots stay circular instead
        // of stretching.
        strokeWidth = BASE_STROKE_WIDTH * widthRatio;
        dotHalfWidth = BASE_DOT_HALF_WIDTH * widthRatio;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size-dependent values are refreshed before every draw, so a change in view size needs no
        // separate handling.
        setDimensionRatio();
        drawTriangles(canvas);
    }

    /**
     * Stores the scores only; the points move on the next draw of this view. The parameter order
     * differs from the drawing order, so callers must pass pore, wrinkle, elasticity, spot,
     * uvspot, skintone.
     */
    public void setValues(float pore, float wrinkle, float elasticity, float spot, float uvspot, float skintone) {
        valuePore = pore;
        valueWrinkle = wrinkle;
        valueElasticity = elasticity;
        valueSpot = spot;
        valueUVSpot = uvspot;
        valueSkintone = skintone;
    }
}
