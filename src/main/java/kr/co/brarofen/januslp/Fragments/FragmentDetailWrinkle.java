/*
 * Builds the wrinkle detail screen by inflating its layout, calling getBundleData, binding four
 * child views, and filling a face diagram, an average comparison, a stick graph and an advice view
 * from the inherited data object. Five regions are used, in suffix order 1, 4, 6, 3, 5, shared by
 * the face view and the graph bars. For the front face, setGraphs packs the Wrinkle and WR series
 * into one ten-entry array and gives each bar one value from each series under a shared maxValue.
 * Side faces get graph views with default values.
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

public class FragmentDetailWrinkle extends BaseFragment {
    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;

    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_wrinkle, container, false);

        getBundleData();
        // The set* calls that follow depend on the fields findId assigns, so this order must be
        // kept.
        findId(rootView);

        setFaceView();
        setCompareAverageView();
        setGraphs();
        setAdviceView();
        setProductView(rootView);

        return rootView;
    }
    private void findId(View rootView) {
        faceView = rootView.findViewById(R.id.face_view);
        compareAverageView = rootView.findViewById(R.id.compare_view);
        graphWrapperView = rootView.findViewById(R.id.gwv_view);

        advice_view = rootView.findViewById(R.id.advice_view);
    }

    private void setFaceView() {
        // WR readings go in suffix order 1, 4, 6, 3, 5, followed by SkinAge_Wrinkle; setGraphs
        // uses the same order.
        faceView.setWrinkleValues(data.WR_1, data.WR_4, data.WR_6,
                data.WR_3, data.WR_5, data.SkinAge_Wrinkle);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Wrinkle);
    }

    private void setCompareAverageView() {
        // Both averages are cast to int before being passed.
        compareAverageView.setValues((int)data.WR_AVG, (int)data.Wrinkle_AVG);
    }

    private void setGraphs() {
        int[] values = null;
        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Indices 0 to 4 hold the Wrinkle series and 5 to 9 the WR series, both in order
                // 1, 4, 6, 3, 5, so values[i] pairs with values[i + 5].
                values = new int[10];
                values[0] = (int)data.Wrinkle_1;
                values[1] = (int)data.Wrinkle_4;
                values[2] = (int)data.Wrinkle_6;
                values[3] = (int)data.Wrinkle_3;
                values[4] = (int)data.Wrinkle_5;
                values[5] = (int)data.WR_1;
                values[6] = (int)data.WR_4;
                values[7] = (int)data.WR_6;
                values[8] = (int)data.WR_3;
                values[9] = (int)data.WR_5;
                break;
            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                values = new int[0];
                break;
        }
        // maxValue is computed once over all ten entries and reused for every front bar.
        int maxValue = getMaxValue(values);
        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_WRINKLE);

        ArrayList<GraphValue> graphValues = new ArrayList<>();
        // The list is sized after addStickGraphViews, so it follows the view count for this face
        // and the wrinkle category.
        for(int i = 0; i < graphWrapperView.getCurrentCount(); i++)
            graphValues.add(new GraphValue());

        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // For example, bar 1 gets (maxValue, Wrinkle_4, WR_4). get(0) to get(4) need at
                // least five slots, or IndexOutOfBoundsException is thrown.
                graphValues.get(0).addValueCommon(maxValue, values[0], values[5]);
                graphValues.get(1).addValueCommon(maxValue, values[1], values[6]);
                graphValues.get(2).addValueCommon(maxValue, values[2], values[7]);
                graphValues.get(3).addValueCommon(maxValue, values[3], values[8]);
                graphValues.get(4).addValueCommon(maxValue, values[4], values[9]);
                break;
        }

        // For left or right faces the list holds only unfilled default GraphValue objects.
        graphWrapperView.setValueCommon(graphValues);
    }
}
