package kr.co.brarofen.januslp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kr.co.brarofen.januslp.Activitys.ScannerActivity;
import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.Util.DBUtil;
import kr.co.brarofen.januslp.Util.PermissionUtil;
import kr.co.brarofen.januslp.Util.PreferenceUtil;

/**
 * What the host does around the app in the tests and in AppStart: it runs the stand-in server in
 * stubs/, gives the device storage, stores sample results and lets the main looper run.
 */
public final class TestSupport {
    public static final Path DATA = Paths.get("stubs", "data");
    private static Process server;

    private TestSupport() {}

    /**
     * The port of the stand-in, taken from januslp.base_address, which the build (or AppStart)
     * sets before any app class loads.
     */
    public static int port() {
        return java.net.URI.create(System.getProperty("januslp.base_address")).getPort();
    }

    /** Starts the stand-in once for this JVM and waits until it answers. */
    public static synchronized void startServer() throws Exception {
        if (server != null) return;
        server = new ProcessBuilder("java", "stubs/AnalysisServer.java", String.valueOf(port()), DATA.toString(), "1.0.0")
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port())) {
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline || !server.isAlive()) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** A device has free storage; Robolectric's reports none until told. */
    public static void giveStorage() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    /** Lets background tasks finish and their results reach the main looper, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity asks for permissions, as it does once the store check answers. */
    public static void awaitPermissionRequest(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
    }

    /** Answers the permission request as the system does when the user grants or refuses. */
    public static void answerPermissions(Activity activity, boolean grant) {
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.DEFAULT_PERMISSION);
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        ActivityCompat.OnRequestPermissionsResultCallback callback = (ActivityCompat.OnRequestPermissionsResultCallback) activity;
        callback.onRequestPermissionsResult(PermissionUtil.REQUEST_CODE_PERMISSION, PermissionUtil.DEFAULT_PERMISSION, new int[]{result, result});
    }

    /** Answers the scan that the activity started, as the scanner would; a null code cancels it. */
    public static void answerScan(Activity activity, String code) {
        Intent scanIntent = shadowOf(activity).getNextStartedActivity();
        if (scanIntent == null || !ScannerActivity.class.getName().equals(scanIntent.getComponent().getClassName())) {
            throw new AssertionError("no scan was started: " + scanIntent);
        }
        if (code == null) {
            shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        }
    }

    /**
     * Stores the sample result of code as if it had been downloaded at serverTime, with its
     * product images in the files folder, and makes it the current result.
     */
    public static Gson_data storeResult(String code, long serverTime) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        Gson_data data = gson.fromJson(new String(Files.readAllBytes(DATA.resolve(code + ".json")), StandardCharsets.UTF_8), Gson_data.class);
        data.ServerTime = serverTime;
        data.En_ServerTime = code + serverTime;
        data.Token = code;
        for (Gson_productList list : gson.fromJson(data.Product, Gson_productList[].class)) {
            for (Gson_product product : list.ProductList) {
                Files.copy(DATA.resolve("Product").resolve(product.productImg),
                        new File(context.getFilesDir(), serverTime + product.productImg).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        try (DBUtil db = new DBUtil(context)) {
            db.addData(data);
        }
        new PreferenceUtil(context).putKey(data.En_ServerTime);
        return data;
    }

    /** Taps the item at position as a finger would: down and up at its centre. */
    public static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Runs the frames of the option drawer's slide to its end. The drawer moves in computeScroll,
     * which each draw pass calls; Robolectric lays views out but draws no frames, so it is called here.
     */
    public static void settleDrawer(BaseActivity activity) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.dl_option.computeScroll();
        }
    }
}
