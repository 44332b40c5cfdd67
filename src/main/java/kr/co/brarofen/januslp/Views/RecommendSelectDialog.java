/*
 * A dialog that shows one recommended product: its name, price, explanation text, an image loaded
 * from the app's files directory, eight category state icons and warning markers. The constructor
 * sets the layout, sizes the window, looks up the views, builds the resource tables and attaches
 * the click listeners, in that order. The caller then passes a product, a server time and warning
 * indices to setValues, which picks each icon by using the product's state numbers as array
 * indices. Tapping the image reveals the explanation scroll view over a tinted foreground, and
 * tapping the explanation hides it again.
 */
package kr.co.brarofen.januslp.Views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.R;

public class RecommendSelectDialog extends Dialog implements View.OnClickListener
{
	/**
	 * Share of the display height given to the dialog window; on a 2000px tall screen the window
	 * is 1400px high.
	 */
	public static final float HEIGHT_RATIO = 0.7f;

	public ConstraintLayout cl_title;
	public TextView tv_select_title, tv_goods_name, tv_goods_price;
	public RatioWishSizeTextView tv_goods_explain;
	public ScrollView sv_explain;
	public View view_image_foreground;
	public ImageView iv_goods_image, iv_select_pore, iv_select_wrinkle, iv_select_elasticity,
			iv_select_sebum, iv_select_spot, iv_select_uvspot, iv_select_skintone, iv_select_moisture;
	public ImageView iv_select_warning_pore, iv_select_warning_wrinkle, iv_select_warning_elasticity,
			iv_select_warning_sebum, iv_select_warning_spot, iv_select_warning_uvspot, iv_select_warning_skintone,
			iv_select_warning_moisture;
	public TextView tv_select_sebum;
	
	/**
	 * Each table is indexed directly by a product state: the two-entry tables take 0 (off) or 1
	 * (on), and the sebum table takes 0 to 3. Any other value throws
	 * ArrayIndexOutOfBoundsException in setValues.
	 */
	public int[] resPore, resWrinkle, resElasticity, resSebum, resSpot, resUVSpot, resSkintone,
		resMoisture;
	/**
	 * Six markers whose positions line up with the states array built in setValues: pore, wrinkle,
	 * elasticity, spot, uvspot, skintone.
	 */
	public ImageView[] ivWarns;
	public int[] resTextSebum, warning;
	public int colorAlpha, colorNone;
	/**
	 * Rebuilt on each setValues call in the same order as ivWarns, so one warning index selects
	 * both the state and its marker.
	 */
	public int[] states;

	public long serverTime;
	public String rootPath;

	public Gson_product product;
	
	public RecommendSelectDialog(@NonNull Context context)
	{
		super(context);
		// The layout must be in place before any findViewById call, or every lookup returns null.
		setContentView(R.layout.item_recommend_select);
		
		setDimension();
		findId();
		// Runs after findId because ivWarns stores the view references found there; in the reverse
		// order the array would hold nulls.
		setResources();
		setListener();

		// Base directory for the product image path built in setValues.
		rootPath = context.getFilesDir().getPath();
	}

	private void findId()
	{
		cl_title = findViewById(R.id.cl_title);
		tv_select_title = findViewById(R.id.tv_select_title);
		tv_goods_name = findViewById(R.id.tv_goods_name);
		tv_goods_price = findViewById(R.id.tv_goods_price);
		tv_goods_explain = findViewById(R.id.tv_goods_explain);
		sv_explain = findViewById(R.id.sv_explain);
		view_image_foreground = findViewById(R.id.view_image_foreground);
		iv_goods_image = findViewById(R.id.iv_goods_image);
		iv_select_pore = findViewById(R.id.iv_select_pore);
		iv_select_wrinkle = findViewById(R.id.iv_select_wrinkle);
		iv_select_elasticity = findViewById(R.id.iv_select_elasticity);
		iv_select_sebum = findViewById(R.id.iv_select_sebum);
		iv_select_spot = findViewById(R.id.iv_select_spot);
		iv_select_uvspot = findViewById(R.id.iv_select_uvspot);
		iv_select_skintone = findViewById(R.id.iv_select_skintone);
		iv_select_moisture = findViewById(R.id.iv_select_moisture);
		iv_select_warning_pore = findViewById(R.id.iv_select_warning_pore);
		iv_select_warning_wrinkle = findViewById(R.id.iv_select_warning_wrinkle);
		iv_select_warning_elasticity = findViewById(R.id.iv_select_warning_elasticity);
		iv_select_warning_sebum = findViewById(R.id.iv_select_warning_sebum);
		iv_select_warning_spot = findViewById(R.id.iv_select_warning_spot);
		iv_select_warning_uvspot = findViewById(R.id.iv_select_warning_uvspot);
		iv_select_warning_skintone = findViewById(R.id.iv_select_warning_skintone);
		iv_select_warning_moisture = findViewById(R.id.iv_select_warning_moisture);
		tv_select_sebum = findViewById(R.id.tv_select_sebum);
	}

	private void setDimension()
	{
		float height;
		DisplayMetrics metrics;

		metrics = getContext().getResources().getDisplayMetrics();
		height = metrics.heightPixels * HEIGHT_RATIO;
		// The width wraps the content, and only the height is fixed to the ratio.
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int)height);
		getWindow().setGravity(Gravity.CENTER);
	}

	private void setListener()
	{
		iv_goods_image.setOnClickListener(this);
		tv_goods_explain.setOnClickListener(this);
	}

	private void setResources()
	{
		resPore = new int[] {R.drawable.img_recommend_pore_off, R.drawable.img_recommend_pore_on};
		resWrinkle = new int[] {R.drawable.img_recommend_wrinkle_off, R.drawable.img_recommend_wrinkle_on};
		resElasticity = new int[] {R.drawable.img_recommend_elasticity_off, R.drawable.img_recommend_elasticity_on};
		resSebum = new int[] {R.drawable.img_recommend_sebum_x, R.drawable.img_recommend_sebum_d,
				R.drawable.img_recommend_sebum_n, R.drawable.img_recommend_sebum_o};
		resSpot = new int[] {R.drawable.img_recommend_spot_off, R.drawable.img_recommend_spot_on};
		resUVSpot = new int[] {R.drawable.img_recommend_uvspot_off, R.drawable.img_recommend_uvspot_on};
		resSkintone = new int[] {R.drawable.img_recommend_skintone_off, R.drawable.img_recommend_skintone_on};
		resMoisture = new int[] {R.drawable.img_recommend_moisture_off, R.drawable.img_recommend_moisture_on};
		ivWarns = new ImageView[] {iv_select_warning_pore, iv_select_warning_wrinkle, iv_select_warning_elasticity,
			iv_select_warning_spot, iv_select_warning_uvspot, iv_select_warning_skintone};
		resTextSebum = new int[] {R.string.recommend_select_sebum_x, R.string.recommend_select_sebum_d,
				R.string.recommend_select_sebum_n, R.string.recommend_select_sebum_o};
		colorAlpha = ContextCompat.getColor(getContext(), R.color.recommend_alpha);
		colorNone = ContextCompat.getColor(getContext(), R.color.recommend_none_alpha);
	}

	private void setSelectForMarquee()
	{
		// A marquee TextView scrolls only while it is selected or focused, so selecting the title
		// starts the scrolling without taking focus.
		tv_select_title.setSelected(true);
	}

	@Override
	public void onClick(View v)
	{
		// Only the image and the explanation have this listener, so the switch handles just those
		// two ids.
		switch (v.getId())
		{
			case R.id.iv_goods_image:
				sv_explain.setVisibility(View.VISIBLE);
				view_image_foreground.setBackgroundColor(colorAlpha);
				break;
			case R.id.tv_goods_explain:
				sv_explain.setVisibility(View.GONE);
				view_image_foreground.setBackgroundColor(colorNone);
				break;
		}
	}

	/**
	 * Expects a non-null product whose state values fit the tables above; warning may be null.
	 */
	public void setValues(Gson_product product, long serverTime, int[] warning)
	{
		String imagePath;

		this.product = product;
		this.serverTime = serverTime;
		this.warning = warning;
		
		tv_select_title.setText(product.productName);
		tv_goods_name.setText(product.productName);
		tv_goods_price.setText(product.productPrice);
		tv_goods_explain.setText(product.productExplain);
		iv_select_pore.setImageResource(resPore[product.statePore]);
		iv_select_wrinkle.setImageResource(resWrinkle[product.stateWrinkle]);
		iv_select_elasticity.setImageResource(resElasticity[product.stateElasticity]);
		iv_select_sebum.setImageResource(resSebum[product.stateSebum]);
		iv_select_spot.setImageResource(resSpot[product.stateSpot]);
		iv_select_uvspot.setImageResource(resUVSpot[product.stateUVSpot]);
		iv_select_skintone.setImageResource(resSkintone[product.stateSkintone]);
		iv_select_moisture.setImageResource(resMoisture[product.stateMoisture]);
		tv_select_sebum.setText(resTextSebum[product.stateSebum]);
		
		// The server time is joined straight onto productImg with no separator, so serverTime 123
		// and productImg "p.png" give rootPath/123p.png.
		imagePath = rootPath + "/" + serverTime + product.productImg;
		// BitmapFactory.decodeFile returns null when the file is missing or unreadable, which
		// leaves the image view empty.
		iv_goods_image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
		
		// warning holds indices into states/ivWarns; only show the marker where the product state is set
		states = new int[] {product.statePore, product.stateWrinkle, product.stateElasticity,
				product.stateSpot, product.stateUVSpot, product.stateSkintone};
		// Each warning entry must be 0 to 5. For example, with warning {1, 3}, stateWrinkle 1 and
		// stateSpot 0, only the wrinkle marker is shown. Markers are only ever made visible here
		// and never hidden.
		if (warning != null)
			for (int i = 0; i < warning.length; i++)
				if (states[warning[i]] != 0)
					ivWarns[warning[i]].setVisibility(View.VISIBLE);

		setSelectForMarquee();
	}
}
