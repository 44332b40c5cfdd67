/*
 * Builds the UV spot detail screen by inflating its layout, calling getBundleData, binding four
 * child views, and filling a face diagram, an average comparison, a stick graph and an advice view
 * from the inherited data object. Like the spot screen, it works with eight regions in suffix
 * order 1, 2, 7, 8, 4, 6, 3, 5, using the SpotUV and SP_UV fields. On the front face, setGraphs
 * builds a sixteen-entry array of two series and pairs them per bar. On side faces it still
 * requests graph views but leaves every entry at its default.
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

public class FragmentDetailUVSpot extends BaseFragment {
    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;

    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_uvspot, container, false);

        getBundleData();
        // View binding comes before the set* steps, since each one dereferences a bound field.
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
        // The SP_UV arguments follow suffix order 1, 2, 7, 8, 4, 6, 3, 5, which matches the bar
        // order in setGraphs.
        faceView.setUVSpotValues(data.SP_UV_1, data.SP_UV_2, data.SP_UV_7, data.SP_UV_8,
                data.SP_UV_4, data.SP_UV_6, data.SP_UV_3, data.SP_UV_5,
                data.SkinAge_UVSpot);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_UVSpot);
    }

    private void setCompareAverageView() {
        // SP_UV_AVG and SpotUV_AVG are each narrowed to int before reaching setValues.
        compareAverageView.setValues((int)data.SP_UV_AVG, (int)data.SpotUV_AVG);
    }

    private void setGraphs() {
        int[] values = null;
        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // The first half (0 to 7) is the SpotUV series and the second half (8 to 15) is
                // the SP_UV series, both in the same suffix order; bar i uses values[i] and
                // values[i + 8].
                values = new int[16];
                values[0] = (int)data.SpotUV_1;
                values[1] = (int)data.SpotUV_2;
                values[2] = (int)data.SpotUV_7;
                values[3] = (int)data.SpotUV_8;
                values[4] = (int)data.SpotUV_4;
                values[5] = (int)data.SpotUV_6;
                values[6] = (int)data.SpotUV_3;
                values[7] = (int)data.SpotUV_5;
                values[8] = (int)data.SP_UV_1;
                values[9] = (int)data.SP_UV_2;
                values[10] = (int)data.SP_UV_7;
                values[11] = (int)data.SP_UV_8;
                values[12] = (int)data.SP_UV_4;
                values[13] = (int)data.SP_UV_6;
                values[14] = (int)data.SP_UV_3;
                values[15] = (int)data.SP_UV_5;
                break;
            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                values = new int[0];
                break;
        }
        // A single maxValue is taken over all sixteen entries and shared by every front bar.
        int maxValue = getMaxValue(values);
        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_UVSPOT);

        // The count is read only after addStickGraphViews has requested the views for this face
        // and the UV spot category; one default GraphValue is created per slot.
        ArrayList<GraphValue> graphValues = new ArrayList<>();
        for(int i = 0; i < graphWrapperView.getCurrentCount(); i++)
            graphValues.add(new GraphValue());

        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // For example, bar 3 gets (maxValue, SpotUV_8, SP_UV_8). Indexing up to get(7)
                // requires getCurrentCount to be at least 8 on the front face.
                graphValues.get(0).addValueCommon(maxValue, values[0], values[8]);
                graphValues.get(1).addValueCommon(maxValue, values[1], values[9]);
                graphValues.get(2).addValueCommon(maxValue, values[2], values[10]);
                graphValues.get(3).addValueCommon(maxValue, values[3], values[11]);
                graphValues.get(4).addValueCommon(maxValue, values[4], values[12]);
                graphValues.get(5).addValueCommon(maxValue, values[5], values[13]);
                graphValues.get(6).addValueCommon(maxValue, values[6], values[14]);
                graphValues.get(7).addValueCommon(maxValue, values[7], values[15]);
                break;
        }

        // Side faces reach this point with default GraphValue objects only.
        graphWrapperView.setValueCommon(graphValues);
    }
}
