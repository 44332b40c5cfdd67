/*
 * Robolectric tests drive PrepareActivity through its startup path. A store check saves the
 * server's version and then asks for permissions. The permission answer leads either straight to
 * MainActivity, when a result is already stored, or to a scan and a download. Each test calls
 * launch first, because answerPermissions and scan act on the activity it builds, and scan works
 * only after a granted permission has made the activity start ScannerActivity. Results are read
 * from the started intent, isFinishing, toasts, the dialog text, and what DBUtil and
 * PreferenceUtil hold afterwards.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.PrepareActivity;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Util.DBUtil;
import kr.co.brarofen.januslp.Util.PermissionUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {
    /**
     * Set by launch and read by the two answer helpers; it stays null until launch has run.
     */
    private PrepareActivity activity;

    @Before
    public void setUp() throws Exception {
        // startServer returns at once if the process is already running, so all tests in the JVM
        // share one server.
        TestSupport.startServer();
        // Robolectric reports no free storage until stats are registered, so this runs before
        // every test.
        TestSupport.giveStorage();
    }

    /** Starts the app as the launcher does and waits for the store check to ask for permissions. */
    private ShadowActivity.PermissionsRequest launch() throws InterruptedException {
        // The store check answers asynchronously after setup, which is why the permission request
        // has to be awaited rather than read right away.
        activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        TestSupport.awaitPermissionRequest(activity);
        return shadowOf(activity).getLastRequestedPermission();
    }

    private void answerPermissions(boolean grant) {
        TestSupport.answerPermissions(activity, grant);
    }

    private void scan(String code) {
        TestSupport.answerScan(activity, code);
    }

    @Test
    public void launchReachesPermissionRequestAndSavesStoreVersion() throws Exception {
        ShadowActivity.PermissionsRequest request = launch();
        assertNotNull(request);
        assertEquals(PermissionUtil.REQUEST_CODE_PERMISSION, request.requestCode);
        // "1.0.0" is the version startServer passes to the server, so it can only be here if the
        // store check's answer was saved.
        assertEquals("1.0.0", new PreferenceUtil(activity).getVersion());
    }

    @Test
    public void firstLaunchDownloadsAndOpensMain() throws Exception {
        launch();
        answerPermissions(true);
        scan("DEMO1");
        // The download runs off the main thread; idleUntil keeps pumping the main looper for up to
        // 20 s until the activity finishes.
        TestSupport.idleUntil(() -> activity.isFinishing());

        assertEquals(100, activity.progressBar.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        DBUtil db = new DBUtil(activity);
        String key = new PreferenceUtil(activity).getKey();
        Gson_data stored = db.selectData(key);
        // The key kept in preferences is the row's En_ServerTime, which is how later screens find
        // the current result.
        assertEquals(key, stored.En_ServerTime);
        assertEquals("demo1", stored.Token);
        // A first download leaves exactly one history entry.
        assertEquals(1, db.getHistoryList().size());
        for (String name : new String[]{"p101.png", "p102.png", "p103.png", "p104.png", "p105.png"}) {
            // Images are named with the result's ServerTime as a prefix, e.g.
            // 1700000000000p101.png; a length above zero shows the file was written.
            assertTrue(name, new File(activity.getFilesDir(), stored.ServerTime + name).length() > 0);
        }
    }

    @Test
    public void resultWithoutProductImagesIsSavedAndOpensMain() throws Exception {
        launch();
        answerPermissions(true);
        scan("DEMO3");
        TestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("demo3", new DBUtil(activity).selectData(new PreferenceUtil(activity).getKey()).Token);
    }

    @Test
    public void launchWithStoredResultOpensMainDirectly() throws Exception {
        // With a current result stored before launch, a granted permission opens Main without
        // starting a scan.
        TestSupport.storeResult("demo2", 1700000000000L);
        launch();
        answerPermissions(true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanOfWrongLengthShowsToastAndCloses() throws Exception {
        launch();
        answerPermissions(true);
        // ABC123 has six characters, while accepted codes such as DEMO1 have five; the rejection
        // is checked without idling, so it happens synchronously.
        scan("ABC123");
        assertEquals(activity.getString(R.string.network_is_not_focuskin), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCodeShowsErrorStatusInDialog() throws Exception {
        launch();
        answerPermissions(true);
        // ZZZZZ has a valid length, but the server answers 404; the dialog stays open with the
        // status and nothing is stored.
        scan("ZZZZZ");
        TestSupport.idleUntil(() -> activity.dialog_text.getText().toString().contains("[404]"));
        assertTrue(activity.dialog_text.getText().toString().contains("[404]"));
        assertTrue(activity.downloadDialog.isShowing());
        assertTrue(new DBUtil(activity).isEmptyData());
    }

    @Test
    public void cancelledScanCloses() throws Exception {
        launch();
        answerPermissions(true);
        // A null code makes answerScan return RESULT_CANCELED, so no key may be saved.
        scan(null);
        assertTrue(activity.isFinishing());
        assertNull(new PreferenceUtil(activity).getKey());
    }

    @Test
    public void firstLaunchWithoutNetworkShowsToastAndCloses() throws Exception {
        launch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed only after launch, so the store check still succeeds and the
        // missing network shows up on the first-launch path.
        shadowOf(cm).setActiveNetworkInfo(null);
        answerPermissions(true);
        assertEquals(activity.getString(R.string.prepare_needNetwork), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionsShowToastAndClose() throws Exception {
        launch();
        answerPermissions(false);
        assertEquals(activity.getString(R.string.need_permission_check), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
