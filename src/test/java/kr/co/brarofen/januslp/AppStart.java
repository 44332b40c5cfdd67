/*
 * Runs one Robolectric test as a command-line program: main turns its arguments into system
 * properties, runs the test class through JUnitCore and exits with the outcome. The test goes
 * through the app's start path: permissions, a scan answered with the code from the "januslp.code"
 * property, then the download. It then opens MainActivity from the intent PrepareActivity started,
 * so the main screen gets the same extras the app would hand it. The properties have to be set
 * before JUnitCore starts, because the test reads the code property while it runs.
 */
package kr.co.brarofen.januslp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.PrepareActivity;
import kr.co.brarofen.januslp.Views.CategoryView;

/**
 * Starts the app as its host would (README: mvn -q test-compile exec:java -Dexec.args="CODE"):
 * the stand-in server with the sample data, then PrepareActivity under Robolectric; it grants the
 * permissions when asked, answers the scan with CODE, lets the download run, and prints what
 * MainActivity shows and writes a picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        System.setProperty("januslp.code", args.length > 0 ? args[0] : "DEMO1");
        String address = "http://127.0.0.1:" + (args.length > 1 ? args[1] : "18087") + "/";
        System.setProperty("januslp.base_address", address);
        System.setProperty("januslp.market", address + "store/apps/details?id=");
        // Each failure's trace is printed before exiting, and the exit code is 0 only when every
        // test passed, so a calling script can check the result.
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The server and storage are set up before PrepareActivity is built, and the permission
        // answer comes before the scan answer, matching the order in which the screen asks for
        // them.
        TestSupport.startServer();
        TestSupport.giveStorage();
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        TestSupport.awaitPermissionRequest(prepare);
        TestSupport.answerPermissions(prepare, true);
        TestSupport.answerScan(prepare, System.getProperty("januslp.code"));
        TestSupport.idleUntil(prepare::isFinishing);

        // When PrepareActivity finishes without starting another screen, the error carries the
        // text of its dialog, which is the only sign of what went wrong.
        Intent next = shadowOf(prepare).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("MainActivity did not open: " + prepare.dialog_text.getText());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();

        System.out.println("MainActivity shows the result " + main.data.En_ServerTime + ":");
        // The tiles are printed in the same order as the screen's category tiles, with a mark on
        // each one whose warning icon is visible.
        for (CategoryView tile : new CategoryView[]{main.category_sebum, main.category_moisture, main.category_pore,
                main.category_wrinkle, main.category_elasticity, main.category_spot, main.category_uvspot, main.category_skintone}) {
            System.out.println("  " + tile.rwttv_view.getText() + (tile.img_icon_warn.getVisibility() == View.VISIBLE ? "  (warning)" : ""));
        }
        // A result that recommends nothing leaves the strip without an adapter.
        RecyclerView.Adapter<?> products = main.product_view.getRecyclerView().getAdapter();
        System.out.println("  products: " + (products == null ? 0 : products.getItemCount()));

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the size the decor view has after setup; FileOutputStream throws if the
        // target directory does not exist, and that fails the run.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: target/app-start.png");
    }
}
