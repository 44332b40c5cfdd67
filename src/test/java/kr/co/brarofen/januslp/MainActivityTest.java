/*
 * Checks the main screen against the stored demo1 result. It covers each category tile's image,
 * text and warning mark, the product strip's items and their loaded images, and where a tap on a
 * tile or a product leads. setUp stores the result and then idles, so the images and the list
 * layout are done before the tests read them.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.brarofen.januslp.Activitys.DetailResultActivity;
import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Activitys.TotalResultActivity;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Views.CategoryView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    /** Stores demo1 as the current result and opens MainActivity as PrepareActivity does. */
    @Before
    public void setUp() throws Exception {
        TestSupport.storeResult("demo1", 1700000000000L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void tilesAndProductsShowTheStoredResult() {
        // demo1: sebum 2, moisture 1, pore 1, spot 1, the rest 0; Warning "0,3" (pore, spot).
        CategoryView[] tiles = {main.category_sebum, main.category_moisture, main.category_pore, main.category_wrinkle,
                main.category_elasticity, main.category_spot, main.category_uvspot, main.category_skintone};
        // Sebum level 2 maps to the "_o" image and text, moisture level 1 to the "good" text, and
        // pore and spot to the "_on" images that go with their warnings; every level-0 tile uses
        // its "_off" image.
        int[] images = {R.drawable.img_main_sebum_o, R.drawable.img_main_moisture, R.drawable.img_main_pore_on, R.drawable.img_main_wrinkle_off,
                R.drawable.img_main_elasticity_off, R.drawable.img_main_spot_on, R.drawable.img_main_uvspot_off, R.drawable.img_main_skintone_off};
        int[] texts = {R.string.category_view_sebum_o, R.string.category_view_moisture_good, R.string.category_view_pore, R.string.category_view_wrinkle,
                R.string.category_view_elasticity, R.string.category_view_spot, R.string.category_view_uvspot, R.string.category_view_skintone};
        boolean[] warned = {false, false, true, false, false, true, false, false};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals("tile " + i, images[i], shadowOf(tiles[i].img_icon_category.getDrawable()).getCreatedFromResId());
            assertEquals(main.getString(texts[i]), tiles[i].rwttv_view.getText().toString());
            assertEquals("tile " + i, warned[i] ? View.VISIBLE : View.GONE, tiles[i].img_icon_warn.getVisibility());
        }

        RecyclerView products = main.product_view.getRecyclerView();
        // The strip shows products 101, 103 and 105 in that order; each item view carries its
        // Gson_product as its tag, and the image check needs the bitmap to be loaded already, not
        // only the view.
        int[] ids = {101, 103, 105};
        assertEquals(ids.length, products.getAdapter().getItemCount());
        for (int i = 0; i < ids.length; i++) {
            // findViewByPosition returns only laid-out rows, so all three must be visible for the
            // loop to work.
            View item = products.getLayoutManager().findViewByPosition(i);
            assertEquals(ids[i], ((Gson_product) item.getTag()).productID);
            BitmapDrawable image = (BitmapDrawable) ((ImageView) item.findViewById(R.id.iv_goods_image)).getDrawable();
            assertNotNull("image of " + ids[i], image.getBitmap());
        }
    }

    @Test
    public void tilesOpenTheTotalOrTheirDetailPage() {
        // Sebum and moisture have no detail page; they open the total screen with FOCUS set to
        // true.
        for (CategoryView tile : new CategoryView[]{main.category_sebum, main.category_moisture}) {
            tile.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(TotalResultActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("FOCUS", false));
        }
        CategoryView[] details = {main.category_pore, main.category_wrinkle, main.category_elasticity,
                main.category_spot, main.category_uvspot, main.category_skintone};
        // The other six tiles open the detail screen with INDEX equal to their place in this list,
        // so pore is page 0 and skin tone is page 5.
        for (int page = 0; page < details.length; page++) {
            details[page].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailResultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(page, next.getIntExtra("INDEX", -1));
        }
    }

    @Test
    public void productTapOpensRecommendWithIt() {
        // Tapping the second product opens RecommendActivity with product 103 and INDEX 0.
        TestSupport.tap(main.product_view.getRecyclerView(), 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, ((Gson_product) next.getSerializableExtra("PRODUCT")).productID);
        assertEquals(0, next.getIntExtra("INDEX", -1));
    }
}
