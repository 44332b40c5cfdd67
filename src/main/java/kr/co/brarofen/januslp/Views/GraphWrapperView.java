/*
 * Builds a row of equal-width bar graphs inside a ConstraintLayout and fills them with measurement
 * values. addStickGraphViews picks an item layout and a bar count from the face and category,
 * inflates that many bars chained left to right, and wraps each in a GraphViewHolder; the
 * constructor runs it once with the face and category read from XML attributes. A caller then
 * passes one GraphValue per bar, in bar order, to the setter that matches the category. That
 * setter writes the numbers, moves each bar's guideline and picks its background. The current
 * face, category and bar count stay in fields for later queries.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;

import kr.co.brarofen.januslp.R;

public class GraphWrapperView extends ConstraintLayout{

    public int currentCategory;
    public int currentFace;
    /**
     * INDEX_FACE_PORE is used as a category, while FRONT, LEFT and RIGHT are faces. Face and
     * category values overlap (FRONT and WRINKLE are both 1), so a value's meaning comes only from
     * which parameter of addStickGraphViews or the lookup methods receives it.
     */
    public static final int INDEX_FACE_PORE = 0;
    public static final int INDEX_FACE_FRONT = 1;
    public static final int INDEX_FACE_LEFT = 2;
    public static final int INDEX_FACE_RIGHT = 3;

    public static final int INDEX_FACE_WRINKLE = 1;
    public static final int INDEX_FACE_SPOT = 3;
    public static final int INDEX_FACE_UVSPOT = 4;
    public static final int INDEX_FACE_SKINTONE = 5;
    public static final int INDEX_FACE_REDNESS = 6;
    public static final int INDEX_FACE_GLOSSY = 7;
    public static final int INDEX_FACE_SEBUM = 8;
    public static final int INDEX_FACE_PORPHYRIN = 9;
    public static final int INDEX_FACE_MOISTURE = 10;

    public static final int DEFAULT_CODE = 65;

    /**
     * Bars per graph on the front face, by category; the COUNT_LR values below are for the left
     * and right faces. getLayoutCount reads these, and the chosen count also fixes how many
     * GraphValue entries the setters accept.
     */
    public static final int COUNT_FRONT_SKINTONE = 6;
    public static final int COUNT_FRONT_REDNESS = 4;
    public static final int COUNT_FRONT_GLOSSY = 4;

    public static final int COUNT_FRONT_PORE = 4;
    public static final int COUNT_FRONT_WRINKLE = 5;
    public static final int COUNT_FRONT_SPOT = 8;
    public static final int COUNT_FRONT_UVSPOT = 8;
    public static final int COUNT_FRONT_SEBUM = 4;
    public static final int COUNT_FRONT_PORPHYRIN = 4;
    public static final int COUNT_FRONT_MOISTURE = 3;

    public static final int COUNT_LR_PORE = 3;
    public static final int COUNT_LR_WRINKLE = 3;
    public static final int COUNT_LR_SPOT = 5;
    public static final int COUNT_LR_UVSPOT = 5;
    public static final int COUNT_LR_SEBUM = 3;
    public static final int COUNT_LR_SKINTONE = 4;
    public static final int COUNT_LR_REDNESS = 3;
    public static final int COUNT_LR_GLOSSY = 3;
    public static final int COUNT_LR_MOISTURE = 3;
    public static final int COUNT_LR_PORPHYRIN = 3;

    /**
     * Share of the guideline range that a value equal to maxValue reaches; getCurrentHeightRatio
     * scales by it, so a full value gives a guideline percent of 0.2 rather than 0.
     */
    public float MAX_GUIDE_RATIO = 0.8f;
    public static final float MAX_GUIDE_HEIGHT = 0.2f;

    /**
     * Number of bars built by the last addStickGraphViews call; it is 0 when face or category
     * matched no layout.
     */
    public int currentCount;

    /**
     * Plain holder for one bar's numbers. Each addValue helper sets only the fields its setter
     * reads, and the rest keep their earlier or default 0 values, so fill an object with the
     * helper that matches the setter you call.
     */
    public static class GraphValue{
        public int maxValue;
        public int dividerLow, dividerHigh;
        public int average, customer;
        public int colorR, colorB, colorG;

        public void addValueCommon(int maxValue, int average, int customer){
            this.maxValue = maxValue;
            this.average = average;
            this.customer = customer;
        }
        public void addValueSkinTone(int maxValue, int customer, int red, int green, int blue){
            this.maxValue = maxValue;
            this.customer = customer;
            colorR = red;
            colorG = green;
            colorB = blue;
        }
        public void addValueRedness(int maxValue, int customer){
            this.maxValue = maxValue;
            this.customer = customer;
        }
        public void addValueGlossy(int maxValue, int customer){
            this.maxValue = maxValue;
            this.customer = customer;
        }
        /**
         * dividerLow and dividerHigh set the band that setValueMoisture uses to choose a negative,
         * neutral or positive background.
         */
        public void addValueMoisture(int maxValueGraph,
                                int dividerLow, int dividerHigh,
                                int resultAverage, int resultCustomer){
            this.maxValue = maxValueGraph;
            this.dividerLow = dividerLow;
            this.dividerHigh = dividerHigh;
            this.average = resultAverage;
            this.customer = resultCustomer;
        }
    }

    public ArrayList<GraphValue> values;

    /**
     * Bars in left-to-right order; arrHolders keeps their holders at the same indices. Both lists
     * are replaced on every addStickGraphViews call.
     */
    public ArrayList<View> arrGraphViews;
    public ArrayList<GraphViewHolder> arrHolders;

    public GraphWrapperView(Context context) {
        this(context, null);
    }

    /**
     *
     * @param face : GraphWrapperView.INDEX_FACE_FRONT, INDEX_FACE_LEFT or INDEX_FACE_RIGHT
     * @param category : GraphWrapperView.INDEX_FACE_PORE .. INDEX_FACE_MOISTURE
     */
    public void addStickGraphViews(int face, int category){
        // Drops the bars from any earlier call, so a rebuild never stacks a new row onto the old
        // one.
        removeAllViews();

        arrGraphViews = new ArrayList<>();
        arrHolders = new ArrayList<>();

        // When face is not FRONT, LEFT or RIGHT, or the category is unknown, both lookups return
        // 0. The loop below then runs no times and the view stays empty.
        int layoutGraph = getLayoutCategory(face, category);
        int layoutCount = getLayoutCount(face, category);

        currentFace = face;
        currentCategory = category;
        currentCount = layoutCount;

        for (int i=0;i<layoutCount;i++){
            // Inflated without a parent; the ConstraintLayout params are built by hand below and
            // set before addView.
            View v = LayoutInflater.from(getContext()).inflate(layoutGraph, null, false);
            // A generated id is needed because the next bar's leftToRight constraint refers to
            // this bar's id.
            v.setId(View.generateViewId());
            arrGraphViews.add(v);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
            // Each bar takes an equal share of the parent width; with 4 bars this is 0.25.
            lp.matchConstraintPercentWidth = 1.0f / layoutCount;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // The first bar anchors to the parent's left edge; each later bar hangs off the
            // previous bar, and UNSET clears the unused constraint.
            lp.leftToLeft = i == 0 ?
                    ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
            lp.leftToRight = i == 0 ?
                    ConstraintLayout.LayoutParams.UNSET : arrGraphViews.get(i - 1).getId();

            v.setLayoutParams(lp);
            addView(v);

            // The holder looks up only the child views this category uses.
            GraphViewHolder holder = new GraphViewHolder(v, category);
            arrHolders.add(holder);

            // Section labels run A, B, C... by position, starting from DEFAULT_CODE.
            holder.tv_section.setText(Character.toString((char) (DEFAULT_CODE + i)));

        }
    }

    public int getCurrentCategory(){
        return currentCategory;
    }

    public int getCurrentCount(){
        return currentCount;
    }

    public int getCurrentFace(){
        return currentFace;
    }

    /**
     * Maps a value to a guideline percent: result/max is scaled by MAX_GUIDE_RATIO and subtracted
     * from 1. For result 50 and max 100, 0.5 × 0.8 = 0.4, which gives 0.6. A result of 0 gives
     * 1.0, a value equal to max gives 0.2, and values above max go below 0.2.
     */
    private float getCurrentHeightRatio(float result, float max){
        float cal = result / max;
        cal *= MAX_GUIDE_RATIO;
        return 1 - cal;
    }

    /**
     * Shows the customer value, sets its guideline, and paints a vertical gradient from the bar's
     * RGB colour at the top to white. It does nothing if either list is null or if the sizes
     * differ, so values must come in bar order with exactly currentCount entries.
     */
    public void setValueSkintone(ArrayList<GraphValue> values){
        if (arrHolders != null && values != null){
            if (arrHolders.size() != values.size()){
                return;
            }
            for (int i=0;i<values.size();i++){
                GraphViewHolder holder = arrHolders.get(i);
                GraphValue value = values.get(i);

                holder.tv_customer.setText(String.valueOf(value.customer));

                holder.guide_customer.setGuidelinePercent(getCurrentHeightRatio(value.customer, value.maxValue));

                // Color.rgb takes each channel in the range 0–255.
                int color = Color.rgb(value.colorR, value.colorG, value.colorB);
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, Color.WHITE});
                gd.setShape(GradientDrawable.RECTANGLE);
                holder.iv_graph_customer.setBackground(gd);

            }

        }
    }

    /**
     * Changes only the customer text and guideline, which every holder type looks up; the same
     * size rule applies.
     */
    public void setValueGlossy(ArrayList<GraphValue> values){
        if (arrHolders != null && values != null){
            if (arrHolders.size() != values.size()){
                return;
            }
            for (int i=0;i<values.size();i++){
                GraphViewHolder holder = arrHolders.get(i);
                GraphValue value = values.get(i);

                holder.tv_customer.setText(String.valueOf(value.customer));

                holder.guide_customer.setGuidelinePercent(getCurrentHeightRatio(value.customer, value.maxValue));

            }

        }
    }

    /**
     * Has the same effect as setValueGlossy, with the same size rule.
     */
    public void setValueRedness(ArrayList<GraphValue> values){
        if (arrHolders != null && values != null){
            if (arrHolders.size() != values.size()){
                return;
            }
            for (int i=0;i<values.size();i++){
                GraphViewHolder holder = arrHolders.get(i);
                GraphValue value = values.get(i);

                holder.tv_customer.setText(String.valueOf(value.customer));

                holder.guide_customer.setGuidelinePercent(getCurrentHeightRatio(value.customer, value.maxValue));

            }

        }
    }

    /**
     * Needs holders that looked up the average views; the skintone, redness and glossy holders do
     * not.
     */
    public void setValueMoisture(ArrayList<GraphValue> values){
        if (arrHolders != null && values != null){
            if (arrHolders.size() != values.size()){
                return;
            }
            for (int i=0;i<values.size();i++){
                GraphViewHolder holder = arrHolders.get(i);
                GraphValue value = values.get(i);

                holder.tv_average.setText(String.valueOf(value.average));
                holder.tv_customer.setText(String.valueOf(value.customer));

                holder.guide_average.setGuidelinePercent(getCurrentHeightRatio(value.average, value.maxValue));
                holder.guide_customer.setGuidelinePercent(getCurrentHeightRatio(value.customer, value.maxValue));

                int bgId = R.drawable.bg_gradient_moisture_negative;
                // Below dividerLow is negative, from dividerLow up to dividerHigh inclusive is
                // neutral, and above that is positive. With dividers 30 and 60, a customer value
                // of 60 is neutral and 61 is positive.
                if (value.customer < value.dividerLow)
                    bgId = R.drawable.bg_gradient_moisture_negative;
                else if (value.customer <= value.dividerHigh)
                    bgId = R.drawable.bg_gradient_moisture_neutral;
                else
                    bgId = R.drawable.bg_gradient_moisture_positive;

                holder.iv_graph_customer.setBackgroundResource(bgId);
            }

        }
    }

    /**
     * Made for pore, wrinkle, spot, UV spot, sebum and porphyrin bars, the only holders that look
     * up iv_icon_face. It sets both values and both guidelines, then picks the background and face
     * icon from customer minus average.
     */
    public void setValueCommon(ArrayList<GraphValue> values){
        if (arrHolders != null && values != null){
            if (arrHolders.size() != values.size()){
                return;
            }
            for (int i=0;i<values.size();i++){
                GraphViewHolder holder = arrHolders.get(i);
                GraphValue value = values.get(i);

                holder.tv_average.setText(String.valueOf(value.average));
                holder.tv_customer.setText(String.valueOf(value.customer));

                holder.guide_average.setGuidelinePercent(getCurrentHeightRatio(value.average, value.maxValue));
                holder.guide_customer.setGuidelinePercent(getCurrentHeightRatio(value.customer, value.maxValue));

                int difference = value.customer - value.average;
                // A customer value at or below the average counts as good. Customer 40 against
                // average 50 gives −10, so the positive gradient and the good icon; equal values
                // also count as good.
                int bgId = difference <= 0 ? R.drawable.bg_gradient_positive : R.drawable.bg_gradient_negative;

                holder.iv_graph_customer.setBackgroundResource(bgId);

                int iconFaceId = difference <= 0 ? R.drawable.img_good_small : R.drawable.img_bad_small;
                holder.iv_icon_face.setImageResource(iconFaceId);
            }

        }
    }

    /**
     * Caches the child views of one inflated bar. Views the category does not use stay null, which
     * is why each setValue method fits only certain categories.
     */
    private class GraphViewHolder{

        public View view;

        public ImageView iv_icon_face;
        public ImageView iv_graph_average, iv_graph_customer;
        public TextView tv_average, tv_customer;
        public TextView tv_section;

        public Guideline guide_average, guide_customer;

        public GraphViewHolder(View v, int category){
            view = v;

            // An unknown category leaves every field null. addStickGraphViews never builds a
            // holder in that case, because the count is then 0.
            switch (category){
                case INDEX_FACE_PORE:
                case INDEX_FACE_WRINKLE:
                case INDEX_FACE_SPOT:
                case INDEX_FACE_UVSPOT:
                case INDEX_FACE_SEBUM:
                case INDEX_FACE_PORPHYRIN:{
                    iv_icon_face = v.findViewById(R.id.iv_icon_face);
                    iv_graph_average = v.findViewById(R.id.iv_graph_average);
                    iv_graph_customer = v.findViewById(R.id.iv_graph_customer);

                    tv_average = v.findViewById(R.id.tv_average);
                    tv_customer = v.findViewById(R.id.tv_customer);

                    tv_section = v.findViewById(R.id.tv_section);

                    guide_average = v.findViewById(R.id.guide_graph_max_average);
                    guide_customer = v.findViewById(R.id.guide_graph_max_customer);
                }break;

                case INDEX_FACE_SKINTONE:
                case INDEX_FACE_REDNESS:
                case INDEX_FACE_GLOSSY:{
                    iv_graph_customer = v.findViewById(R.id.iv_graph_customer);
                    tv_customer = v.findViewById(R.id.tv_customer);
                    tv_section = v.findViewById(R.id.tv_section);
                    guide_customer = v.findViewById(R.id.guide_graph_max_customer);
                }break;

                case INDEX_FACE_MOISTURE:{
                    iv_graph_average = v.findViewById(R.id.iv_graph_average);
                    iv_graph_customer = v.findViewById(R.id.iv_graph_customer);

                    tv_average = v.findViewById(R.id.tv_average);
                    tv_customer = v.findViewById(R.id.tv_customer);

                    tv_section = v.findViewById(R.id.tv_section);

                    guide_average = v.findViewById(R.id.guide_graph_max_average);
                    guide_customer = v.findViewById(R.id.guide_graph_max_customer);
                }break;
            }
        }
    }

    /**
     * Returns the item layout for a category when face is FRONT, LEFT or RIGHT, with the same
     * layout for all three faces. Spot and UV spot share a layout, as do pore, sebum and
     * porphyrin. The cases have no break, so any other face drops through every later face check
     * and ends at return 0.
     */
    private int getLayoutCategory(int face, int category){
        switch (category){
            case INDEX_FACE_REDNESS:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_redness_graph;
                    }
                }
            }
            case INDEX_FACE_GLOSSY:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_glossy_graph;
                    }
                }
            }
            case INDEX_FACE_WRINKLE:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_wrinkle_graph;
                    }
                }
            }
            case INDEX_FACE_SPOT:
            case INDEX_FACE_UVSPOT:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_spot_uvspot_graph;
                    }
                }
            }
            case INDEX_FACE_PORE:
            case INDEX_FACE_SEBUM:
            case INDEX_FACE_PORPHYRIN:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_pore_sebum_porphyrin_graph;
                    }
                }
            }case INDEX_FACE_MOISTURE:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_moisture_graph;
                    }
                }
            }
            case INDEX_FACE_SKINTONE:{
                switch (face){
                    case INDEX_FACE_FRONT:
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return R.layout.item_detail_skintone_graph;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A front face gets the category's COUNT_FRONT value and left or right gets its COUNT_LR
     * value. Redness and glossy both use the redness counts, so glossy has 4 bars on the front and
     * 3 on each side. As in getLayoutCategory, a face outside the three falls through to return 0.
     */
    private int getLayoutCount(int face, int category){
        switch (category){
            case INDEX_FACE_REDNESS:
            case INDEX_FACE_GLOSSY:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_REDNESS;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_REDNESS;
                    }
                }
            }case INDEX_FACE_WRINKLE:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_WRINKLE;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_WRINKLE;
                    }
                }
            }
            case INDEX_FACE_SPOT:
            case INDEX_FACE_UVSPOT:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_SPOT;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_SPOT;
                    }
                }
            }
            case INDEX_FACE_PORE:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_PORE;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_PORE;
                    }
                }
            }
            case INDEX_FACE_SEBUM:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_SEBUM;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_SEBUM;
                    }
                }
            }
            case INDEX_FACE_PORPHYRIN:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_PORPHYRIN;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_PORPHYRIN;
                    }
                }
            }
            case INDEX_FACE_MOISTURE:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_MOISTURE;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_MOISTURE;
                    }
                }
            }
            case INDEX_FACE_SKINTONE:{
                switch (face){
                    case INDEX_FACE_FRONT:{
                        return COUNT_FRONT_SKINTONE;
                    }
                    case INDEX_FACE_LEFT:
                    case INDEX_FACE_RIGHT:{
                        return COUNT_LR_SKINTONE;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Both attributes default to 0, which is not a face value. Without initCurrentFace the view
     * therefore starts with no bars until addStickGraphViews is called with a real face.
     */
    public GraphWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GraphWrapperView);
        currentFace = a.getInteger(R.styleable.GraphWrapperView_initCurrentFace, 0);
        currentCategory = a.getInteger(R.styleable.GraphWrapperView_initCurrentCategory, 0);

        a.recycle();

        addStickGraphViews(currentFace, currentCategory);
    }
}
