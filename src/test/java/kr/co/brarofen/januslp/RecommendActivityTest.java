/*
 * Tests RecommendActivity with demo1 stored before each test. It shows a pager of four pages, each
 * a grid whose position 0 is a titled, coloured header and whose later positions are product
 * cells, and a RecommendSelectDialog opened by tapping a product. Two routes reach it,
 * MainActivity's option drawer and a product tap on Main, and in both the intent Main started is
 * replayed into a new activity. The helpers read a laid-out cell: icons maps each state icon to
 * the drawable resource it came from, badges lists the visible warning badges, and imageWidth
 * reads the decoded bitmap's width.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Views.RatioWishTiltTextView;
import kr.co.brarofen.januslp.Views.RecommendSelectDialog;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
    /**
     * ICONS, BADGES and ICONS_103 share one order (pore, wrinkle, elasticity, sebum, spot, uvspot,
     * skintone, moisture), so index i names the same state in each.
     */
    private static final int[] ICONS = {R.id.iv_select_pore, R.id.iv_select_wrinkle, R.id.iv_select_elasticity, R.id.iv_select_sebum,
            R.id.iv_select_spot, R.id.iv_select_uvspot, R.id.iv_select_skintone, R.id.iv_select_moisture};
    private static final int[] BADGES = {R.id.iv_select_warning_pore, R.id.iv_select_warning_wrinkle, R.id.iv_select_warning_elasticity,
            R.id.iv_select_warning_sebum, R.id.iv_select_warning_spot, R.id.iv_select_warning_uvspot, R.id.iv_select_warning_skintone,
            R.id.iv_select_warning_moisture};
    /** Product 103 of demo1: pore and spot on, sebum "normal". */
    private static final int[] ICONS_103 = {R.drawable.img_recommend_pore_on, R.drawable.img_recommend_wrinkle_off,
            R.drawable.img_recommend_elasticity_off, R.drawable.img_recommend_sebum_n, R.drawable.img_recommend_spot_on,
            R.drawable.img_recommend_uvspot_off, R.drawable.img_recommend_skintone_off, R.drawable.img_recommend_moisture_off};

    @Before
    public void setUp() throws Exception {
        // demo1 is saved with ServerTime 1700000000000, its images are copied as 1700000000000
        // plus their file name, and it is made the current result, so no download is needed.
        TestSupport.storeResult("demo1", 1700000000000L);
    }

    /** Turns the pager to page and returns that page's grid once it is laid out. */
    private static RecyclerView turnTo(RecommendActivity activity, int page) {
        activity.pager.setCurrentItem(page);
        // Idling lets the page fragment attach and its grid lay out; findViewByPosition returns
        // null for rows that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This is the tag FragmentPagerAdapter gives its fragments, "android:switcher:" plus the
        // pager id plus ":" plus the position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_recommend + ":" + page)
                .requireView().findViewById(R.id.rcv_products);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int[] icons(View view) {
        // getCreatedFromResId gives the resource each icon was inflated from, in ICONS order, so a
        // whole row compares with one array.
        return Arrays.stream(ICONS).map(id -> shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId()).toArray();
    }

    private static List<Integer> badges(View view) {
        List<Integer> shown = new ArrayList<>();
        // Only VISIBLE badges count, so GONE and INVISIBLE ones are both left out.
        for (int id : BADGES) if (view.findViewById(id).getVisibility() == View.VISIBLE) shown.add(id);
        return shown;
    }

    /** The product image as decoded from the files folder (the sample images are 64 px wide). */
    private static int imageWidth(View view) {
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.iv_goods_image)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void pagesShowEachListAndATapShowsTheProduct() throws Exception {
        // Opened from Main's drawer: group 3 (recommendations), its item 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btn_option.performClick();
        ((ViewGroup) main.exc_view.getChildAt(3)).getChildAt(2 + 1).performClick();
        // Replaying Main's intent carries the chosen item, which makes the pager open on page 2.
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals(4, activity.pager.getAdapter().getCount());

        // The first title comes from resources; the other three are the care-list names in demo1.
        String[] titles = {activity.getString(R.string.menu_recommend_total), "Oily Skin Care", "Pore Care", "Spot Care"};
        int[] colors = {R.color.tiltTotal, R.color.tiltSebum_o, R.color.tiltPore, R.color.tiltSpot};
        String[][] names = {
                {"Oil Control Gel Cleanser", "Mattifying Day Fluid", "Pore Refining Toner", "Clay Purifying Mask", "Brightening Vitamin Serum"},
                {"Oil Control Gel Cleanser", "Mattifying Day Fluid"},
                {"Pore Refining Toner", "Clay Purifying Mask"},
                {"Pore Refining Toner", "Brightening Vitamin Serum"}};
        for (int page = 0; page < 4; page++) {
            RecyclerView grid = turnTo(activity, page);
            RatioWishTiltTextView header = (RatioWishTiltTextView) grid.getLayoutManager().findViewByPosition(0);
            assertEquals(titles[page], header.getText().toString());
            assertEquals(ContextCompat.getColor(activity, colors[page]), header.fillColor);
            // Each grid holds one header plus its products, e.g. 5 + 1 = 6 on the total page.
            assertEquals(names[page].length + 1, grid.getAdapter().getItemCount());
            for (int i = 0; i < names[page].length; i++) {
                // i + 1 skips the header at position 0.
                View cell = grid.getLayoutManager().findViewByPosition(i + 1);
                assertEquals(names[page][i], text(cell, R.id.tv_goods_name));
                assertEquals(64, imageWidth(cell));
            }
        }

        // demo1 warns of pore and spot: a badge shows where the product has that state on.
        RecyclerView grid = turnTo(activity, 0);
        // A badge shows only where demo1's warnings (pore, spot) meet a state the product has on;
        // e.g. the cleanser has pore only, while the fluid has neither.
        List<List<Integer>> expected = Arrays.asList(Arrays.asList(R.id.iv_select_warning_pore), Arrays.asList(),
                Arrays.asList(R.id.iv_select_warning_pore, R.id.iv_select_warning_spot), Arrays.asList(R.id.iv_select_warning_pore),
                Arrays.asList(R.id.iv_select_warning_spot));
        for (int i = 0; i < expected.size(); i++) {
            assertEquals("cell " + i, expected.get(i), badges(grid.getLayoutManager().findViewByPosition(i + 1)));
        }
        // Position 3 is the third product on the total page, the Pore Refining Toner, product 103.
        View cell = grid.getLayoutManager().findViewByPosition(3);
        assertEquals("18.00", text(cell, R.id.tv_price));
        assertArrayEquals(ICONS_103, icons(cell));
        // The row of 103 recycled for 102, which has neither state on, drops both badges.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(cell), 2);
        // Rebinding must clear badges left by the previous product; otherwise a recycled row would
        // still show pore and spot.
        assertEquals(Arrays.asList(), badges(cell));
        // Binding back to position 3 puts the toner on the cell again before the taps below.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(cell), 3);

        // Position 0 is the header, and tapping it opens no dialog.
        TestSupport.tap(grid, 0);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        TestSupport.tap(grid, 3);
        RecommendSelectDialog dialog = (RecommendSelectDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the product name both as its title and in the name field.
        assertEquals("Pore Refining Toner", dialog.tv_select_title.getText().toString());
        assertEquals("Pore Refining Toner", dialog.tv_goods_name.getText().toString());
        assertEquals("18.00", dialog.tv_goods_price.getText().toString());
        assertEquals("Mild acid toner for visible pores and uneven spots.", dialog.tv_goods_explain.getText().toString());
        // The helpers search below a view, so the dialog's content view is passed to them.
        assertEquals(64, imageWidth(dialog.findViewById(android.R.id.content)));
        assertArrayEquals(ICONS_103, icons(dialog.findViewById(android.R.id.content)));
        assertEquals(Arrays.asList(R.id.iv_select_warning_pore, R.id.iv_select_warning_spot), badges(dialog.findViewById(android.R.id.content)));
    }

    @Test
    public void productTappedOnMainOpensWithItsDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 of Main's product list is the Pore Refining Toner, as the dialog checks below
        // show.
        TestSupport.tap(main.product_view.getRecyclerView(), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), intent.getComponent().getClassName());

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        // When opened for a product, the pager stays on page 0 and the dialog is shown at once.
        assertEquals(0, activity.pager.getCurrentItem());
        RecommendSelectDialog dialog = (RecommendSelectDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Pore Refining Toner", dialog.tv_goods_name.getText().toString());
        assertArrayEquals(ICONS_103, icons(dialog.findViewById(android.R.id.content)));
    }
}
