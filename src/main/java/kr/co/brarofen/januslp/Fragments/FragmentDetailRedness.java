/*
 * Shows the redness detail screen by inflating its layout, reading the inherited data object and
 * binding face, average-comparison, graph and advice views. findId runs first so the setters,
 * which each dereference a bound view, find their fields set. Only one series is graphed here: the
 * four FLUSH_ readings of the front face, each sent with the shared maximum.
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

public class FragmentDetailRedness extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;
    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_redness, container, false);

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
        faceView.setRednessValues(data.FLUSH_1, data.FLUSH_2, data.FLUSH_7, data.FLUSH_8,
                data.SkinAge_Redness);
    }

    private void setCompareAverageView() {
        // The two GB_FLUSH_ values are truncated to int, while Distance_Redness is passed without
        // a cast.
        compareAverageView.setValuesRedness((int) data.GB_FLUSH_AVG, (int) data.GB_FLUSH_REF,
                data.Distance_Redness);
    }

    private void setGraphs() {
        // Remains null if FACE_NO is none of the listed cases and is then passed to getMaxValue.
        int[] flush = null;

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                flush = new int[] {
                        (int) data.FLUSH_1, (int) data.FLUSH_2, (int) data.FLUSH_7, (int) data.FLUSH_8,
                };
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                flush = new int[0];
                break;
        }

        // The highest of the truncated FLUSH_ readings, e.g. 12.7, 20.2, 9.9 and 15.0 give 12, 20,
        // 9 and 15 and a maximum of 20.
        int max = getMaxValue(flush);

        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_REDNESS);

        ArrayList<GraphWrapperView.GraphValue> values = new ArrayList<>();

        // Count comes from the wrapper after addStickGraphViews, giving one GraphValue per stick.
        for (int i = 0; i < graphWrapperView.getCurrentCount(); i++) {
            values.add(new GraphWrapperView.GraphValue());
        }

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Needs at least four sticks for the front face; fewer would make get throw
                // IndexOutOfBoundsException.
                values.get(0).addValueRedness(max, flush[0]);
                values.get(1).addValueRedness(max, flush[1]);
                values.get(2).addValueRedness(max, flush[2]);
                values.get(3).addValueRedness(max, flush[3]);
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                // Side faces add nothing, so every GraphValue reaches setValueRedness empty.
                break;
        }

        graphWrapperView.setValueRedness(values);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Redness);
    }
}
