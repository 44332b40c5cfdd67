/*
 * Builds the skin tone detail screen by inflating its layout, calling getBundleData, binding five
 * child views, and filling a face diagram, a colour comparison, a stick graph, a sensitivity view
 * and an advice view from the inherited data object. Six tone readings and their RGB triples are
 * always arranged in the same suffix order: 1, 2, 7, 8, 4, 6. That shared order lets an index into
 * the reading array also select the matching colour, both in the comparison view and in the graph
 * bars. Graph values are filled only when FACE_NO is the front index.
 */
package kr.co.brarofen.januslp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Base.BaseFragment;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.AdviceView;
import kr.co.brarofen.januslp.Views.CompareAverageView;
import kr.co.brarofen.januslp.Views.FaceView;
import kr.co.brarofen.januslp.Views.GraphWrapperView;
import kr.co.brarofen.januslp.Views.GraphWrapperView.GraphValue;
import kr.co.brarofen.januslp.Views.SensitivityView;

public class FragmentDetailSkinTone extends BaseFragment {
    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public SensitivityView sensitivity_view;
    public GraphWrapperView graphWrapperView;

    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_skintone, container, false);

        getBundleData();
        // Binding has to happen before the set* calls, because each one dereferences a view field
        // assigned here.
        findId(rootView);

        setFaceView();
        setCompareAverageView();
        setGraphs();
        setSensitivityView();
        setAdviceView();
        setProductView(rootView);

        return rootView;
    }
    private void findId(View rootView) {
        faceView = rootView.findViewById(R.id.face_view);
        compareAverageView = rootView.findViewById(R.id.compare_view);
        sensitivity_view = rootView.findViewById(R.id.sensitivity_view);
        graphWrapperView = rootView.findViewById(R.id.gwv_view);

        advice_view = rootView.findViewById(R.id.advice_view);
    }

    private void setFaceView() {
        // SK_C readings go in suffix order 1, 2, 7, 8, then 4, 6, followed by SkinAge_Skintone.
        faceView.setSkintoneValues(data.SK_C_1, data.SK_C_2, data.SK_C_7, data.SK_C_8, data.SK_C_4, data.SK_C_6,
                data.SkinAge_Skintone);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Skintone);
    }

    private void setCompareAverageView() {
        // values and the rows of rgb use the same suffix order 1, 2, 7, 8, 4, 6, so an index found
        // in values also picks the matching colour row; reordering one without the other would
        // pair a reading with another region's colour.
        int[] values = new int[6];
        values[0] = (int)data.SK_C_1;
        values[1] = (int)data.SK_C_2;
        values[2] = (int)data.SK_C_7;
        values[3] = (int)data.SK_C_8;
        values[4] = (int)data.SK_C_4;
        values[5] = (int)data.SK_C_6;

        // Each row holds the R, G and B components of one region, in that order.
        int[][] rgb = new int[6][3];
        rgb[0][0] = data.SK_R_1;
        rgb[0][1] = data.SK_G_1;
        rgb[0][2] = data.SK_B_1;
        rgb[1][0] = data.SK_R_2;
        rgb[1][1] = data.SK_G_2;
        rgb[1][2] = data.SK_B_2;
        rgb[2][0] = data.SK_R_7;
        rgb[2][1] = data.SK_G_7;
        rgb[2][2] = data.SK_B_7;
        rgb[3][0] = data.SK_R_8;
        rgb[3][1] = data.SK_G_8;
        rgb[3][2] = data.SK_B_8;
        rgb[4][0] = data.SK_R_4;
        rgb[4][1] = data.SK_G_4;
        rgb[4][2] = data.SK_B_4;
        rgb[5][0] = data.SK_R_6;
        rgb[5][1] = data.SK_G_6;
        rgb[5][2] = data.SK_B_6;

        // The indices returned by getMaxIndex and getMinIndex address rgb directly, so they must
        // be in 0 to 5. For example, if getMaxIndex returns 3, the colour sent for the maximum is
        // SK_R_8, SK_G_8, SK_B_8, matching values[3] = SK_C_8.
        int maxValue = getMaxValue(values);
        int minValue = getMinValue(values);

        int maxIndex = getMaxIndex(values);
        int minIndex = getMinIndex(values);

        // The argument order is: max and min readings, the RGB of the max row, the RGB of the min
        // row, then Distance_Skintone.
        compareAverageView.setValuesSkintone(maxValue, minValue,
                rgb[maxIndex][0], rgb[maxIndex][1], rgb[maxIndex][2],
                rgb[minIndex][0], rgb[minIndex][1], rgb[minIndex][2],
                data.Distance_Skintone);
    }

    private void setSensitivityView() {
        sensitivity_view.setValue(data.Sensitivity_UV);
    }

    private void setGraphs() {
        int[] values = null;
        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Unlike the paired-series screens, there is only one series of six readings here;
                // each bar takes one reading plus its colour instead of a second value.
                values = new int[6];
                values[0] = (int)data.SK_C_1;
                values[1] = (int)data.SK_C_2;
                values[2] = (int)data.SK_C_7;
                values[3] = (int)data.SK_C_8;
                values[4] = (int)data.SK_C_4;
                values[5] = (int)data.SK_C_6;
                break;
            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                values = new int[0];
                break;
        }
        // The same maxValue, taken over all six readings, is handed to every front bar.
        int maxValue = getMaxValue(values);
        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_SKINTONE);

        // The list is created after addStickGraphViews so that getCurrentCount reflects the views
        // requested for this face and the skin tone category.
        ArrayList<GraphValue> graphValues = new ArrayList<>();
        for(int i = 0; i < graphWrapperView.getCurrentCount(); i++)
            graphValues.add(new GraphValue());

        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Bar i receives values[i] with the RGB of the same suffix, for example bar 4 gets
                // SK_C_4 with SK_R_4, SK_G_4, SK_B_4. get(0) to get(5) require at least six slots.
                graphValues.get(0).addValueSkinTone(maxValue, values[0], data.SK_R_1, data.SK_G_1, data.SK_B_1);
                graphValues.get(1).addValueSkinTone(maxValue, values[1], data.SK_R_2, data.SK_G_2, data.SK_B_2);
                graphValues.get(2).addValueSkinTone(maxValue, values[2], data.SK_R_7, data.SK_G_7, data.SK_B_7);
                graphValues.get(3).addValueSkinTone(maxValue, values[3], data.SK_R_8, data.SK_G_8, data.SK_B_8);
                graphValues.get(4).addValueSkinTone(maxValue, values[4], data.SK_R_4, data.SK_G_4, data.SK_B_4);
                graphValues.get(5).addValueSkinTone(maxValue, values[5], data.SK_R_6, data.SK_G_6, data.SK_B_6);
                break;
        }

        // Entries filled through addValueSkinTone are handed to setValueSkintone, not
        // setValueCommon.
        graphWrapperView.setValueSkintone(graphValues);
    }

}
