/*
 * Shows one skin measurement on a face drawing, and the mode is fixed at construction by the
 * faceViewSelectIdx attribute. The elasticity index inflates a layout with three angle labels, and
 * dispatchDraw paints wedges and guide lines over it from the angles that setElasticityValues
 * stores. Every other index inflates eight face-area panels, a title and a result card. There a
 * setter fills an eight-slot array ordered by the AREA_ constants, then highlights the two highest
 * or lowest real slots, or draws a grade per slot for moisture. Only the view fields of the
 * inflated layout are filled, so callers must use the setters of the matching mode.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.brarofen.januslp.R;

public class FaceView extends RelativeLayout {

    /**
     * Measurement types read from faceViewSelectIdx and switched on by setVisibleArea and
     * setFaceTitle; INDEX_FACE_ELASTICITY is the only one that selects the angle layout.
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

    /**
     * Area indices also serve as slot numbers in values and in the moisture grade array, so
     * setMoistureAllDraw can pass a slot number straight to setMoistureDraw as its area.
     */
    public static final int AREA_FOREHEAD = 0;
    public static final int AREA_NOSE = 1;
    public static final int AREA_RIGHT_CHIN = 2;
    public static final int AREA_LEFT_CHIN = 3;
    public static final int AREA_RIGHT_UNDER_EYE = 4;
    public static final int AREA_LEFT_UNDER_EYE = 5;
    public static final int AREA_RIGHT_NEAR_EYE = 6;
    public static final int AREA_LEFT_NEAR_EYE = 7;

    /**
     * Sebum types pick which string setSebumValues puts in tv_age in place of an age.
     */
    public static final int SKIN_SEBUM_DRY = 0;
    public static final int SKIN_SEBUM_NEUTRAL = 1;
    public static final int SKIN_SEBUM_OILY = 2;

    /**
     * Fractions of the view width: the result card's corner radius, the guide line length and the
     * wedge radius.
     */
    public static final float RATIO_CARD_RADIUS = 0.1f;
    public static final float RATIO_WIDTH_COMMON = 0.0975f;
    public static final float RATIO_WIDTH_ARC = 0.0762f;

    /**
     * Wedge centers as fractions of canvas width and height. Both Y ratios are equal, and drawArc
     * relies on that when it bounds the left wedge.
     */
    public static final float RATIO_LEFT_ARC_START_X = 0.3140f;
    public static final float RATIO_RIGHT_ARC_START_X = 0.6859f;
    public static final float RATIO_LEFT_ARC_START_Y = 0.3222f;
    public static final float RATIO_RIGHT_ARC_START_Y = 0.3222f;

    public Context context;
    public View view;
    /**
     * Read once in the constructor to choose the layout and again on every dispatchDraw, so
     * changing it later does not re-inflate.
     */
    public int selectIdx = 0;
    public Paint linePaint;
    public Paint anglePaint;
    /**
     * Stroke width of linePaint in pixels, since getDimension converts the attribute and the 2f
     * default is used as is.
     */
    public float thickness = 0f;
    public float cardRadius = 0f;
    /**
     * Angles in degrees, drawn by drawArc; the left-hand wedge uses rightAngle and the right-hand
     * wedge uses leftAngle.
     */
    public float rightAngle = 0f;
    public float leftAngle = 0f;
    public float avgAngle = 0f;
    /**
     * The last eight-slot array built by a setter; sentinel values fill the slots for areas a
     * measurement lacks.
     */
    public float[] values;

    public TextView tv_face_age_title;

    public CardView card_age;
    public TextView tv_age;

    public TextView tv_rightAngle;
    public TextView tv_leftAngle;
    public TextView tv_avgAngle;

    public ConstraintLayout cl_forehead;
    public ConstraintLayout cl_nose;
    public ConstraintLayout cl_rightChin;
    public ConstraintLayout cl_leftChin;
    public ConstraintLayout cl_rightUnderEye;
    public ConstraintLayout cl_leftUnderEye;
    public ConstraintLayout cl_rightNearEye;
    public ConstraintLayout cl_leftNearEye;

    public TextView tv_forehead;
    public TextView tv_nose;
    public TextView tv_rightChin;
    public TextView tv_leftChin;
    public TextView tv_rightUnderEye;
    public TextView tv_leftUnderEye;
    public TextView tv_rightNearEye;
    public TextView tv_leftNearEye;

    public FaceView(Context context) {
        this(context, null);
    }

    public FaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // selectIdx defaults to pore and the line thickness to 2.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FaceView);
        selectIdx = typedArray.getInteger(R.styleable.FaceView_faceViewSelectIdx, INDEX_FACE_PORE);
        thickness = typedArray.getDimension(R.styleable.FaceView_faceViewThickness, 2f);
        // The TypedArray goes back to the pool here, so both attributes have to be read before
        // this line.
        typedArray.recycle();
        if (selectIdx != INDEX_FACE_ELASTICITY) {
            // Because the view is inflated with attachToRoot false, the root's layout params are
            // not applied; MATCH_PARENT params are set before addView below.
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_face, this, false);
            findIdNormal();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_elasticity_face, this, false);
            findIdElasticity();

            // Paints are created only in elasticity mode, which is the only mode in which
            // dispatchDraw calls drawArc.
            linePaint = new Paint();
            anglePaint = new Paint();
            linePaint.setAntiAlias(true);
            anglePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(thickness);
            linePaint.setColor(context.getResources().getColor(R.color.face_elasticity_line));
            anglePaint.setColor(context.getResources().getColor(R.color.face_elasticity_angle));
        }
        // For the elasticity index neither switch has a case, so the area and title fields that
        // findIdNormal would fill, left null in this mode, are never touched.
        setVisibleArea(selectIdx);
        setFaceTitle(selectIdx);

        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
    }

    private void findIdNormal() {
        cl_forehead = view.findViewById(R.id.cl_forehead);
        cl_nose = view.findViewById(R.id.cl_nose);
        cl_rightChin = view.findViewById(R.id.cl_right_chin);
        cl_leftChin = view.findViewById(R.id.cl_left_chin);
        cl_rightUnderEye = view.findViewById(R.id.cl_right_under_eye);
        cl_leftUnderEye = view.findViewById(R.id.cl_left_under_eye);
        cl_rightNearEye = view.findViewById(R.id.cl_right_near_eye);
        cl_leftNearEye = view.findViewById(R.id.cl_left_near_eye);

        card_age = view.findViewById(R.id.card_age);
        tv_forehead = view.findViewById(R.id.tv_forehead);
        tv_nose = view.findViewById(R.id.tv_nose);
        tv_rightChin = view.findViewById(R.id.tv_right_chin);
        tv_leftChin = view.findViewById(R.id.tv_left_chin);
        tv_rightUnderEye = view.findViewById(R.id.tv_right_under_eye);
        tv_leftUnderEye = view.findViewById(R.id.tv_left_under_eye);
        tv_rightNearEye = view.findViewById(R.id.tv_right_near_eye);
        tv_leftNearEye = view.findViewById(R.id.tv_left_near_eye);
        tv_face_age_title = view.findViewById(R.id.tv_face_age_title);
        tv_age = view.findViewById(R.id.tv_age);
    }

    private void findIdElasticity() {
        tv_rightAngle = view.findViewById(R.id.tv_right_angle);
        tv_leftAngle = view.findViewById(R.id.tv_left_angle);
        tv_avgAngle = view.findViewById(R.id.tv_avg_angle);
    }

    /**
     * The radius is computed from the laid-out width, for example 600 px gives 60 px. getWidth is
     * 0 before layout, so this is called from dispatchDraw.
     */
    private void setCardRadius() {
        float radius = getWidth() * RATIO_CARD_RADIUS;
        card_age.setRadius(radius);
    }

    // Returns the indices of the largest and second largest values, or null for fewer than two values.
    private int[] getMaxIndexUntilSecond(float[] array) {
        if(array.length < 2)
            return null;
        float max = -Float.MAX_VALUE;
        float second = -Float.MAX_VALUE;
        int maxIdx = -1;
        int secondIdx = -1;
        // The scan runs from the last slot to the first, and the <= tests make ties go to the
        // lower index. For example, {5, 9, 3, 9} returns {1, 3}. Padded slots are visited first
        // and take the starting places, but two real values above -Float.MAX_VALUE push them out.
        for(int i = array.length-1; i >= 0; i--) {
            float cur = array[i];
            // Each value first replaces the runner-up if it is not smaller than it. If it also
            // reaches the max, the swap below moves it to first place and the old max to second.
            if(second <= cur) {
                second = cur;
                secondIdx = i;
            }
            if(max <= cur) {
                float temp = max;
                max = second;
                second = temp;

                int tempIdx = maxIdx;
                maxIdx = secondIdx;
                secondIdx = tempIdx;
            }
        }
        return new int[] {maxIdx, secondIdx};
    }

    // Returns the indices of the smallest and second smallest values, or null for fewer than two values.
    private int[] getMinIndexUntilSecond(float[] array) {
        if(array.length < 2)
            return null;
        float min = Float.MAX_VALUE;
        float second = Float.MAX_VALUE;
        int minIdx = -1;
        int secondIdx = -1;
        // This mirrors the max search. For glossy values {12, 8, 15, 8} padded with
        // Float.MAX_VALUE, it returns {1, 3}, the nose and the left chin.
        for(int i = array.length-1; i >= 0; i--) {
            float cur = array[i];
            if(cur <= second) {
                second = cur;
                secondIdx = i;
            }
            if(cur <= min) {
                float temp = min;
                min = second;
                second = temp;

                int tempIdx = minIdx;
                minIdx = secondIdx;
                secondIdx = tempIdx;
            }
        }
        return new int[] {minIdx, secondIdx};
    }

    /**
     * Grade 0 is below lowerBound, 1 up to and including upperBound, 2 above it; e.g. bounds 30
     * and 60 grade 30 as 1, 60 as 1 and 61 as 2.
     */
    private int[] getMoistureGrade(float lowerBound, float upperBound, float[] array) {
        int[] resArray = new int[array.length];
        for(int i = 0; i < array.length; i++) {
            resArray[i] = (array[i] < lowerBound) ? 0 : (array[i] <= upperBound) ? 1 : 2;
        }
        return resArray;
    }

    /**
     * Indices outside 0..7 fall through without effect. No method here sets a panel back to its
     * plain background, so highlights from an earlier setter call stay.
     */
    private void setWeeknessDraw(int idx) {
        switch (idx) {
            case AREA_FOREHEAD:
                cl_forehead.setBackground(context.getDrawable(R.drawable.img_face_forehead_on));
                break;

            case AREA_NOSE:
                cl_nose.setBackground(context.getDrawable(R.drawable.img_face_nose_on));
                break;

            case AREA_RIGHT_CHIN:
                cl_rightChin.setBackground(context.getDrawable(R.drawable.img_face_chin_right_on));
                break;

            case AREA_LEFT_CHIN:
                cl_leftChin.setBackground(context.getDrawable(R.drawable.img_face_chin_left_on));
                break;

            case AREA_RIGHT_UNDER_EYE:
                cl_rightUnderEye.setBackground(context.getDrawable(R.drawable.img_face_undereye_right_on));
                break;

            case AREA_LEFT_UNDER_EYE:
                cl_leftUnderEye.setBackground(context.getDrawable(R.drawable.img_face_undereye_left_on));
                break;

            case AREA_RIGHT_NEAR_EYE:
                cl_rightNearEye.setBackground(context.getDrawable(R.drawable.img_face_neareye_right_on));
                break;

            case AREA_LEFT_NEAR_EYE:
                cl_leftNearEye.setBackground(context.getDrawable(R.drawable.img_face_neareye_left_on));
                break;
        }

    }

    /**
     * A null result from the index helpers is skipped. Otherwise each listed area is highlighted,
     * so {1, 3} lights the nose and the left chin.
     */
    private void setWeeknessAllDraw(int[] idx) {
        if(idx != null) {
            for(int i = 0; i < idx.length; i++) {
                setWeeknessDraw(idx[i]);
            }
        }
    }

    /**
     * Only forehead and chin panels have moisture drawables. Other areas, and grades outside 0..2,
     * leave the background as it is.
     */
    private void setMoistureDraw(int area, int grade) {
        switch (area) {
            case AREA_FOREHEAD:
                switch (grade) {
                    case 0: cl_forehead.setBackground(context.getDrawable(R.drawable.img_face_moisture_forehead_0)); break;
                    case 1: cl_forehead.setBackground(context.getDrawable(R.drawable.img_face_moisture_forehead_1)); break;
                    case 2: cl_forehead.setBackground(context.getDrawable(R.drawable.img_face_moisture_forehead_2)); break;
                }
                break;

            case AREA_RIGHT_CHIN:
                switch (grade) {
                    case 0: cl_rightChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_right_chin_0)); break;
                    case 1: cl_rightChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_right_chin_1)); break;
                    case 2: cl_rightChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_right_chin_2)); break;
                }
                break;

            case AREA_LEFT_CHIN:
                switch (grade) {
                    case 0: cl_leftChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_left_chin_0)); break;
                    case 1: cl_leftChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_left_chin_1)); break;
                    case 2: cl_leftChin.setBackground(context.getDrawable(R.drawable.img_face_moisture_left_chin_2)); break;
                }
                break;
        }
    }

    private void setMoistureAllDraw(int[] grades) {
        if(grades != null) {
            for(int i = 0; i < grades.length; i++) {
                // The slot number is used as the area, so grades must follow the AREA_ order.
                setMoistureDraw(i, grades[i]);
            }
        }
    }

    /**
     * Elasticity has no case and no title view, so nothing is set for it.
     */
    private void setFaceTitle(int type) {
        switch (type) {
            case INDEX_FACE_PORE: tv_face_age_title.setText(R.string.face_title_pore); break;
            case INDEX_FACE_WRINKLE: tv_face_age_title.setText(R.string.face_title_wrinkle); break;
            case INDEX_FACE_SPOT: tv_face_age_title.setText(R.string.face_title_spot); break;
            case INDEX_FACE_UVSPOT: tv_face_age_title.setText(R.string.face_title_uvspot); break;
            case INDEX_FACE_SKINTONE: tv_face_age_title.setText(R.string.face_title_skintone); break;
            case INDEX_FACE_REDNESS: tv_face_age_title.setText(R.string.face_title_redness); break;
            case INDEX_FACE_GLOSSY: tv_face_age_title.setText(R.string.face_title_glossy); break;
            case INDEX_FACE_SEBUM: tv_face_age_title.setText(R.string.face_title_sebum); break;
            case INDEX_FACE_PORPHYRIN: tv_face_age_title.setText(R.string.face_title_porphyrin); break;
            case INDEX_FACE_MOISTURE: tv_face_age_title.setText(R.string.face_title_moisture); break;
        }
    }

    /**
     * Hides the panels a measurement has no value for. Spot and UV spot have no case and keep all
     * eight panels. This needs the fields from findIdNormal, so it applies only to a
     * non-elasticity view.
     */
    public void setVisibleArea(int type) {
        switch (type) {
            case INDEX_FACE_PORE:
            case INDEX_FACE_REDNESS:
            case INDEX_FACE_GLOSSY:
            case INDEX_FACE_SEBUM:
            case INDEX_FACE_PORPHYRIN:
                cl_leftUnderEye.setVisibility(GONE);
                cl_rightUnderEye.setVisibility(GONE);
                cl_leftNearEye.setVisibility(GONE);
                cl_rightNearEye.setVisibility(GONE);
                break;
            case INDEX_FACE_WRINKLE:
                cl_nose.setVisibility(GONE);
                cl_leftChin.setVisibility(GONE);
                cl_rightChin.setVisibility(GONE);
                // Wrinkle reuses the eye panels, so their labels are replaced with these letters.
                tv_rightUnderEye.setText("B");
                tv_leftUnderEye.setText("C");
                tv_rightNearEye.setText("D");
                tv_leftNearEye.setText("E");
                break;
            case INDEX_FACE_MOISTURE:
                cl_nose.setVisibility(GONE);
                cl_leftUnderEye.setVisibility(GONE);
                cl_rightUnderEye.setVisibility(GONE);
                cl_leftNearEye.setVisibility(GONE);
                cl_rightNearEye.setVisibility(GONE);
                // Moisture shows only the forehead and the chins, and the chin labels are replaced
                // with these letters.
                tv_rightChin.setText("B");
                tv_leftChin.setText("C");
                break;
            case INDEX_FACE_SKINTONE:
                cl_leftNearEye.setVisibility(GONE);
                cl_rightNearEye.setVisibility(GONE);
                break;
        }
    }

    /**
     * Each setter fills all eight areas; areas the measurement lacks are padded with
     * -Float.MAX_VALUE for max search or Float.MAX_VALUE for min search so they rank last, then the
     * two extreme areas are highlighted.
     */
    public void setPoreValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = -Float.MAX_VALUE;

        // With forehead 40, nose 70, right chin 55 and left chin 30 this gives {1, 2}, which
        // lights the nose and the right chin. tv_age then shows the age as plain digits.
        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setWrinkleValues(float foreheadVal, float rightUnderEyeVal, float leftUnderEyeVal, float rightNearEyeVal,
                                 float leftNearEyeVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        // Here the nose and chins are padded, and the four eye areas and the forehead compete.
        values[AREA_NOSE] = -Float.MAX_VALUE;
        values[AREA_RIGHT_CHIN] = -Float.MAX_VALUE;
        values[AREA_LEFT_CHIN] = -Float.MAX_VALUE;
        values[AREA_RIGHT_UNDER_EYE] = rightUnderEyeVal;
        values[AREA_LEFT_UNDER_EYE] = leftUnderEyeVal;
        values[AREA_RIGHT_NEAR_EYE] = rightNearEyeVal;
        values[AREA_LEFT_NEAR_EYE] = leftNearEyeVal;

        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setGlossyValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = Float.MAX_VALUE;
        values[AREA_LEFT_UNDER_EYE] = Float.MAX_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = Float.MAX_VALUE;

        // Glossy highlights the two lowest areas, so the padding is Float.MAX_VALUE rather than
        // -Float.MAX_VALUE.
        setWeeknessAllDraw(getMinIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setRednessValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = -Float.MAX_VALUE;

        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setSpotValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal,
                              float rightUnderEyeVal, float leftUnderEyeVal, float rightNearEyeVal, float leftNearEyeVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = rightUnderEyeVal;
        values[AREA_LEFT_UNDER_EYE] = leftUnderEyeVal;
        values[AREA_RIGHT_NEAR_EYE] = rightNearEyeVal;
        values[AREA_LEFT_NEAR_EYE] = leftNearEyeVal;

        // All eight slots hold real values, so any two areas can light.
        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setUVSpotValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal,
                                float rightUnderEyeVal, float leftUnderEyeVal, float rightNearEyeVal, float leftNearEyeVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = rightUnderEyeVal;
        values[AREA_LEFT_UNDER_EYE] = leftUnderEyeVal;
        values[AREA_RIGHT_NEAR_EYE] = rightNearEyeVal;
        values[AREA_LEFT_NEAR_EYE] = leftNearEyeVal;

        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setSkintoneValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal,
                                  float rightUnderEyeVal, float leftUnderEyeVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = rightUnderEyeVal;
        values[AREA_LEFT_UNDER_EYE] = leftUnderEyeVal;
        // Only the near-eye slots are padded, and the lowest two of the six remaining slots are
        // highlighted.
        values[AREA_RIGHT_NEAR_EYE] = Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = Float.MAX_VALUE;

        setWeeknessAllDraw(getMinIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setPorphyrinValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal, int age) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = -Float.MAX_VALUE;

        setWeeknessAllDraw(getMaxIndexUntilSecond(values));
        tv_age.setText(String.valueOf(age));
    }

    public void setSebumValues(float foreheadVal, float noseVal, float rightChinVal, float leftChinVal, int sebumType) {
        values = new float[8];
        values[AREA_FOREHEAD] = foreheadVal;
        values[AREA_NOSE] = noseVal;
        values[AREA_RIGHT_CHIN] = rightChinVal;
        values[AREA_LEFT_CHIN] = leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_UNDER_EYE] = -Float.MAX_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = -Float.MAX_VALUE;
        values[AREA_LEFT_NEAR_EYE] = -Float.MAX_VALUE;

        setWeeknessAllDraw(getMaxIndexUntilSecond(values));

        // An unknown sebumType matches no case and leaves tv_age as it was.
        switch (sebumType) {
            case SKIN_SEBUM_DRY: tv_age.setText(getContext().getString(R.string.face_sebum_dry)); break;
            case SKIN_SEBUM_NEUTRAL: tv_age.setText(getContext().getString(R.string.face_sebum_neutral)); break;
            case SKIN_SEBUM_OILY: tv_age.setText(getContext().getString(R.string.face_sebum_oily)); break;
        }
    }

    public void setMoistureValues(float foreheadVal, float rightChinVal, float leftChinVal, float lowerBound, float upperBound, int age) {
        values = new float[8];
        // The cast truncates toward zero before grading, so 60.9 with an upper bound of 60 becomes
        // 60 and grades 1.
        values[AREA_FOREHEAD] = (int) foreheadVal;
        // Float.MIN_VALUE is the smallest positive float. These slots still get a grade, but
        // setMoistureDraw has no case for their areas, so they draw nothing.
        values[AREA_NOSE] = Float.MIN_VALUE;
        values[AREA_RIGHT_CHIN] = (int) rightChinVal;
        values[AREA_LEFT_CHIN] = (int) leftChinVal;
        values[AREA_RIGHT_UNDER_EYE] = Float.MIN_VALUE;
        values[AREA_LEFT_UNDER_EYE] = Float.MIN_VALUE;
        values[AREA_RIGHT_NEAR_EYE] = Float.MIN_VALUE;
        values[AREA_LEFT_NEAR_EYE] = Float.MIN_VALUE;

        setMoistureAllDraw(getMoistureGrade(lowerBound, upperBound, values));
        tv_age.setText(String.valueOf(age));
    }

    /**
     * Angles are kept for dispatchDraw, and the view is invalidated so the arcs show them.
     */
    public void setElasticityValues(float rightAngleVal, float leftAngleVal, float avgAngle) {
        rightAngle = rightAngleVal;
        leftAngle = leftAngleVal;
        this.avgAngle = avgAngle;
        // Schedules a redraw, so dispatchDraw runs drawArc again with the new angles.
        invalidate();

        // U+02DA is appended after the float's string form, so 12.5 becomes "12.5˚".
        String rightAngleText = rightAngleVal + "\u02da";
        String leftAngleText = leftAngleVal + "\u02da";
        String avgAngleText = avgAngle + "\u02da";

        tv_rightAngle.setText(rightAngleText);
        tv_leftAngle.setText(leftAngleText);
        tv_avgAngle.setText(avgAngleText);
    }

    // Draws the angle wedge and guide lines around the left and right arc centers.
    private void drawArc(Canvas canvas) {
        // For a 1000 by 800 canvas, line is 97.5, the radius is 76.2, the left center is (314,
        // 257.76) and the right center is (685.9, 257.76).
        final float maxWidth = canvas.getWidth();
        final float maxHeight = canvas.getHeight();
        final float line = maxWidth * RATIO_WIDTH_COMMON;
        final float circleRadius = maxWidth * RATIO_WIDTH_ARC;

        double coefficient = 0;

        final float leftCoreX = maxWidth * RATIO_LEFT_ARC_START_X;
        final float leftCoreY = maxHeight * RATIO_LEFT_ARC_START_Y;
        float leftArcStartX = leftCoreX - circleRadius;
        float leftArcTopY = leftCoreY - circleRadius;
        float leftArcLeftX = leftCoreX - line;

        final float rightCoreX = maxWidth * RATIO_RIGHT_ARC_START_X;
        final float rightCoreY = maxHeight * RATIO_RIGHT_ARC_START_Y;
        float rightArcLeftX = rightCoreX - circleRadius;
        float rightArcTopY = rightCoreY - circleRadius;
        float rightArcRightX = rightCoreX + line;

        // The wedge starts at 180 degrees, pointing left. Its negative sweep turns
        // counterclockwise on screen, which is downward since y grows down. The bottom edge uses
        // rightCoreY, which equals leftCoreY while the two Y ratios are the same.
        canvas.drawArc(leftArcStartX, leftArcTopY, leftCoreX + circleRadius, rightCoreY + circleRadius, 180f, -rightAngle, true, anglePaint);
        // The fixed guides run one line length to the left of the center and one line length
        // straight down.
        canvas.drawLine(leftCoreX, leftCoreY, leftArcLeftX, leftCoreY, linePaint);
        canvas.drawLine(leftCoreX, leftCoreY, leftCoreX, leftCoreY + line, linePaint);

        // Degrees are converted to radians. The cosine moves the end point left and the sine moves
        // it down, so rightAngle 30 on the example canvas ends at about (229.6, 306.5), on the
        // wedge's edge.
        coefficient = Math.cos(rightAngle * Math.PI / 180.0);
        float rightDrawX = (float) (leftCoreX - line * coefficient);
        coefficient = Math.sin(rightAngle * Math.PI / 180.0);
        float rightDrawY = (float) (leftCoreY + line * coefficient);

        canvas.drawLine(leftCoreX, leftCoreY, rightDrawX, rightDrawY, linePaint);

        // The mirrored wedge starts at 0 degrees, pointing right, and its positive sweep turns
        // clockwise, also downward, by leftAngle.
        canvas.drawArc(rightArcLeftX, rightArcTopY, rightCoreX + circleRadius, rightCoreY + circleRadius, 0f, leftAngle, true, anglePaint);
        canvas.drawLine(rightCoreX, rightCoreY, rightArcRightX, rightCoreY, linePaint);
        canvas.drawLine(rightCoreX, rightCoreY, rightCoreX, rightCoreY + line, linePaint);

        coefficient = Math.cos(leftAngle * Math.PI / 180.0);
        // Here the cosine moves the end point right, so leftAngle 30 ends at about (770.3, 306.5).
        float leftDrawX = (float) (rightCoreX + line * coefficient);
        coefficient = Math.sin(leftAngle * Math.PI / 180.0);
        float leftDrawY = (float) (rightCoreY + line * coefficient);

        canvas.drawLine(rightCoreX, rightCoreY, leftDrawX, leftDrawY, linePaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the wedges and lines appear above them. Overriding
        // dispatchDraw lets this run even though a ViewGroup skips onDraw by default when it has
        // no background.
        super.dispatchDraw(canvas);
        if(selectIdx == INDEX_FACE_ELASTICITY)
            drawArc(canvas);

        // Nothing in this class assigns cardRadius, so unless it is set from outside, the card
        // radius is recomputed on every draw.
        if(selectIdx != INDEX_FACE_ELASTICITY && cardRadius == 0f)
            setCardRadius();
    }

}
