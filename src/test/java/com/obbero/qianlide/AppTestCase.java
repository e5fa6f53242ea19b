/*
 * Each test gets a fresh LoanServer loaded from stubs/data.json, with ServerConstants.baseUrl
 * aimed at its /app-api/ path. Each test ends by stopping the server and swapping in a new
 * AppConfig. Activities run under Robolectric, while their requests reach the server on OkHttp's
 * own threads. Callbacks are posted to the main looper, so a test must run it through waitFor
 * before checking results. login sets up a session without going through the app's screens.
 */
package com.obbero.qianlide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import backend.LoanServer;

import butterknife.internal.DebouncingOnClickListener;

import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.ServerConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts the backend stand-in for each test and points the app at it; helpers to wait for the
 * app's requests and to follow the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String USER = "13800000001";
    protected static final String VERIFIED_USER = "13900000002";
    protected LoanServer server;

    @Before
    public void startServer() throws Exception {
        server = LoanServer.start("stubs/data.json");
        System.setProperty("qianlide.hosts", server.url() + "/hosts");
        // BaseApi reads this field each time it builds Retrofit, so the app's next request goes to
        // this server; Retrofit needs the trailing slash on a base URL.
        ServerConstants.baseUrl = server.url() + "/app-api/";
        // ButterKnife blocks clicks until a posted task runs; a test's end drops that task.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // AppConfig outlives a test; the next test's MyApp fills a new one.
        Field instance = AppConfig.class.getDeclaredField("instance");
        Constructor<AppConfig> constructor = AppConfig.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        instance.setAccessible(true);
        // Reflection reaches the field and the constructor whatever their access. The new instance
        // replaces the singleton, so state set in this test, such as the cookie, is not what
        // getInstance returns in the next.
        instance.set(null, constructor.newInstance());
    }

    /** Runs the main looper, 50 ms of its time per round, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any looper time passes, so one that already holds
        // returns at once; the 10 s limit is wall-clock time, not looper time.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives OkHttp's threads time to finish, since idling the
                // looper does not wait for them.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity, checked to be of that class. */
    protected static Intent waitForStart(Class<? extends Activity> expected) {
        // Peeking does not consume the intent, so nextStarted can still take it and check it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted(expected);
    }

    /** The next activity the app started, checked to be of that class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        // This removes the intent from Robolectric's queue, so each start is checked once. A start
        // of another class fails the assertion even if the wanted one follows it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup runs create, start and resume, so BaseActivity.onCreate and any first request from
        // initView happen here; the answer still needs waitFor.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> activityClass) {
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A finger on the screen goes from (x1, y1) to (x2, y2), in window pixels. */
    protected static void swipe(Activity activity, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Positions move in quarter steps: x from 100 to 900 gives 100, 300, 500, 700, 900.
            // The events go through the activity's dispatchTouchEvent, so GestureBackActivity's
            // detector sees them.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
    }

    /** Taps a button of the latest ConfirmDialog and lets its answer run. */
    protected static void answerDialog(boolean confirm) {
        ((AlertDialog) latestDialog()).getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
                .performClick();
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the server's own image-code, SMS and login paths; keeps the session. */
    protected void login(String mobile) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String api = server.url() + "/app-api/";
        // The image code for id 1 is requested first and then passed to the SMS request; close
        // releases each response.
        http.newCall(new Request.Builder().url(api + "normal/imgCode?id=1").build()).execute().close();
        http.newCall(new Request.Builder().url(api + "login/message?id=1&mobileNo=" + mobile
                + "&imgCode=" + server.imageCode("1")).build()).execute().close();
        FormBody form = new FormBody.Builder().add("code", server.smsCode(mobile)).add("mobileNo", mobile)
                .add("registerUrl", "").add("registerSrc", "ANDROID").build();
        // The login answer's Set-Cookie header becomes the session that BaseApi's interceptor
        // sends as Cookie on the app's requests.
        String cookie = http.newCall(new Request.Builder().url(api + "login").post(form).build()).execute()
                .header("Set-Cookie");
        AppConfig.getInstance().setCookie(cookie);
        // Clears what these setup calls left in the server's request log, so a test sees only the
        // app's own requests.
        server.requests().clear();
    }
}
