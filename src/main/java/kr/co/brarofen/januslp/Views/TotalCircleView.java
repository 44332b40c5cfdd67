/*
 * Shows six skin measures as a circle graph plus, for each measure, a face icon, a warning icon
 * and a coloured label. A caller passes the six values and a list of warned indexes to setValues.
 * setValues forwards the values to the graph and then restyles every row. Rows are matched to
 * values only by array position, so all the arrays share one fixed order.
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

public class TotalCircleView extends RelativeLayout {
    public ImageView facePore, faceWrinkle, faceElasticity, faceSpot, faceUVSpot, faceSkintone;
    public ImageView warnPore, warnWrinkle, warnElasticity, warnSpot, warnUVSpot, warnSkintone;
    public TextView tv_circle_pore, tv_circle_wrinkle, tv_circle_elasticity, tv_circle_spot, tv_circle_uvspot, tv_circle_skintone;
    public CircleGraphView graphView;
    public float valuePore, valueWrinkle, valueElasticity, valueSpot, valueUVSpot, valueSkintone;
    /**
     * Values in the order pore, wrinkle, elasticity, spot, UV spot, skin tone; index i here
     * matches index i in faces, warns and texts.
     */
    public float[] valuesArr;
    /**
     * Positions 0–5 in that same order whose warning icon is shown; null until setValues runs.
     */
    public int[] warnIdxs;
    public ImageView[] warns;
    public ImageView[] faces;
    public TextView[] texts;

    public TotalCircleView(Context context) {
        this(context, null);
    }

    public TotalCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, so its layout params can be set to fill this view before it
        // is added as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_total_circle_graph_view, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // Lookups run on the inflated tree before it is added, and the arrays built there fix the
        // index order that every set* helper relies on.
        findId(view);
        addView(view);
    }

    private void findId(View v) {
        graphView = v.findViewById(R.id.cgv_graph);
        facePore = v.findViewById(R.id.iv_face_pore);
        faceWrinkle = v.findViewById(R.id.iv_face_wrinkle);
        faceElasticity = v.findViewById(R.id.iv_face_elasticity);
        faceSpot = v.findViewById(R.id.iv_face_spot);
        faceUVSpot = v.findViewById(R.id.iv_face_uvspot);
        faceSkintone = v.findViewById(R.id.iv_face_skintone);
        // This order must stay pore, wrinkle, elasticity, spot, UV spot, skin tone to line up with
        // valuesArr built in setValues.
        faces = new ImageView[]{facePore, faceWrinkle, faceElasticity, faceSpot, faceUVSpot, faceSkintone};
        warnPore = v.findViewById(R.id.iv_warn_pore);
        warnWrinkle = v.findViewById(R.id.iv_warn_wrinkle);
        warnElasticity = v.findViewById(R.id.iv_warn_elasticity);
        warnSpot = v.findViewById(R.id.iv_warn_spot);
        warnUVSpot = v.findViewById(R.id.iv_warn_uvspot);
        warnSkintone = v.findViewById(R.id.iv_warn_skintone);
        warns = new ImageView[]{warnPore, warnWrinkle, warnElasticity, warnSpot, warnUVSpot, warnSkintone};
        tv_circle_pore = v.findViewById(R.id.tv_circle_pore);
        tv_circle_wrinkle = v.findViewById(R.id.tv_circle_wrinkle);
        tv_circle_elasticity = v.findViewById(R.id.tv_circle_elasticity);
        tv_circle_spot = v.findViewById(R.id.tv_circle_spot);
        tv_circle_uvspot = v.findViewById(R.id.tv_circle_uvspot);
        tv_circle_skintone = v.findViewById(R.id.tv_circle_skintone);
        texts = new TextView[]{tv_circle_pore, tv_circle_wrinkle, tv_circle_elasticity, tv_circle_spot, tv_circle_uvspot, tv_circle_skintone};
    }

    private void setFaces() {
        int faceRes;
        for (int i = 0; i < faces.length; i++) {
            // Zero or below counts as good and anything above as bad: a value of 0 shows
            // img_good_small, while 0.5 shows img_bad_small.
            if (valuesArr[i] <= 0) faceRes = R.drawable.img_good_small;
            else faceRes = R.drawable.img_bad_small;
            faces[i].setImageResource(faceRes);
        }
    }

    private void setTexts() {
        int color;
        for (int i = 0; i < texts.length; i++) {
            // Uses the same threshold as setFaces, so each label's colour agrees with its face
            // icon: the positive colour for values at or below 0.
            if (valuesArr[i] <= 0)  color = ContextCompat.getColor(getContext(), R.color.common_text_positive);
            else color= ContextCompat.getColor(getContext(), R.color.common_text_negative);
            texts[i].setTextColor(color);
        }
    }

    private void setWarns() {
        int visibility;
        for (int i = 0; i < warns.length; i++) {
            boolean isWarned = false;
            // Linear search for i in warnIdxs. Duplicates change nothing, and entries outside 0–5
            // match no row: warnIdxs {1, 7} shows only the wrinkle warning and hides the other
            // five. An empty array hides all six, and a null one throws NullPointerException.
            for (int j = 0; j < warnIdxs.length; j++)
                if (warnIdxs[j] == i)
                    isWarned = true;
            if (isWarned) visibility = View.VISIBLE;
            else visibility = View.GONE;
            warns[i].setVisibility(visibility);
        }
    }

    /**
     * Stores the values, then passes them to the graph and refreshes all three icon and text
     * rows; valuesArr and warnIdxs must be set before the set* helpers run, since they read those
     * fields.
     */
    public void setValues(float valuePore,
                          float valueWrinkle,
                          float valueElasticity,
                          float valueSpot,
                          float valueUVSpot,
                          float valueSkintone,
                          int[] warnIdxs) {
        this.valuePore = valuePore;
        this.valueWrinkle = valueWrinkle;
        this.valueElasticity = valueElasticity;
        this.valueSpot = valueSpot;
        this.valueUVSpot = valueUVSpot;
        this.valueSkintone = valueSkintone;
        this.warnIdxs = warnIdxs;
        // Rebuilt on each call so the helpers read the new values rather than the previous call's.
        valuesArr = new float[]{valuePore, valueWrinkle, valueElasticity, valueSpot, valueUVSpot, valueSkintone};
        graphView.setValues(valuePore, valueWrinkle, valueElasticity, valueSpot, valueUVSpot, valueSkintone);
        setFaces();
        setWarns();
        setTexts();
    }
}
