/*
 * Builds the sebum detail screen by inflating its layout, calling getBundleData, binding four
 * child views, then filling a face diagram, an average comparison, a stick graph and an advice
 * view from the inherited data object before setProductView runs. The set* steps read both data
 * and the view fields that findId assigns, so their order in onCreateView matters. The graph gets
 * per-region values only when FACE_NO is the front index; left and right faces get an empty value
 * array and default GraphValue entries.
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

public class FragmentDetailSebum extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;

    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_sebum, container, false);

        getBundleData();
        // findId must run before the set* calls below, since each of them dereferences a field it
        // assigns; moving it later would throw NullPointerException.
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
        // The four counts are passed in suffix order 1, 2, 7, 8, the same order setGraphs uses for
        // its bars.
        faceView.setSebumValues(data.SB_PP_CNT_1, data.SB_PP_CNT_2, data.SB_PP_CNT_7, data.SB_PP_CNT_8, data.SkinState_Sebum);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Sebum);
    }

    private void setCompareAverageView() {
        compareAverageView.setValues(data.SB_PP_CNT_AVG, (int)data.SebumCnt_AVG);
    }

    private void setGraphs() {
        int[] values = null;
        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Front layout: indices 0 to 3 hold the SebumCnt readings and 4 to 7 the SB_PP_CNT
                // readings, both in suffix order 1, 2, 7, 8, so values[i] pairs with values[i + 4]
                // further down.
                values = new int[8];
                values[0] = (int)data.SebumCnt_1;
                values[1] = (int)data.SebumCnt_2;
                values[2] = (int)data.SebumCnt_7;
                values[3] = (int)data.SebumCnt_8;
                values[4] = data.SB_PP_CNT_1;
                values[5] = data.SB_PP_CNT_2;
                values[6] = data.SB_PP_CNT_7;
                values[7] = data.SB_PP_CNT_8;
                break;
            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                values = new int[0];
                break;
        }
        // One maxValue is computed over all eight entries of both series, and that single value is
        // passed to every front bar.
        int maxValue = getMaxValue(values);
        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_SEBUM);

        // The list is built after addStickGraphViews so that getCurrentCount is read once the
        // views for this face and the sebum category have been requested; it holds one default
        // GraphValue per slot.
        ArrayList<GraphValue> graphValues = new ArrayList<>();
        for(int i = 0; i < graphWrapperView.getCurrentCount(); i++)
            graphValues.add(new GraphValue());

        switch(data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Bar i gets (maxValue, values[i], values[i + 4]); for example, bar 2 gets
                // SebumCnt_7 and SB_PP_CNT_7. get(0) to get(3) need getCurrentCount to be at least
                // 4, otherwise ArrayList throws IndexOutOfBoundsException.
                graphValues.get(0).addValueCommon(maxValue, values[0], values[4]);
                graphValues.get(1).addValueCommon(maxValue, values[1], values[5]);
                graphValues.get(2).addValueCommon(maxValue, values[2], values[6]);
                graphValues.get(3).addValueCommon(maxValue, values[3], values[7]);
                break;
        }

        // For left or right faces the list still holds only the default GraphValue objects, and
        // they are passed on unchanged.
        graphWrapperView.setValueCommon(graphValues);
    }
}
