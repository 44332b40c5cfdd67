/*
 * Builds the pore detail screen, binding four views after inflating its layout and reading the
 * inherited data object, then filling each from that object in a fixed order. findId must come
 * first, as the setters use the fields it fills. On the front face the graph puts four regions
 * side by side, each pairing a Pore_ value with the PR_ value of the same number under one shared
 * maximum.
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

/**
 * Implements View.OnClickListener, so this fragment can be passed wherever a click listener is
 * expected.
 */
public class FragmentDetailPore extends BaseFragment implements View.OnClickListener {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;
    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_pore, container, false);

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
        faceView.setPoreValues(data.PR_1, data.PR_2, data.PR_7, data.PR_8, data.SkinAge_Pore);
    }

    private void setCompareAverageView() {
        // Both values are truncated by the cast, so 18.9 becomes 18 before the comparison view
        // sees it.
        compareAverageView.setValues((int) data.PR_AVG, (int) data.Pore_AVG);
    }

    private void setGraphs() {
        int[] pr = null;

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // The first four entries are the Pore_ readings and the last four the PR_
                // readings, so entry i pairs with entry i + 4.
                pr = new int[] {
                        (int) data.Pore_1, (int) data.Pore_2, (int) data.Pore_7, (int) data.Pore_8,
                        (int) data.PR_1, (int) data.PR_2, (int) data.PR_7, (int) data.PR_8,
                };
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                // Side faces leave the array empty; the second switch then adds nothing to the
                // GraphValue objects.
                pr = new int[0];
                break;
        }

        // If FACE_NO fits no case, pr is still null when handed to getMaxValue.
        int max = getMaxValue(pr);

        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_PORE);

        ArrayList<GraphWrapperView.GraphValue> values = new ArrayList<>();

        for (int i = 0; i < graphWrapperView.getCurrentCount(); i++) {
            values.add(new GraphWrapperView.GraphValue());
        }

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Assumes at least four sticks exist after addStickGraphViews; with fewer, get
                // throws IndexOutOfBoundsException.
                values.get(0).addValueCommon(max, pr[0], pr[4]);
                values.get(1).addValueCommon(max, pr[1], pr[5]);
                values.get(2).addValueCommon(max, pr[2], pr[6]);
                values.get(3).addValueCommon(max, pr[3], pr[7]);
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                break;
        }

        graphWrapperView.setValueCommon(values);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Pore);
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
