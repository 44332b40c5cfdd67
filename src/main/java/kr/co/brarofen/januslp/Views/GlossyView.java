/*
 * Shows one of ten glossiness images inside a rounded card inflated from item_glossy_view.
 * setValue swaps the image, and onMeasure sets the card's corner radius from the measured width.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import kr.co.brarofen.januslp.R;

public class GlossyView extends RelativeLayout {

    public static final float RATIO_CARD_RADIUS = 0.05f;

    public ImageView iv_glossy;
    public CardView card_glossy;

    /**
     * setValue uses its argument directly as an index, so only 0 to 9 are valid; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] resImageIds = {
            R.drawable.img_glossy_0, R.drawable.img_glossy_1, R.drawable.img_glossy_2, R.drawable.img_glossy_3,
            R.drawable.img_glossy_4, R.drawable.img_glossy_5, R.drawable.img_glossy_6, R.drawable.img_glossy_7,
            R.drawable.img_glossy_8, R.drawable.img_glossy_9
    };

    public GlossyView(Context context) {
        this(context, null);
    }

    public GlossyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the view is inflated with attachToRoot false, MATCH_PARENT params are set here
        // before addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_glossy_view, this, false);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findId(view);

        addView(view);
    }

    private void findId(View v) {
        card_glossy = v.findViewById(R.id.card_glossy);
        iv_glossy = v.findViewById(R.id.iv_glossy);
    }

    public void setValue(int v) {
        iv_glossy.setImageResource(resImageIds[v]);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is the spec's size, for example 400 gives a radius of 20. Under AT_MOST it is the
        // limit rather than the final width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float radius = RATIO_CARD_RADIUS * width;
        card_glossy.setRadius(radius);
    }
}
