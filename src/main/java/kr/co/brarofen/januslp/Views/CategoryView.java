/*
 * Renders a category badge made of an icon, an optional warning icon and a tilted text label whose
 * wording and tilt colour come from a category and a state. The constructor reads the initial
 * category, state and warning flag from XML attributes. Each public setter stores one of these and
 * re-runs setApplyOption, which recomputes the whole display from all three fields. State integers
 * are read per category, so the same number means off/on, a sebum level or a moisture level
 * depending on selectedCategory.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import kr.co.brarofen.januslp.R;

public class CategoryView extends RelativeLayout {
    /**
     * Generic off/on states; for most categories only STATE_OFF shows the off image and any other
     * value shows the on image.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    // sebum state
    public static final int STATE_SEBUM_D = 0;
    public static final int STATE_SEBUM_N = 1;
    public static final int STATE_SEBUM_O = 2;

    // moisture state
    public static final int STATE_MOISTURE_NOT_ENOUGH = 0;
    /**
     * The sebum and moisture constants reuse 0 to 2, overlapping STATE_OFF and STATE_ON; only the
     * category branch in setApplyOption decides which meaning applies.
     */
    public static final int STATE_MOISTURE_GOOD = 1;
    public static final int STATE_MOISTURE_ENOUGH = 2;

    // category - int values
    public static final int CATEGORY_PORE = 0;
    public static final int CATEGORY_WRINKLE = 1;
    public static final int CATEGORY_ELASTICITY = 2;
    public static final int CATEGORY_SEBUM = 3;
    public static final int CATEGORY_SPOT = 4;
    public static final int CATEGORY_UVSPOT = 5;
    public static final int CATEGORY_SKINTONE = 6;
    public static final int CATEGORY_MOISTURE = 7;

    /**
     * Assigning these public fields directly does not refresh the view; the setters store the
     * value and then redraw from all three.
     */
    public int selectedCategory;
    public int selectedState;
    public boolean selectedWarnState;

    public ImageView img_icon_category;
    public ImageView img_icon_warn;
    public RatioWishTiltTextView rwttv_view;


    private void findId(View view) {
        img_icon_category = view.findViewById(R.id.img_icon_category);
        img_icon_warn = view.findViewById(R.id.img_icon_warn);
        rwttv_view = view.findViewById(R.id.rwttv_view);
    }

    /**
     * 맨 처음 View 그려질 때
     */
    public CategoryView(Context context) {this(context, null);}

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the CategoryView styleable; missing attributes fall back to pore, STATE_OFF and no
        // warning.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CategoryView);
        selectedCategory = attributes.getInteger(R.styleable.CategoryView_categoryViewCategory, CATEGORY_PORE);
        selectedState = attributes.getInteger(R.styleable.CategoryView_categoryViewState, STATE_OFF);
        selectedWarnState = attributes.getBoolean(R.styleable.CategoryView_categoryViewWarn, false);
        // The TypedArray is recycled once its three values have been copied into fields.
        attributes.recycle();

        // Inflated without attaching, so findId and the initial styling work on the detached tree
        // before addView inserts it as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_view, this, false);

        findId(view);
        // Auto-size is configured before setApplyOption assigns the label's first text.
        setAutoSizeMode(rwttv_view);
        setApplyOption();

        addView(view);
    }

    /**
     * apply selections to view
     */
    private void setApplyOption() {
        // Stays 0 when the category matches none of the eight constants, or when a sebum state is
        // outside 0 to 2. In that case 0 is what gets passed to setImageResource.
        int mainImage = 0;
        switch (selectedCategory) {
            case CATEGORY_PORE:
                // Any state other than STATE_OFF, including a sebum or moisture value, selects the
                // on image.
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_pore_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_pore_on;
                }

                rwttv_view.setText(R.string.category_view_pore);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltPore));
                break;

            case CATEGORY_WRINKLE:
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_wrinkle_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_wrinkle_on;
                }

                rwttv_view.setText(R.string.category_view_wrinkle);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltWrinkle));
                break;

            case CATEGORY_ELASTICITY:
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_elasticity_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_elasticity_on;
                }

                rwttv_view.setText(R.string.category_view_elasticity);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltElasticity));
                break;

            case CATEGORY_SEBUM:
                // Sebum is the only category whose label and tilt colour depend on the state; an
                // unknown state sets neither, so the label keeps whatever an earlier call set.
                switch (selectedState) {
                    case STATE_SEBUM_D:
                        mainImage = R.drawable.img_main_sebum_d;

                        rwttv_view.setText(R.string.category_view_sebum_d);
                        rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltSebum_d));
                        break;

                    case STATE_SEBUM_N:
                        mainImage = R.drawable.img_main_sebum_n;

                        rwttv_view.setText(R.string.category_view_sebum_n);
                        rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltSebum_n));
                        break;

                    case STATE_SEBUM_O:
                        mainImage = R.drawable.img_main_sebum_o;

                        rwttv_view.setText(R.string.category_view_sebum_o);
                        rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltSebum_o));
                        break;
                }
                break;

            case CATEGORY_SPOT:
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_spot_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_spot_on;
                }

                rwttv_view.setText(R.string.category_view_spot);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltSpot));
                break;

            case CATEGORY_UVSPOT:
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_uvspot_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_uvspot_on;
                }

                rwttv_view.setText(R.string.category_view_uvspot);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltUVSpot));
                break;

            case CATEGORY_SKINTONE:
                switch (selectedState) {
                    case STATE_OFF:
                        mainImage = R.drawable.img_main_skintone_off;
                        break;
                    default:
                        mainImage = R.drawable.img_main_skintone_on;
                }

                rwttv_view.setText(R.string.category_view_skintone);
                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltSkintone));
                break;

            case CATEGORY_MOISTURE:
                // Moisture uses one image for every state and always sets its tilt colour; only
                // the label depends on the state, and an unknown state leaves the previous label
                // text.
                mainImage = R.drawable.img_main_moisture;
                switch (selectedState) {
                    case STATE_MOISTURE_NOT_ENOUGH:
                        rwttv_view.setText(R.string.category_view_moisture_not_enough);
                        break;

                    case STATE_MOISTURE_GOOD:
                        rwttv_view.setText(R.string.category_view_moisture_good);
                        break;

                    case STATE_MOISTURE_ENOUGH:
                        rwttv_view.setText(R.string.category_view_moisture_enough);
                        break;
                }

                rwttv_view.setTiltColor(ContextCompat.getColor(getContext(), R.color.tiltMoisture));
                break;
        }

        img_icon_category.setImageResource(mainImage);

        // When the flag is false the warning icon is set to GONE, so it takes no space in the
        // layout rather than merely being invisible.
        int warnIconState = View.VISIBLE;
        if (!selectedWarnState) {
            warnIconState = View.GONE;
        }
        img_icon_warn.setVisibility(warnIconState);
    }

    /**
     * autoResize
     */
    private void setAutoSizeMode(TextView setTextView){
        // On API 26 and later the platform auto-size methods are called; older versions go through
        // TextViewCompat with the same settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Uniform auto-size between 1 and 255 dip in 1 dip steps, so the label text scales to
            // fit the view's bounds.
            setTextView.setAutoSizeTextTypeUniformWithConfiguration(1, 255, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(setTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(setTextView, 1, 255, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    /**
     * set category
     */
    public void setCategory(int category){
        // Each setter redraws at once, so changing category and state takes two passes, and the
        // first pass reads the old state. For example, setCategory(CATEGORY_SEBUM) while the state
        // is 1 first shows the sebum N label.
        this.selectedCategory = category;
        setApplyOption();
    }

    /**
     * set state
     */
    public void setState(int state){
        selectedState = state;
        setApplyOption();
    }

    /**
     * set warn
     */
    public void setWarn(boolean setWarn){
        selectedWarnState = setWarn;
        setApplyOption();
    }
}
