/*
 * Fills the moisture detail screen: after inflating its layout and reading the inherited data
 * object, it binds a face view, an average comparison, a stick graph and an advice view. findId
 * runs before the setters because each setter uses a view field it assigns. For the front face the
 * graph puts three pairs of Moi_ and MOISTURE_ readings on separate sticks, with Moi_11 and Moi_12
 * sent to every stick.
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

public class FragmentDetailMoisture extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public GraphWrapperView graphWrapperView;
    public AdviceView advice_view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_moisture, container, false);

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
        // Values pass to the face view uncast, unlike the graph, which truncates them to int.
        faceView.setMoistureValues(data.MOISTURE_1, data.MOISTURE_7, data.MOISTURE_8,
                                    data.Moi_11, data.Moi_12, data.SkinAge_Moisture);
    }

    private void setCompareAverageView() {
        compareAverageView.setValuesMoisture((int) data.MOISTURE_AVG, (int) data.Moi_AVG);
    }

    private void setGraphs() {
        int[] moi = null;

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Laid out as three Moi_ readings followed by the three matching MOISTURE_
                // readings, so index i pairs with index i + 3.
                moi = new int[] {
                        (int) data.Moi_1, (int) data.Moi_7, (int) data.Moi_8,
                        (int) data.MOISTURE_1, (int) data.MOISTURE_7, (int) data.MOISTURE_8,
                };
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                moi = new int[0];
                break;
        }

        // Taken over all six entries, so both series share one maximum; for 40, 52, 47, 61, 38 and
        // 50 it is 61.
        int max = getMaxValue(moi);

        graphWrapperView.addStickGraphViews(data.FACE_NO, GraphWrapperView.INDEX_FACE_MOISTURE);

        ArrayList<GraphWrapperView.GraphValue> values = new ArrayList<>();

        // Sized from the wrapper after addStickGraphViews, since only that call sets how many
        // sticks exist.
        for (int i = 0; i < graphWrapperView.getCurrentCount(); i++) {
            values.add(new GraphWrapperView.GraphValue());
        }

        switch (data.FACE_NO) {
            case GraphWrapperView.INDEX_FACE_FRONT:
                // Each stick gets the shared max, the same Moi_11 and Moi_12, and one pair: Moi_1
                // with MOISTURE_1, then 7 and 8; this needs at least three sticks or get throws
                // IndexOutOfBoundsException.
                values.get(0).addValueMoisture(max, (int) data.Moi_11, (int) data.Moi_12, moi[0],
                        moi[3]);
                values.get(1).addValueMoisture(max, (int) data.Moi_11, (int) data.Moi_12, moi[1],
                        moi[4]);
                values.get(2).addValueMoisture(max, (int) data.Moi_11, (int) data.Moi_12, moi[2],
                        moi[5]);
                break;

            case GraphWrapperView.INDEX_FACE_LEFT:
            case GraphWrapperView.INDEX_FACE_RIGHT:
                break;
        }

        graphWrapperView.setValueMoisture(values);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Moisture);
    }
}
