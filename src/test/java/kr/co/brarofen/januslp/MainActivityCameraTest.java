/*
 * Checks the main screen's camera button. With the local server, storage and a stored demo1 result
 * set up, a tap asks for permissions, receives a scan code and downloads that result. When the
 * download succeeds, the main screen is replaced by a new instance showing the new result. Without
 * a network connection, only a toast appears and no permission is requested.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Util.DBUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityCameraTest {
    @Before
    public void setUp() throws Exception {
        // The server and storage must be ready before the activity is built, because the camera
        // path downloads and saves right after the scan answer.
        TestSupport.startServer();
        TestSupport.giveStorage();
        TestSupport.storeResult("demo1", 1700000000000L);
    }

    @Test
    public void cameraScansDownloadsAndRecreatesOnNewResult() throws Exception {
        // The controller is kept because the activity instance changes when the screen is
        // recreated, and controller.get() then returns the new one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        first.btn_camera.performClick();
        TestSupport.awaitPermissionRequest(first);
        TestSupport.answerPermissions(first, true);
        TestSupport.answerScan(first, "DEMO2");
        TestSupport.idleUntil(() -> controller.get() != first);

        MainActivity shown = controller.get();
        assertNotSame(first, shown);
        assertEquals("demo2", shown.data.Token);
        // The new result becomes the current key, and the history holds demo1 plus demo2.
        assertEquals(new PreferenceUtil(shown).getKey(), shown.data.En_ServerTime);
        assertEquals(2, new DBUtil(shown).getHistoryList().size());
        assertEquals("1.0.0", new PreferenceUtil(shown).getVersion());

        // A result that recommends no product has no image to fetch and is kept all the same.
        shown.btn_camera.performClick();
        TestSupport.awaitPermissionRequest(shown);
        TestSupport.answerPermissions(shown, true);
        TestSupport.answerScan(shown, "DEMO3");
        TestSupport.idleUntil(() -> controller.get() != shown);
        assertEquals("demo3", controller.get().data.Token);
        // A DBUtil built on the old activity still reads the same database file, which now holds
        // three rows.
        assertEquals(3, new DBUtil(shown).getHistoryList().size());
    }

    @Test
    public void cameraWithoutNetworkShowsToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the camera button stop before any permission request,
        // as the null check on the last requested permission confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.btn_camera.performClick();
        TestSupport.idle();
        assertEquals(activity.getString(R.string.prepare_needNetwork), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
