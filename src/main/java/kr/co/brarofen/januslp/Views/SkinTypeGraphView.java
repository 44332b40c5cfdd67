/*
 * Draws one point on a square background, offset from the center by two grade values. Dashed lines
 * run from the point to the horizontal and vertical center lines, and the point itself is a
 * two-colour dot. All sizes are defined for an 800-unit square, and setDimensionRatio rescales
 * them to the real size on every onDraw. setValue only stores the grades, so the caller must
 * trigger a redraw for them to show.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.R;

public class SkinTypeGraphView extends View
{
	public static final float BASE_DOT_OUTER_HALF_WIDTH = 28;
	public static final float BASE_DOT_INNER_HALF_WIDTH = 16;
	/**
	 * Reference side length; a 400px wide view gives widthRatio 0.5, an outer dot half-width of
	 * 14px and a grade step of 30px.
	 */
	public static final float BASE_WIDTH_HEIGHT = 800;
	public static final float DASH_LINE_THICKNESS = 8;
	public static final float DASH_LINE_INTERVAL = 12;
	public static final float DASH_LINE_TICK = 12;
	/**
	 * Distance of one grade step in reference units.
	 */
	public static final float BASE_WIDTH_HEIGHT_GRADE = 60;

	/**
	 * Rebuilt on each draw so the dash and gap lengths scale with the current width.
	 */
	public DashPathEffect dash;

	public Paint paint;
	public Path path;
	public float width, height, widthRatio = 0, heightRatio = 0,
		dotOuterHalfWidth = 0, dotInnerHalfWidth = 0, centerX = 0, centerY = 0,
		horizontalGradeRatio = 0, verticalGradeRatio = 0, horizontalGrade = 0, verticalGrade = 0;
	public int colorOuter, colorInner, colorDash;

	public SkinTypeGraphView(Context context)
	{
		this(context, null);
	}

	public SkinTypeGraphView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		setBackgroundResource(R.drawable.base_total_sqare);

		paint = new Paint();
		path = new Path();
		paint.setAntiAlias(true);

		colorOuter = ContextCompat.getColor(context, R.color.skintype_square_graph_dot_outer);
		colorInner = ContextCompat.getColor(context, R.color.skintype_square_graph_dot_inner);
		colorDash = ContextCompat.getColor(context, R.color.skintype_square_graph_dot_dash);
	}

	/**
	 * Draws two segments from the point: one horizontal to the vertical center line, and one
	 * vertical to the horizontal center line.
	 */
	private void drawDashLine(Canvas canvas, float x, float y, Paint paint)
	{
		paint.setColor(colorDash);
		paint.setStrokeWidth(DASH_LINE_THICKNESS * widthRatio);
		paint.setPathEffect(dash);
		paint.setStyle(Paint.Style.STROKE);
		path.reset();
		path.moveTo(x, y);
		path.lineTo(centerX, y);
		path.moveTo(x, y);
		path.lineTo(x, centerY);
		canvas.drawPath(path, paint);
	}

	/**
	 * The outer dot is drawn first so the smaller inner dot sits on top of it.
	 */
	private void drawDoubleDot(Canvas canvas, float centerX, float centerY, Paint paint)
	{
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(colorOuter);
		drawPointToOval(canvas, centerX, centerY, dotOuterHalfWidth, paint);
		paint.setColor(colorInner);
		drawPointToOval(canvas, centerX, centerY, dotInnerHalfWidth, paint);
	}

	/**
	 * Square bounds around the center make drawOval draw a circle of radius halfDotLength.
	 */
	private void drawPointToOval(Canvas canvas, float centerX, float centerY, float halfDotLength, Paint paint)
	{
		float startX, startY, endX, endY;

		startX = centerX - halfDotLength;
		startY = centerY - halfDotLength;
		endX = centerX + halfDotLength;
		endY = centerY + halfDotLength;
		canvas.drawOval(startX, startY, endX, endY, paint);
	}

	private void setDimensionRatio()
	{
		width = getWidth();
		height = getHeight();

		widthRatio = width / BASE_WIDTH_HEIGHT;
		heightRatio = height / BASE_WIDTH_HEIGHT;
		centerX = width / 2;
		centerY = height / 2;
		horizontalGradeRatio = widthRatio * BASE_WIDTH_HEIGHT_GRADE;
		verticalGradeRatio = heightRatio * BASE_WIDTH_HEIGHT_GRADE;
		// Both dot sizes and the dash lengths scale only with the width, so a non-square view
		// keeps round dots.
		dotOuterHalfWidth = BASE_DOT_OUTER_HALF_WIDTH * widthRatio;
		dotInnerHalfWidth = BASE_DOT_INNER_HALF_WIDTH * widthRatio;
		dash = new DashPathEffect(new float[] {DASH_LINE_TICK * widthRatio, DASH_LINE_INTERVAL * widthRatio}, 0);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		float x, y;

		setDimensionRatio();

		// For an 800x800 view, horizontalGrade 2 and verticalGrade -1 give x = 400 + 120 = 520 and
		// y = 400 - 60 = 340. A positive vertical grade moves the point down, because canvas y
		// grows downward.
		x = centerX + (horizontalGradeRatio * horizontalGrade);
		y = centerY + (verticalGradeRatio * verticalGrade);
		
		drawDashLine(canvas, x, y, paint);
		drawDoubleDot(canvas, x, y, paint);
	}

	/**
	 * Does not call invalidate, so the new position appears only on the next draw.
	 */
	public void setValue(float horizontalGrade, float verticalGrade)
	{
		this.horizontalGrade = horizontalGrade;
		this.verticalGrade = verticalGrade;
	}
}
