/*
 * Tests LoginActivity and the guide's start button: loading the image code, the checks and
 * countdown on the SMS request, the login checks, and a full login. openLogin opens the screen and
 * waits for the image code drawable. imageCodeIds reads from the server's request log the id of
 * each image code fetched. shownImageCode asks the server for the code of the newest id, the one
 * on screen. click idles the main looper so that toasts and posted work settle before asserts run.
 */
package com.obbero.qianlide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.util.SpUtil;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class LoginActivityTest extends AppTestCase {
    private LoginActivity activity;

    private void openLogin() {
        activity = open(LoginActivity.class);
        waitFor(() -> image() != null);
    }

    private Drawable image() {
        return ((ImageView) activity.findViewById(R.id.iv_img_code)).getDrawable();
    }

    private List<String> imageCodeIds() {
        return server.requests().stream().filter(r -> r.startsWith("GET /app-api/normal/imgCode?id="))
                .map(r -> r.substring(r.indexOf('=') + 1)).collect(Collectors.toList());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void requestSms(String imageCode) {
        type(R.id.et_phone, USER);
        type(R.id.et_img_code, imageCode);
        click(R.id.tv_msg_code);
    }

    private String shownImageCode() {
        List<String> ids = imageCodeIds();
        // The last id fetched is the image shown; with none fetched, get fails on index -1.
        return server.imageCode(ids.get(ids.size() - 1));
    }

    @Test
    public void guideStartOpensLogin() {
        GuideActivity guide = open(GuideActivity.class);
        guide.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void imageCodeLoadsAndTapLoadsANewOne() {
        openLogin();
        Drawable first = image();
        assertEquals(1, imageCodeIds().size());
        click(R.id.iv_img_code);
        // Compared by identity: a tap must set a new drawable object.
        waitFor(() -> image() != first);
        assertEquals(2, imageCodeIds().size());
        // Each load asks with a new id, so the server issues a new code.
        assertNotEquals(imageCodeIds().get(0), imageCodeIds().get(1));
    }

    @Test
    public void pauseAndResumeKeepOneLayoutListener() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        // Reflection reads the decor view's private list of layout-change listeners; this needs at
        // least one listener already registered, or the listener info object is null.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(decor);
        Field layout = listeners.getClass().getDeclaredField("mOnLayoutChangeListeners");
        layout.setAccessible(true);
        int count = ((List<?>) layout.get(listeners)).size();
        controller.pause().resume().pause().resume();
        // The count must be unchanged after two pause and resume cycles, so each resume adds only
        // what the pause before it removed.
        assertEquals(count, ((List<?>) layout.get(listeners)).size());
    }

    @Test
    public void smsRequestChecksPhoneAndImageCode() {
        openLogin();
        // Each case holds the phone, the image code and the expected toast; all are refused on the
        // device, so no SMS request reaches the server.
        String[][] cases = {{"", "AB12", "请输入手机号"}, {"12800000001", "AB12", "号码输入有误"},
                {USER, "", "请输入图形验证码"}, {USER, "AB1", "图形验证码输入有误"}};
        for (String[] c : cases) {
            type(R.id.et_phone, c[0]);
            type(R.id.et_img_code, c[1]);
            click(R.id.tv_msg_code);
            assertEquals(c[2], toast());
        }
        assertTrue(view(R.id.tv_msg_code).isEnabled());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("login/message")));
    }

    @Test
    public void smsSentCountsDownSixtySecondsThenEnablesAgain() {
        openLogin();
        long start = SystemClock.uptimeMillis();
        requestSms(shownImageCode());
        assertEquals("(60)重新发送", view(R.id.tv_msg_code).getText().toString());
        assertFalse(view(R.id.tv_msg_code).isEnabled());
        waitFor(() -> "发送成功".equals(toast()));
        assertNotNull(server.smsCode(USER));
        // Idles until 59 seconds after the request: if it started at 1000 ms and the clock now
        // reads 1300, this idles 58700 ms to reach 60000, when one second is left on the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 59000 - SystemClock.uptimeMillis()));
        assertEquals("(1)重新发送", view(R.id.tv_msg_code).getText().toString());
        assertFalse(view(R.id.tv_msg_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", view(R.id.tv_msg_code).getText().toString());
        assertTrue(view(R.id.tv_msg_code).isEnabled());
    }

    @Test
    public void smsServerErrorIsShownAndStopsCountdown() {
        openLogin();
        // A wrong image code gets the server's refusal as a toast, and within a second the button
        // is back to its first text and enabled.
        requestSms("1111");
        waitFor(() -> "图形验证码错误".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", view(R.id.tv_msg_code).getText().toString());
        assertTrue(view(R.id.tv_msg_code).isEnabled());
    }

    @Test
    public void loginChecksCodeAndAgreement() {
        openLogin();
        type(R.id.et_phone, USER);
        String[][] cases = {{"", "请输入短信验证码"}, {"123", "短信验证码输入有误"}};
        for (String[] c : cases) {
            type(R.id.et_msg_code, c[0]);
            click(R.id.tv_login);
            assertEquals(c[1], toast());
        }
        type(R.id.et_msg_code, "123456");
        // Unticking the agreement box, which started ticked, makes login refuse even with a
        // well-formed code.
        click(R.id.cb_protocol);
        click(R.id.tv_login);
        assertEquals("请同意借款服务与隐私协议", toast());
        assertTrue(view(R.id.tv_login).isEnabled());
        // None of these attempts sent a login request.
        assertFalse(server.requests().contains("POST /app-api/login"));
    }

    @Test
    public void loginSavesSessionBindsPushAndOpensMain() {
        openLogin();
        // Unregistering first means the push account checked below can only come from this login.
        XGPushManager.unregisterPush(activity);
        requestSms(shownImageCode());
        waitFor(() -> "发送成功".equals(toast()));
        type(R.id.et_msg_code, server.smsCode(USER));
        click(R.id.tv_login);
        waitForStart(MainActivity.class);
        assertTrue(activity.isFinishing());
        String cookie = (String) SpUtil.get(RuntimeEnvironment.getApplication(), "Set-Cookie", "");
        assertTrue(cookie.startsWith("SESSION="));
        assertEquals(USER, SpUtil.get(RuntimeEnvironment.getApplication(), "mobileNo", ""));
        assertEquals(USER, XGPushManager.getAccount());
        assertEquals("张三", AppConfig.getInstance().getUserInfo().getData().getName());
    }

    @Test
    public void wrongSmsCodeShowsErrorAndLoadsNewImageCode() {
        openLogin();
        requestSms(shownImageCode());
        waitFor(() -> "发送成功".equals(toast()));
        // Picks a code that surely differs from the real one.
        type(R.id.et_msg_code, "000000".equals(server.smsCode(USER)) ? "111111" : "000000");
        click(R.id.tv_login);
        waitFor(() -> "短信验证码错误".equals(toast()));
        // A refused login loads a new image code, so a second image code id appears in the request
        // log.
        waitFor(() -> imageCodeIds().size() == 2);
        assertTrue(view(R.id.tv_login).isEnabled());
        // The screen stays open: no activity was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
