/*
 * A compound view that inflates a card holding one image and shows one of ten sensitivity grade
 * pictures. setValue picks the drawable by index, and onMeasure rounds the card's corners in
 * proportion to the width it is offered.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import kr.co.brarofen.januslp.R;

public class SensitivityView extends RelativeLayout
{
	/**
	 * Corner radius as a share of the width, so a 400px wide view gets a 20px radius.
	 */
	public static final float RATIO_CARD_RADIUS = 0.05f;

	public CardView card_sensitivity;
	public ImageView iv_sensitivity;

	public int[] resImageIds;

	public SensitivityView(Context context)
	{
		this(context, null);
	}

	public SensitivityView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater;
		View container;

		resImageIds = new int[] {R.drawable.img_sensitivity_0, R.drawable.img_sensitivity_1,
			R.drawable.img_sensitivity_2, R.drawable.img_sensitivity_3, R.drawable.img_sensitivity_4,
			R.drawable.img_sensitivity_5, R.drawable.img_sensitivity_6, R.drawable.img_sensitivity_7,
			R.drawable.img_sensitivity_8, R.drawable.img_sensitivity_9};

		inflater = LayoutInflater.from(context);
		// The layout is inflated without attaching, given match-parent params, and then added, so
		// it fills this layout.
		container = inflater.inflate(R.layout.item_sensitivity_view, this, false);
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		findId(container);
		addView(container);
	}

	private void findId(View container)
	{
		card_sensitivity = container.findViewById(R.id.card_sensitivity);
		iv_sensitivity = container.findViewById(R.id.iv_sensitivity);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width;
		float radius;

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Uses the size from the measure spec, not the measured width, so the radius follows
		// whatever width the parent offers.
		width = MeasureSpec.getSize(widthMeasureSpec);
		radius = width * RATIO_CARD_RADIUS;
		card_sensitivity.setRadius(radius);
	}

	public void setValue(int gradeIndex)
	{
		// gradeIndex must be 0 to 9.
		iv_sensitivity.setImageResource(resImageIds[gradeIndex]);
	}
}
