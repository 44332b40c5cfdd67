/*
 * Shows an elasticity comparison for a right and a left side at once, each with an average, a
 * customer value, a face icon and a state icon. The constructor inflates the double layout and
 * looks up the eight child views, and setValues then fills them, judging each side on its own.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.R;

public class CompareElasticityView extends RelativeLayout {

    public View view;

    public TextView tv_right_average;
    public TextView tv_right_customer;
    public TextView tv_left_average;
    public TextView tv_left_customer;

    public ImageView iv_icon_face_right;
    public ImageView iv_icon_face_left;
    public ImageView iv_icon_state_right;
    public ImageView iv_icon_state_left;

    public CompareElasticityView(Context context) {
        this(context, null);
    }

    public CompareElasticityView(Context context, AttributeSet attrs) {
        super(context, attrs);

        view = LayoutInflater.from(context).inflate(R.layout.item_detail_elasticity_double, this,false);
        findId(view);

        // The inflated root is added with fill-parent params, so it covers this layout.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    private void findId(View view){
        tv_right_average = view.findViewById(R.id.tv_right_average);
        tv_right_customer = view.findViewById(R.id.tv_right_customer);
        tv_left_average = view.findViewById(R.id.tv_left_average);
        tv_left_customer = view.findViewById(R.id.tv_left_customer);

        iv_icon_face_right = view.findViewById(R.id.iv_icon_face_right);
        iv_icon_face_left = view.findViewById(R.id.iv_icon_face_left);

        iv_icon_state_right = view.findViewById(R.id.iv_icon_state_right);
        iv_icon_state_left = view.findViewById(R.id.iv_icon_state_left);
    }

    /**
     * The arguments come average first and then customer, the reverse of
     * CompareAverageView.setValues. Each side is good when its customer value is not above its
     * average. Right average 50 with customer 45 gives -5, so the right customer text takes the
     * positive colour and both right icons take the good images, whatever the left side shows. No
     * difference text is written here.
     */
    public void setValues(int averageR, int customerR, int averageL, int customerL){
        tv_right_average.setText(String.valueOf(averageR));
        tv_right_customer.setText(String.valueOf(customerR));
        tv_left_average.setText(String.valueOf(averageL));
        tv_left_customer.setText(String.valueOf(customerL));

        int r = customerR - averageR;
        int l = customerL - averageL;

        int colorR = r <= 0 ? ContextCompat.getColor(getContext(), R.color.common_text_positive) :  ContextCompat.getColor(getContext(), R.color.common_text_negative);
        int colorL = l <= 0 ? ContextCompat.getColor(getContext(), R.color.common_text_positive) :  ContextCompat.getColor(getContext(), R.color.common_text_negative);

        tv_right_customer.setTextColor(colorR);
        tv_left_customer.setTextColor(colorL);

        int img_icon_r = r <= 0 ? R.drawable.img_good_small : R.drawable.img_bad_small;
        int img_icon_l = l <= 0 ? R.drawable.img_good_small : R.drawable.img_bad_small;

        int img_icon_state_r = r <= 0 ? R.drawable.img_elasticity_state_good_small : R.drawable.img_elasticity_state_bad_small;
        int img_icon_state_l = l <= 0 ? R.drawable.img_elasticity_state_good_small : R.drawable.img_elasticity_state_bad_small;

        iv_icon_face_right.setImageResource(img_icon_r);
        iv_icon_face_left.setImageResource(img_icon_l);

        iv_icon_state_right.setImageResource(img_icon_state_r);
        iv_icon_state_left.setImageResource(img_icon_state_l);
    }
}
