/*
 * Shows one skin measurement of a customer next to an average value, with the difference, a good
 * or bad face icon and matching colours. The constructor reads the measurement index from a layout
 * attribute, inflates either the elasticity layout or the shared single layout, and looks up the
 * child views. Each setter first checks that index and returns without change when it does not
 * apply, so the caller must use the setter that matches the index. Every setter writes the three
 * numbers through setCustomerAverageText and chooses icon and colours from the sign of the
 * distance or from a threshold.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kr.co.brarofen.januslp.R;

public class CompareAverageView extends RelativeLayout {

    /**
     * Values of the measurement index read in the constructor. Elasticity gets its own layout, and
     * glossy, skin tone and redness change titles at construction. setValues ignores elasticity,
     * skin tone and redness, while each dedicated setter acts only on its own index.
     */
    public static final int INDEX_FACE_PORE = 0;
    public static final int INDEX_FACE_WRINKLE = 1;
    public static final int INDEX_FACE_ELASTICITY = 2;
    public static final int INDEX_FACE_SPOT = 3;
    public static final int INDEX_FACE_UVSPOT = 4;
    public static final int INDEX_FACE_SKINTONE = 5;
    public static final int INDEX_FACE_REDNESS = 6;
    public static final int INDEX_FACE_GLOSSY = 7;
    public static final int INDEX_FACE_SEBUM = 8;
    public static final int INDEX_FACE_PORPHYRIN = 9;
    public static final int INDEX_FACE_MOISTURE = 10;

    public View view;
    /**
     * Set from the attribute in the constructor; it decides both the inflated layout and which
     * setter has any effect.
     */
    public int selectIdx = 0;

    /**
     * Looked up from the inflated layout. tv_title_average is found only in the common layout, and
     * tv_age and iv_icon_elasticity only in the elasticity layout, so those stay null in the other
     * mode.
     */
    public TextView tv_average;
    public TextView tv_customer;
    public TextView tv_distance_value;
    public TextView tv_title_customer;
    public TextView tv_title_average;
    public TextView tv_age;

    public ImageView iv_icon_face;
    public ImageView iv_icon_elasticity;

    /**
     * Last values given to a setter. distance is customer minus average, except for redness
     * (average minus customer) and skin tone (absolute difference).
     */
    public float average;
    public float customer;
    public float distance;
    public float age;

    /**
     * Thresholds stored by the redness and skin tone setters; a distance strictly below them
     * counts as good.
     */
    public int dividerValueRedness;
    public int dividerValueSkintone;

    public CompareAverageView(Context context) {
        this(context, null);
    }

    public CompareAverageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompareAverageView);
        // The measurement index; when it is absent the default selects the pore layout.
        selectIdx = a.getInteger(R.styleable.CompareAverageView_compareAverageSelectIdx, INDEX_FACE_PORE);
        a.recycle();

        // Every index except elasticity shares the common layout. Only glossy, skin tone and
        // redness replace title texts here; the others are left as inflated.
        if(selectIdx != INDEX_FACE_ELASTICITY){
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_common_single, this,false);
            findIdNormal();
            switch (selectIdx){
                case INDEX_FACE_GLOSSY:
                    tv_title_average.setText(getContext().getString(R.string.compare_average_view_glossy));
                    break;
                case INDEX_FACE_SKINTONE:
                    tv_title_customer.setText(getContext().getString(R.string.compare_average_view_brightness));
                    tv_title_average.setText(getContext().getString(R.string.compare_average_view_darkness));
                    break;
                case INDEX_FACE_REDNESS:
                    tv_title_customer.setText(getContext().getString(R.string.compare_average_view_skin_normal));
                    tv_title_average.setText(getContext().getString(R.string.compare_average_view_skin_redness));
                    break;
            }
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_elasitcity_single, this,false);
            findIdElasticity();
        }

        // The root is inflated without attaching, then added with fill-parent params so that it
        // covers this view.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    private void findIdNormal(){
        tv_average = view.findViewById(R.id.tv_average);
        tv_customer = view.findViewById(R.id.tv_customer);
        tv_distance_value = view.findViewById(R.id.tv_distance_value);
        tv_title_customer = view.findViewById(R.id.tv_title_customer);
        tv_title_average = view.findViewById(R.id.tv_title_average);

        iv_icon_face = view.findViewById(R.id.iv_icon_face);
    }

    private void findIdElasticity(){
        tv_average = view.findViewById(R.id.tv_average);
        tv_customer = view.findViewById(R.id.tv_customer);
        tv_distance_value = view.findViewById(R.id.tv_distance_value);
        tv_title_customer = view.findViewById(R.id.tv_title_customer);
        tv_age = view.findViewById(R.id.tv_age);

        iv_icon_face = view.findViewById(R.id.iv_icon_face);
        iv_icon_elasticity =  view.findViewById(R.id.iv_icon_elasticity);
    }

    /**
     * Lower is better here. Customer 30 against average 35 gives distance -5, shown as "-5" with
     * the good icon and the positive colour; 40 against 35 gives "+5" and the bad look. Glossy and
     * moisture are not excluded by the early return, and their own setters use the opposite sign
     * rule.
     */
    public void setValues(int customer, int average){

        if(selectIdx == INDEX_FACE_ELASTICITY || selectIdx == INDEX_FACE_SKINTONE || selectIdx == INDEX_FACE_REDNESS){
           return;
        }

        this.average = average;
        this.customer = customer;
        this.distance = customer - average;

        setCustomerAverageText(customer, average, (int)distance);

        int img_res = distance <= 0 ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        int color_res = distance <= 0 ? R.color.common_text_positive : R.color.common_text_negative ;
        int color = ContextCompat.getColor(getContext(), color_res);

        tv_title_customer.setTextColor(color);
        tv_customer.setTextColor(color);
        tv_distance_value.setTextColor(color);
    }

    /**
     * Uses the same lower-is-better rule as setValues, and adds the age text and a second state
     * icon that follows the same sign. It acts only in elasticity mode, the one mode in which
     * tv_age and iv_icon_elasticity are found.
     */
    public void setValuesElasticity(int customer, int average, int age){

        if(selectIdx != INDEX_FACE_ELASTICITY){
            return;
        }

        this.average = average;
        this.customer = customer;
        this.distance = customer - average;
        this.age = age;

        setCustomerAverageText(customer, average, (int)distance);

        int img_res = distance <= 0 ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        int color_res = distance <= 0 ? R.color.common_text_positive : R.color.common_text_negative ;
        int color = ContextCompat.getColor(getContext(), color_res);

        tv_title_customer.setTextColor(color);
        tv_customer.setTextColor(color);
        tv_distance_value.setTextColor(color);

        tv_age.setText(String.valueOf(age));

        int img_res_elasticity = distance <= 0 ? R.drawable.img_elasticity_state_good_big : R.drawable.img_elasticity_state_bad_big;
        iv_icon_elasticity.setImageResource(img_res_elasticity);
    }

    /**
     * Higher is better: a distance of 0 or more is good, so customer 60 against average 55 shows
     * "+5" in the positive colour.
     */
    public void setValuesGlossy(int customer, int average){

        if(selectIdx != INDEX_FACE_GLOSSY){
            return;
        }

        this.average = average;
        this.customer = customer;
        this.distance = customer - average;

        setCustomerAverageText(customer, average, (int)distance);

        int img_res = distance >= 0 ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        int color_res = distance >= 0 ? R.color.common_text_positive : R.color.common_text_negative ;
        int color = ContextCompat.getColor(getContext(), color_res);

        tv_title_customer.setTextColor(color);
        tv_customer.setTextColor(color);
        tv_distance_value.setTextColor(color);
    }


    /**
     * The parameters come average first, unlike the other setters. Both raw values go through
     * reverseRednessValue, and the distance is average minus customer on the converted values.
     * Example: average 153 gives 40 and customer 204 gives 20, so the distance is 20; with a
     * divider of 10 that shows the bad icon.
     */
    public void setValuesRedness(float r_average, float r_customer, int dividerRedness){

        if(selectIdx != INDEX_FACE_REDNESS){
            return;
        }

        float teg_customer = reverseRednessValue(r_customer);
        float teg_average = reverseRednessValue(r_average);

        this.customer = Math.round(teg_customer);
        this.average = Math.round(teg_average);
        this.distance = average - customer;
        this.dividerValueRedness = dividerRedness;

        // Titles and both numbers share one fixed colour; only the distance text changes with the
        // good or bad result.
        int color = ContextCompat.getColor(getContext(), R.color.common_text_blue);

        tv_title_customer.setTextColor(color);
        tv_title_average.setTextColor(color);
        tv_customer.setTextColor(color);
        tv_average.setTextColor(color);

        int img_res = distance < dividerValueRedness ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        setCustomerAverageText((int)customer, (int)average, (int)distance);

        int color_res = distance < dividerValueRedness ? R.color.common_text_positive : R.color.common_text_negative ;
        int color_value = ContextCompat.getColor(getContext(), color_res);
        tv_distance_value.setTextColor(color_value);
    }

    /**
     * The mlm values are compared as an absolute difference, so the distance text is "0" or
     * carries a plus. For example, 62 and 58 show "+4", which counts as good with a divider of 5.
     * The RGB triples colour the customer and average texts separately.
     */
    public void setValuesSkintone(int mlm_customer, int mlm_average,
                                  int r_customer, int g_customer, int b_customer,
                                  int r_average, int g_average, int b_average,
                                  int dividerSkintone){

        if(selectIdx != INDEX_FACE_SKINTONE){
            return;
        }

        this.customer = mlm_customer;
        this.average = mlm_average;
        this.distance = Math.abs(customer - average);
        this.dividerValueSkintone = dividerSkintone;

        setCustomerAverageText(mlm_customer, mlm_average, (int)distance);

        int color_customer = Color.rgb(r_customer, g_customer, b_customer);
        int color_average = Color.rgb(r_average, g_average, b_average);

        tv_title_customer.setTextColor(color_customer);
        tv_title_average.setTextColor(color_average);
        tv_customer.setTextColor(color_customer);
        tv_average.setTextColor(color_average);

        int img_res = distance < dividerValueSkintone ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        int color_res = distance < dividerValueSkintone ? R.color.common_text_positive : R.color.common_text_negative ;
        int color_value = ContextCompat.getColor(getContext(), color_res);
        tv_distance_value.setTextColor(color_value);
    }

    /**
     * Higher is better, as with glossy. It also replaces the average title text, which the
     * constructor leaves as inflated for moisture.
     */
    public void setValuesMoisture(int customer, int average){

        if(selectIdx != INDEX_FACE_MOISTURE){
            return;
        }

        this.average = average;
        this.customer = customer;
        this.distance = customer - average;

        tv_title_average.setText(getContext().getString(R.string.compare_average_view_moisture_need));

        setCustomerAverageText(customer, average, (int)distance);

        int img_res = distance >= 0 ? R.drawable.img_good_big_alpha : R.drawable.img_bad_big_alpha;
        iv_icon_face.setImageResource(img_res);

        int color_res = distance >= 0 ? R.color.common_text_positive : R.color.common_text_negative ;
        int color = ContextCompat.getColor(getContext(), color_res);

        tv_title_customer.setTextColor(color);
        tv_customer.setTextColor(color);
        tv_distance_value.setTextColor(color);
    }

    /**
     * Writes the three number texts; only the distance goes through getDisplayNumber to get its
     * sign.
     */
    private void setCustomerAverageText(int mlmCustomer, int mlmAverage, int mlmDistance){
        String customer = String.valueOf(mlmCustomer);
        String average = String.valueOf(mlmAverage);

        tv_customer.setText(customer);
        tv_average.setText(average);

        tv_distance_value.setText(getDisplayNumber(mlmDistance));
    }

    /**
     * Adds a plus only to positive values. Negatives already carry a minus from String.valueOf,
     * and zero stays "0".
     */
    private String getDisplayNumber(int mlmDistance){
        String distance = String.valueOf(mlmDistance);
        if(mlmDistance > 0){
            distance = "+" + mlmDistance;
        }
        return distance;
    }

    /**
     * Maps a value on a 0 to 255 scale in reverse onto 0 to 100, so 0 gives 100 and 255 gives 0.
     * Inputs outside 0 to 255 give results outside 0 to 100.
     */
    private int reverseRednessValue(float tegValue){
        return Math.round((255 - tegValue) / 255 * 100);
    }
}
