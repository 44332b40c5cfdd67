/*
 * Shows the glossiness detail screen by inflating its layout, reading the inherited data object
 * and feeding it to a face view, an average comparison, a stick graph, a grade view and an advice
 * view. findId has to run before the setters, which all dereference the view fields it fills. The
 * graph step picks which readings to plot from FACE_NO, asks the graph wrapper to create its
 * sticks, then gives each stick one GraphValue.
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
import kr.co.brarofen.januslp.Views.GlossyView;
import kr.co.brarofen.januslp.Views.GraphWrapperView;

public class FragmentDetailGlossy extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;
    public GlossyView glossy_view;
    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_glossy, container, false);

        getBundleData();

        findId(v);

        setFaceView();
        setCompareAverageView();
        setGraphs();
        setGlossyView();
        setAdviceView();
        setProductView(v);
        return v;
    }

    private void findId(@NonNull View v) {
        faceView = v.findViewById(R.id.face_view);
        compareAverageView = v.findViewById(R.id.compare_view);
        glossy_view = v.findViewById(R.id.glossy_view);
        graphWrapperView = v.findViewById(R.id.gwv_view);
        advice_view = v.findViewById(R.id.advice_view);
    }

    private void setFaceView() {
        faceView.setGlossyValues(data.GS_1, data.GS_2, data.GS_7, data.GS_8, data.SkinAge_Glossy);
    }

    private void setCompareAverageView() {
        compareAverageView.setValuesGlossy((int) data.GS_TX, (int) data.Avg_TX);
    }

    private void setGraphs() {
        // Stays null if FACE_NO matches none of the three cases, and that null is passed straight
        // to getMaxValue.
        int[] gs = null;

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                gs = new int[] {
                        (int) data.GS_1, (int) data.GS_2, (int) data.GS_7, (int) data.GS_8,
                };
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                // Side faces get an empty array, so the second switch adds nothing and each
                // GraphValue stays empty.
                gs = new int[0];
                break;
        }

        // One maximum over all four readings, given to every stick; with GS values 30, 55, 41 and
        // 48 it is 55.
        int max = getMaxValue(gs);

        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_GLOSSY);

        ArrayList<GraphWrapperView.GraphValue> values = new ArrayList<>();

        // One GraphValue per stick the wrapper reports after addStickGraphViews, so this must
        // follow that call.
        for (int i = 0; i < graphWrapperView.getCurrentCount(); i++) {
            values.add(new GraphWrapperView.GraphValue());
        }

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Indexes 0 to 3 assume the front layout produced at least four sticks; fewer
                // would make get throw IndexOutOfBoundsException.
                values.get(0).addValueGlossy(max, gs[0]);
                values.get(1).addValueGlossy(max, gs[1]);
                values.get(2).addValueGlossy(max, gs[2]);
                values.get(3).addValueGlossy(max, gs[3]);
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                break;
        }

        graphWrapperView.setValueGlossy(values);
    }

    private void setGlossyView() {
        glossy_view.setValue(data.Glossy_Grade);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Glossy);
    }
}
