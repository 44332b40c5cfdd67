/*
 * Checks the detail screen against the stored demo1 result. setUp stores demo1 and opens
 * MainActivity. Each test then reaches DetailResultActivity the way a user does, by clicking a
 * main tile and building the activity from the intent that the click started. page turns the pager
 * to one index and looks up that page's fragment by its "android:switcher:<pager id>:<index>" tag,
 * so the per-page checks read the views of the page actually shown. The last test builds several
 * custom views directly in code, with no layout file, and exercises them.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.brarofen.januslp.Activitys.DetailResultActivity;
import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Views.AdviceView;
import kr.co.brarofen.januslp.Views.CategoryView;
import kr.co.brarofen.januslp.Views.CircleGraphView;
import kr.co.brarofen.januslp.Views.CompareAverageView;
import kr.co.brarofen.januslp.Views.CompareElasticityView;
import kr.co.brarofen.januslp.Views.FaceView;
import kr.co.brarofen.januslp.Views.GlossyView;
import kr.co.brarofen.januslp.Views.GraphWrapperView;
import kr.co.brarofen.januslp.Views.ProductView;
import kr.co.brarofen.januslp.Views.SensitivityView;

@RunWith(RobolectricTestRunner.class)
public class DetailResultActivityTest {
    /**
     * The stored result gives the expected advice texts and the product lists handed to
     * ProductView.
     */
    private Gson_data data;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.storeResult("demo1", 1700000000000L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the detail screen the way the tile's tap does. */
    private DetailResultActivity openFrom(View tile) {
        // getNextStartedActivity takes the intent that the click queued, so the detail screen gets
        // the same extras, such as the start index, that the tile put in.
        tile.performClick();
        DetailResultActivity detail = Robolectric.buildActivity(DetailResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return detail;
    }

    private static View page(DetailResultActivity detail, int index) {
        // Idling after the page change lets the pager create that page's fragment; without it the
        // tag lookup can return null, and getView then throws.
        detail.pager.setCurrentItem(index);
        TestSupport.idle();
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_details + ":" + index);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheTappedPageAndShowsAllElevenPages() {
        DetailResultActivity detail = openFrom(main.category_uvspot);
        // The UV spot tile is the fifth detail tile, so the pager starts at index 4.
        assertEquals(4, detail.pager.getCurrentItem());

        // demo1, per page: face age (elasticity: average angle), my value, average, bar count, first bar's my value.
        String[][] expected = {
                {"33", "38", "31", "4", "38"}, {"26", "9", "12", "5", "12"}, {"32.3\u02da", "24", "28", "0", null},
                {"34", "20", "16", "8", "21"}, {"28", "10", "12", "8", "11"}, {"29", "64", "58", "6", "62"},
                {"30", "29", "34", "4", "14"}, {"28", "52", "44", "4", "46"}, {"Oily", "132", "102", "4", "142"},
                {"31", "6", "4", "4", "6"}, {"27", "50", "46", "3", "48"}};
        // The advice order gives the page order: pore, wrinkle, elasticity, spot, UV spot, skin
        // tone, redness, glossy, sebum, porphyrin, moisture; for example, page 8 is sebum, which
        // is why its first expected value is "Oily" instead of an age.
        String[] advice = {data.Advice_Pore, data.Advice_Wrinkle, data.Advice_Elasticity, data.Advice_Spot, data.Advice_UVSpot,
                data.Advice_Skintone, data.Advice_Redness, data.Advice_Glossy, data.Advice_Sebum, data.Advice_Porphyrin, data.Advice_Moisture};
        for (int i = 0; i < expected.length; i++) {
            View root = page(detail, i);
            FaceView face = root.findViewById(R.id.face_view);
            CompareAverageView compare = root.findViewById(R.id.compare_view);
            // On page 2 (elasticity) the face view shows the average angle ("32.3" with a degree
            // sign) in place of an age, so a different text view is read there.
            assertEquals("page " + i, expected[i][0], (i == 2 ? face.tv_avgAngle : face.tv_age).getText().toString());
            assertEquals("page " + i, expected[i][1], compare.tv_customer.getText().toString());
            assertEquals("page " + i, expected[i][2], compare.tv_average.getText().toString());
            GraphWrapperView graph = root.findViewById(R.id.gwv_view);
            // Bar checks run only on pages whose layout has a graph wrapper; page 2's row holds
            // "0" and null for these columns, and the null is read only when a graph is found.
            if (graph != null) {
                assertEquals("page " + i, Integer.parseInt(expected[i][3]), graph.getChildCount());
                assertEquals("page " + i, expected[i][4], text(graph.arrGraphViews.get(0), R.id.tv_customer));
            }
            assertEquals(advice[i], ((AdviceView) root.findViewById(R.id.advice_view)).tv_advice.getText().toString());
            // Every page shows three products.
            assertEquals("page " + i, 3, ((ProductView) root.findViewById(R.id.product_view)).getRecyclerView().getAdapter().getItemCount());

            // Three pages carry an extra view whose image is chosen from the result;
            // shadowOf(...).getCreatedFromResId tells which drawable resource the image came from.
            switch (i) {
                case 2:
                    CompareElasticityView elasticity = root.findViewById(R.id.compare_elasticity_view);
                    assertEquals("23", elasticity.tv_right_customer.getText().toString());
                    assertEquals("24", elasticity.tv_left_customer.getText().toString());
                    assertEquals(R.drawable.img_elasticity_state_good_big, shadowOf(compare.iv_icon_elasticity.getDrawable()).getCreatedFromResId());
                    break;
                case 5:
                    SensitivityView sensitivity = root.findViewById(R.id.sensitivity_view);
                    assertEquals(R.drawable.img_sensitivity_3, shadowOf(sensitivity.iv_sensitivity.getDrawable()).getCreatedFromResId());
                    break;
                case 7:
                    GlossyView glossy = root.findViewById(R.id.glossy_view);
                    assertEquals(R.drawable.img_glossy_7, shadowOf(glossy.iv_glossy.getDrawable()).getCreatedFromResId());
                    break;
            }
        }
    }

    @Test
    public void productTapOpensRecommendAndCloses() {
        // The pore tile opens page 0; tapping the third product (position 2) must start
        // RecommendActivity with product 105 and close the detail screen.
        DetailResultActivity detail = openFrom(main.category_pore);
        View root = page(detail, 0);
        TestSupport.tap(((ProductView) root.findViewById(R.id.product_view)).getRecyclerView(), 2);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(105, ((Gson_product) next.getSerializableExtra("PRODUCT")).productID);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void viewsBuiltFromCodeAlsoInflateAndDraw() {
        // These views are made with only a context, the path a layout file does not take, and the
        // checks confirm they still inflate their content.
        CategoryView tile = new CategoryView(main);
        tile.setCategory(CategoryView.CATEGORY_SPOT);
        tile.setWarn(true);
        assertEquals(main.getString(R.string.category_view_spot), tile.rwttv_view.getText().toString());
        assertEquals(View.VISIBLE, tile.img_icon_warn.getVisibility());

        GlossyView glossy = new GlossyView(main);
        glossy.setValue(3);
        // An exact 600 by 600 measure must give the glossy card a corner radius of 30.
        glossy.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        assertEquals(30f, glossy.card_glossy.getRadius(), 0.01f);

        ProductView products = new ProductView(main);
        // Three products come from demo1's ServerTime, Product and Product_Recommend, the same
        // count the detail pages show.
        products.setCommonProducts(data.ServerTime, data.Product, data.Product_Recommend);
        assertEquals(3, products.getRecyclerView().getAdapter().getItemCount());

        CircleGraphView graph = new CircleGraphView(main);
        // There is no assertion here; laying out and drawing at 400 by 400 with negative values
        // passes as long as nothing throws.
        graph.setValues(42.5f, -35f, -20f, 28f, -10f, -15f);
        graph.layout(0, 0, 400, 400);
        graph.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }
}
