/*
 * Checks the option drawer shared by every BaseActivity screen. The helpers open it with the
 * option button, tap a row of the expandable menu, and let the drawer animation finish. opened
 * checks that the tap started a screen for a result with REQUEST_CHANGE_PAGE and builds that
 * screen. stayed and closed describe the two outcomes on the screen that was tapped. The main
 * screen keeps itself open when it starts another screen. Other screens close when they start a
 * different screen, but turn their own pager when their own group is picked. A screen opened from
 * the settings screen finishes with RESULT_FINISH, and the settings screen then closes as well.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import kr.co.brarofen.januslp.Activitys.DetailResultActivity;
import kr.co.brarofen.januslp.Activitys.HistoryActivity;
import kr.co.brarofen.januslp.Activitys.LanguageActivity;
import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.RecommendActivity;
import kr.co.brarofen.januslp.Activitys.SettingActivity;
import kr.co.brarofen.januslp.Activitys.TotalResultActivity;
import kr.co.brarofen.januslp.Base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.storeResult("demo1", 1700000000000L);
    }

    /** A menu row: child -1 is the group's title, else that item of the group. */
    private static View row(BaseActivity activity, int group, int child) {
        // exc_view's children are the menu groups, and child 0 of each group is its title, hence
        // the +1; for example, row(main, 2, -1) is group 2's title and row(main, 2, 4) is that
        // group's child 5.
        return ((ViewGroup) activity.exc_view.getChildAt(group)).getChildAt(child + 1);
    }

    private static boolean isOpen(BaseActivity activity) {
        return activity.dl_option.isDrawerOpen(activity.nv_option);
    }

    /** Opens the drawer from the option button, as a user does before tapping in it. */
    private static void openDrawer(BaseActivity activity) {
        activity.btn_option.performClick();
        TestSupport.settleDrawer(activity);
    }

    /** Opens the drawer and taps a menu row. */
    private static void pick(BaseActivity activity, int group, int child) {
        openDrawer(activity);
        row(activity, group, child).performClick();
        // The drawer is settled again after the tap, because a pick closes the drawer, and stayed
        // checks that it is closed.
        TestSupport.settleDrawer(activity);
    }

    /** Checks that activity started screen as every call* does, and opens it. */
    private static <T extends Activity> T opened(Activity activity, Class<T> screen) {
        // getNextStartedActivityForResult removes the intent from the queue, so a later stayed
        // sees null unless something else has been started since.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(BaseActivity.REQUEST_CHANGE_PAGE, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** The drawer stayed on this screen: it closed, nothing was started and the screen is open. */
    private static void stayed(BaseActivity activity) {
        assertFalse(isOpen(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    /** onClickCommon closed this screen and left the one below it open. */
    private static void closed(BaseActivity activity) {
        assertTrue(activity.isFinishing());
        // Closing reports RESULT_CANCELED, unlike the RESULT_FINISH that the last test expects
        // from a screen opened from the settings screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void drawerOnMainOpensEachScreenAndMainStays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the main screen the drawer is locked closed, so it opens only through the option
        // button, and it is locked closed again after it is dismissed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.dl_option.getDrawerLockMode(main.nv_option));
        openDrawer(main);
        assertTrue(isOpen(main));
        main.btn_drawer_cancel.performClick();
        TestSupport.settleDrawer(main);
        assertFalse(isOpen(main));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.dl_option.getDrawerLockMode(main.nv_option));
        openDrawer(main);
        // Back with the drawer open closes only the drawer; stayed then confirms that the main
        // screen did not finish and started nothing.
        main.onBackPressed();
        TestSupport.settleDrawer(main);
        stayed(main);

        // Group 2 is collapsed at first; tapping its title must make it taller by more than ten
        // row heights, which means it holds more than ten items.
        View details = main.exc_view.getChildAt(2);
        int collapsed = details.getHeight();
        row(main, 2, -1).performClick();
        TestSupport.settleDrawer(main);
        assertTrue(details.getHeight() > collapsed + 10 * row(main, 2, 0).getHeight());
        row(main, 2, -1).performClick();
        TestSupport.settleDrawer(main);
        assertEquals(collapsed, details.getHeight());

        // From the targets asserted here, group 0 leads to history, 1 to the total result, 2 to
        // the detail pages and 3 to the recommendations.
        pick(main, 0, -1);
        opened(main, HistoryActivity.class);
        stayed(main);
        pick(main, 1, -1);
        opened(main, TotalResultActivity.class);
        stayed(main);
        pick(main, 2, 4);
        // The item picked in group 2 becomes the detail screen's starting page: item 4 opens page
        // 4.
        assertEquals(4, opened(main, DetailResultActivity.class).pager.getCurrentItem());
        stayed(main);
        pick(main, 3, 1);
        assertEquals(1, opened(main, RecommendActivity.class).pager.getCurrentItem());
        stayed(main);
        openDrawer(main);
        main.btn_drawer_setting.performClick();
        TestSupport.settleDrawer(main);
        opened(main, SettingActivity.class);
        stayed(main);
    }

    @Test
    public void commonScreensCloseOnARouteButTurnTheirOwnPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, 2, 5);
        DetailResultActivity detail = opened(main, DetailResultActivity.class);
        // On DetailResultActivity, picking its own group only moves the pager (to 7) and leaves
        // the screen open, while picking group 3 starts RecommendActivity and closes the detail
        // screen.
        pick(detail, 2, 7);
        assertEquals(7, detail.pager.getCurrentItem());
        stayed(detail);
        pick(detail, 3, 1);
        RecommendActivity recommend = opened(detail, RecommendActivity.class);
        closed(detail);

        pick(recommend, 3, 3);
        assertEquals(3, recommend.pager.getCurrentItem());
        stayed(recommend);
        pick(recommend, 0, -1);
        HistoryActivity history = opened(recommend, HistoryActivity.class);
        closed(recommend);

        // History has no pages, so picking its own title leaves the screen open and starts
        // nothing.
        pick(history, 0, -1);
        stayed(history);
        pick(history, 1, -1);
        TotalResultActivity total = opened(history, TotalResultActivity.class);
        closed(history);

        pick(total, 1, -1);
        stayed(total);
        openDrawer(total);
        total.btn_drawer_setting.performClick();
        // The settings button counts as a route to another screen, so the total screen closes as
        // well.
        opened(total, SettingActivity.class);
        closed(total);
    }

    @Test
    public void screensOpenedFromSettingCloseItToo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDrawer(main);
        main.btn_drawer_setting.performClick();
        SettingActivity setting = opened(main, SettingActivity.class);
        // Tapping the settings button on the settings screen itself starts nothing.
        openDrawer(setting);
        setting.btn_drawer_setting.performClick();
        TestSupport.settleDrawer(setting);
        stayed(setting);

        setting.cl_language.performClick();
        LanguageActivity language = opened(setting, LanguageActivity.class);
        pick(language, 2, 3);
        // A screen opened from the settings screen closes with RESULT_FINISH, not RESULT_CANCELED.
        opened(language, DetailResultActivity.class);
        assertTrue(language.isFinishing());
        assertEquals(BaseActivity.RESULT_FINISH, shadowOf(language).getResultCode());
        // The language screen's own intent is the one the settings screen started, so Robolectric
        // can match it to that request; on RESULT_FINISH the settings screen finishes as well.
        shadowOf(setting).receiveResult(language.getIntent(), shadowOf(language).getResultCode(), null);
        assertTrue(setting.isFinishing());
    }
}
