/*
 * Builds the elasticity detail screen: it inflates the layout, calls the inherited getBundleData,
 * binds four child views, then pushes values from the inherited data object into each. The setters
 * must run after findId, since every one dereferences a field that findId assigns. setProductView
 * receives the root view for the remaining part of the screen.
 */
package kr.co.brarofen.januslp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.brarofen.januslp.Base.BaseFragment;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.AdviceView;
import kr.co.brarofen.januslp.Views.CompareAverageView;
import kr.co.brarofen.januslp.Views.CompareElasticityView;
import kr.co.brarofen.januslp.Views.FaceView;

public class FragmentDetailElasticity extends BaseFragment {

    public FaceView faceView;
    public CompareAverageView compareAverageView;
    public CompareElasticityView compareElasticityView;
    public AdviceView advice_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_elasticity, container, false);

        // Called before any setter reads the inherited data field.
        getBundleData();

        findId(v);

        setFaceView();
        setCompareAverageView();
        setCompareElasticityView();
        setAdviceView();
        setProductView(v);
        return v;
    }

    private void findId(@NonNull View v) {
        faceView = v.findViewById(R.id.face_view);
        compareAverageView = v.findViewById(R.id.compare_view);
        compareElasticityView = v.findViewById(R.id.compare_elasticity_view);
        advice_view = v.findViewById(R.id.advice_view);
    }

    private void setFaceView() {
        faceView.setElasticityValues(data.EL_ANGLE_7, data.EL_ANGLE_8, data.EL_ANGLE_AVG);
    }

    /**
     * Both averages are cast to int, dropping the fraction (72.6 becomes 72), while the skin-age
     * value passes through uncast.
     */
    private void setCompareAverageView() {
        compareAverageView.setValuesElasticity((int) data.EL_AVG, (int) data.Elasticity_AVG, data.SkinAge_Elasticity);
    }

    private void setCompareElasticityView() {
        // The same Elasticity_AVG is the reference for both pairs, compared once with EL_7 and
        // once with EL_8.
        compareElasticityView.setValues(
                (int) data.Elasticity_AVG, (int) data.EL_7,
                (int) data.Elasticity_AVG, (int) data.EL_8);
    }

    private void setAdviceView() {
        advice_view.setAdvice(data.Advice_Elasticity);
    }
}
