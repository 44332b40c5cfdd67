/*
 * Tests TotalResultActivity showing the stored demo1 result, opened the way MainActivity's sebum
 * tile opens it. setUp must store the result before Main is built, so that both screens find a
 * current result. The intent Main starts is then replayed into the total screen. One test checks
 * each view against demo1's values; the other checks that tapping a product hands it to
 * RecommendActivity and closes the screen.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Activitys.TotalResultActivity;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Views.TotalCircleView;

@RunWith(RobolectricTestRunner.class)
public class TotalResultActivityTest {
    /**
     * Built anew in each setUp, so no test sees another's scroll or taps.
     */
    private TotalResultActivity total;

    /** Stores demo1 and opens the total screen the way MainActivity's sebum tile does. */
    @Before
    public void setUp() throws Exception {
        TestSupport.storeResult("demo1", 1700000000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sebum tile click makes Main start TotalResultActivity; replaying that intent gives
        // the screen the same extras.
        main.category_sebum.performClick();
        total = Robolectric.buildActivity(TotalResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs work posted during setup, such as the scroll that the first test checks.
        TestSupport.idle();
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheStoredResultAndScrollsToSebumAndMoisture() {
        // demo1: circles 42.5, -35, -20, 28, -10, -15 (pore, wrinkle, elasticity, spot, uvspot, skintone); warnings 0,3.
        TotalCircleView circle = total.tcv_view;
        // The graph values, faces and warns all use the order pore, wrinkle, elasticity, spot,
        // uvspot, skintone.
        float[] values = {circle.graphView.valuePore, circle.graphView.valueWrinkle, circle.graphView.valueElasticity,
                circle.graphView.valueSpot, circle.graphView.valueUVSpot, circle.graphView.valueSkintone};
        float[] expected = {42.5f, -35f, -20f, 28f, -10f, -15f};
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], values[i], 0f);
            // demo1 warns at indexes 0 and 3, pore and spot; only those get the bad face and a
            // visible warning.
            boolean bad = i == 0 || i == 3;
            assertEquals("face " + i, bad ? R.drawable.img_bad_small : R.drawable.img_good_small, image(circle.faces[i]));
            assertEquals("warn " + i, bad ? View.VISIBLE : View.GONE, circle.warns[i].getVisibility());
        }

        assertEquals(R.drawable.img_age_1, image(total.tsv_view.iv_age));
        assertEquals(R.drawable.img_now_2, image(total.tsv_view.iv_now));
        assertEquals(R.drawable.img_white_2, image(total.tsv_view.iv_white));

        assertEquals(R.drawable.img_main_sebum_o, image(total.category_sebum.img_icon_category));
        assertEquals(total.getString(R.string.category_view_moisture_good), total.category_moisture.rwttv_view.getText().toString());
        assertEquals(3.5f, total.stg_view.horizontalGrade, 0f);
        assertEquals(-1.5f, total.stg_view.verticalGrade, 0f);

        for (int grade = 0; grade < 5; grade++) {
            // Exactly one grade marker is visible, grade 2, which matches the img_total_olympic_2
            // drawable checked next.
            assertEquals(grade == 2 ? View.VISIBLE : View.GONE, total.sov_view.ivGrades[grade].getVisibility());
        }
        assertEquals(R.drawable.img_total_olympic_2, image(total.sov_view.iv_grade_select));
        // The age text is the number followed by the resource suffix, e.g. "27" plus the age word.
        assertEquals("27" + total.getString(R.string.skin_olympic_view_age), total.sov_view.tv_age_select.getText().toString());

        // Balance 1 (good on the right), distance 6 on the left.
        assertEquals(total.getString(R.string.balance_view_good), total.bv_view.tv_balance_right.getText().toString());
        assertEquals(total.getString(R.string.balance_view_bad), total.bv_view.tv_balance_left.getText().toString());
        assertEquals("+6", total.bv_view.tv_distance_left.getText().toString());

        // demo1 lists three products for this screen.
        assertEquals(3, total.product_view.getRecyclerView().getAdapter().getItemCount());
        // A scroll offset above zero shows the screen moved down from the top when opened from the
        // sebum tile.
        assertTrue(total.scv_total_wrapper.getScrollY() > 0);
    }

    @Test
    public void productTapOpensRecommendAndCloses() {
        TestSupport.tap(total.product_view.getRecyclerView(), 0);
        Intent next = shadowOf(total).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 is product 101, sent as the Serializable "PRODUCT" extra.
        assertEquals(101, ((Gson_product) next.getSerializableExtra("PRODUCT")).productID);
        // The total screen finishes once it has opened RecommendActivity.
        assertTrue(total.isFinishing());
    }
}
