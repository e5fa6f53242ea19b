/*
 * Drives the app screen by screen under Robolectric, but unlike Android it never pauses, stops or
 * finishes the previous activity when the next one is built.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LoanServer;

import com.obbero.qianlide.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android host that runs the app (README: the start command). It starts the
 * backend stand-in with stubs/data.json, points the app's host-list setting at it, launches
 * LauncherActivity under Robolectric and follows each activity the app starts, printing each screen
 * (its class and visible texts) and saving a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        LoanServer server = LoanServer.start("stubs/data.json");
        System.setProperty("qianlide.hosts", server.url() + "/hosts");
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            Intent next = settle(activity);
            show(activity, screen);
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /** Runs the app's main loop for up to 5 s of quiet; answers the next activity it starts, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // The 5-second window counts from entry and is never reset, so an activity started later
        // ends the run here, whereas Android would still launch it.
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[host] screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
