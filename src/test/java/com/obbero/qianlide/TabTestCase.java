/*
 * Base for tests of MainActivity's tabs. openTab opens the activity only on its first call in a
 * test and keeps it in main. Each call checks a radio button in the bottom group and returns the
 * fragment at that index. view, drag and clickUntilStarted then act on that fragment.
 * runQueuedPosts drains the main looper after every test.
 */
package com.obbero.qianlide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.obbero.qianlide.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Opens MainActivity on a tab; finds a tab's views; reads a user's data on the server. */
public abstract class TabTestCase extends AppTestCase {
    protected MainActivity main;

    protected Fragment openTab(int radioId, int index) {
        if (main == null) {
            main = open(MainActivity.class);
            // MainActivity asks for its permissions first
            shadowOf(main).getNextStartedActivityForResult();
            // Both started-intent records from startup are consumed, so later reads of started
            // activities see only what the test caused.
            shadowOf(main).getNextStartedActivity();
        }
        // Checking the button switches the tab; idling runs whatever the switch posted before
        // fragments[index] is read.
        main.rgNavigation.check(radioId);
        shadowOf(Looper.getMainLooper()).idle();
        return main.fragments[index];
    }

    /**
     * Runs posts left queued by the test before teardown.
     */
    @After
    public void runQueuedPosts() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The caller's assigned type picks T, so a wrong type fails with ClassCastException at the
     * assignment; a fragment without a view fails with NullPointerException.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    /** A finger on the screen drags the tab's content from near its top, by dx and dy dp. */
    protected void drag(Fragment tab, float dx, float dy) {
        View content = tab.getView();
        int[] at = new int[2];
        content.getLocationInWindow(at);
        float density = content.getResources().getDisplayMetrics().density;
        // The drag starts at the content's horizontal centre, 10 dp below its top, in window
        // coordinates; with density 2, origin (0, 100) and width 720 it starts at (360, 120), and
        // drag(tab, 0, 100) ends at (360, 320).
        float x = at[0] + content.getWidth() / 2f, y = at[1] + 10 * density;
        swipe(main, x, y, x + dx * density, y + dy * density);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks until the app starts an activity (it may still be loading what the click opens). */
    protected static Intent clickUntilStarted(View view) {
        // Each poll clicks again. peek leaves the started intent queued, so the get below returns
        // that same intent.
        waitFor(() -> {
            view.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the live server data by mobile number; an unknown number gives null.
     */
    protected JsonObject user(String mobile) {
        return server.data().getAsJsonObject("users").getAsJsonObject(mobile);
    }
}
