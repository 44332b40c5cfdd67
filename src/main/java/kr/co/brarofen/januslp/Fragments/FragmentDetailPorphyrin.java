/*
 * Assembles the porphyrin detail screen: inflate the layout, read the inherited data object, bind
 * the face, average-comparison, graph and advice views, then fill each. findId has to precede the
 * setters because they dereference the fields it assigns. The graph compares PorphyrinRatio_
 * against PP_RATIO_ values for four front-face regions, all given one shared maximum.
 */
package kr.co.brarofen.januslp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Base.BaseFragment;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.AdviceView;
import kr.co.brarofen.januslp.Views.CompareAverageView;
import kr.co.brarofen.januslp.Views.FaceView;
import kr.co.brarofen.januslp.Views.GraphWrapperView;

public class FragmentDetailPorphyrin extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;
    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_porphyrin, container, false);

        getBundleData();

        findId(v);

        setFaceView();
        setCompareAverageView();
        setGraphs();
        setAdviceView();
        setProductView(v);
        return v;
    }

    private void findId(@NonNull View v) {
        faceView = v.findViewById(R.id.face_view);
        compareAverageView = v.findViewById(R.id.compare_view);
        graphWrapperView = v.findViewById(R.id.gwv_view);
        advice_view = v.findViewById(R.id.advice_view);
    }

    private void setFaceView() {
        // Ratios reach the face view uncast, so it gets the full fractional values that the graph
        // later truncates.
        faceView.setPorphyrinValues(data.PP_RATIO_1, data.PP_RATIO_2, data.PP_RATIO_7, data.PP_RATIO_8, data.SkinAge_Porphyrin);
    }

    private void setCompareAverageView() {
        // PP_RATIO_AVG is compared with PorphyrinRatio_AVG, both cut to int.
        compareAverageView.setValues((int) data.PP_RATIO_AVG, (int) data.PorphyrinRatio_AVG);
    }

    private void setGraphs() {
        // Left null when FACE_NO matches no case, in which state it reaches getMaxValue.
        int[] pp = null;

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // PorphyrinRatio_ values fill indexes 0 to 3 and PP_RATIO_ values 4 to 7, so
                // region i uses entries i and i + 4.
                pp = new int[] {
                        (int) data.PorphyrinRatio_1, (int) data.PorphyrinRatio_2,
                        (int) data.PorphyrinRatio_7, (int) data.PorphyrinRatio_8,
                        (int) data.PP_RATIO_1, (int) data.PP_RATIO_2,
                        (int) data.PP_RATIO_7, (int) data.PP_RATIO_8,
                };
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                pp = new int[0];
                break;
        }

        // The float values are truncated to int before the maximum is taken, so 4.9 counts as 4.
        int max = getMaxValue(pp);

        // Must run before getCurrentCount below, which reports the sticks this call set up for the
        // face and category.
        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_PORPHYRIN);

        ArrayList<GraphWrapperView.GraphValue> values = new ArrayList<>();

        for (int i = 0; i < graphWrapperView.getCurrentCount(); i++) {
            values.add(new GraphWrapperView.GraphValue());
        }

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // With max 9 and pairs (6, 4), (9, 7), (3, 5), (8, 8), each stick gets the same 9
                // as its first argument; fewer than four sticks would make get throw
                // IndexOutOfBoundsException.
                values.get(0).addValueCommon(max, pp[0], pp[4]);
                values.get(1).addValueCommon(max, pp[1], pp[5]);
                values.get(2).addValueCommon(max, pp[2], pp[6]);
                values.get(3).addValueCommon(max, pp[3], pp[7]);
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                break;
        }

        graphWrapperView.setValueCommon(values);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Porphyrin);
    }
}
