/*
 * A compound view that inflates a card holding one image and shows one of ten skin texture grade
 * pictures. setValue picks the drawable by index, and onMeasure sets the card's corner radius to
 * 5% of the offered width.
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

public class SkinTextureView extends RelativeLayout
{
	/**
	 * With a width of 600px, the card radius is 30px.
	 */
	public static final float RATIO_CARD_RADIUS = 0.05f;

	public CardView card_skinTexture;
	public ImageView iv_skinTexture;

	public int[] resImageIds;

	public SkinTextureView(Context context)
	{
		this(context, null);
	}

	public SkinTextureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater;
		View container;

		resImageIds = new int[] {R.drawable.img_skintexture_0, R.drawable.img_skintexture_1,
			R.drawable.img_skintexture_2, R.drawable.img_skintexture_3, R.drawable.img_skintexture_4,
			R.drawable.img_skintexture_5, R.drawable.img_skintexture_6, R.drawable.img_skintexture_7,
			R.drawable.img_skintexture_8, R.drawable.img_skintexture_9};
		
		inflater = LayoutInflater.from(context);
		container = inflater.inflate(R.layout.item_texture_view, this, false);
		// Match-parent params are set before addView, so the inflated card fills this layout.
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		findId(container);
		addView(container);
	}
	
	private void findId(View container)
	{
		card_skinTexture = container.findViewById(R.id.card_skintexture);
		iv_skinTexture = container.findViewById(R.id.iv_skintexture);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width;
		float radius;
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Takes the size from the spec, so the radius tracks the width the parent offers on each
		// measure pass.
		width = MeasureSpec.getSize(widthMeasureSpec);
		radius = width * RATIO_CARD_RADIUS;
		card_skinTexture.setRadius(radius);
	}

	public void setValue(int gradeIndex)
	{
		// gradeIndex must be 0 to 9.
		iv_skinTexture.setImageResource(resImageIds[gradeIndex]);
	}
}
