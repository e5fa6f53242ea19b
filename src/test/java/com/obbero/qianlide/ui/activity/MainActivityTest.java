/*
 * Drives the logged-in main screen through Robolectric: each test logs USER in, opens
 * MainActivity, then clicks views and idles the main looper so posted work runs before it asserts.
 * Helpers read state back from the screen: the fragment visible in the content frame, the title
 * text, the drawable resource behind the message icon, and the texts of the newest dialog. Push
 * handling is exercised by broadcasting the push library's message action to the application and
 * waiting for the dialog it produces. Notification taps are simulated with extras on the launch
 * intent.
 */
package com.obbero.qianlide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.ui.dialog.ContactDialog;
import com.obbero.qianlide.ui.fragment.CertifiedFragment;
import com.obbero.qianlide.ui.fragment.LoanFragment;
import com.obbero.qianlide.ui.fragment.MeFragment;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestCase {
    private MainActivity activity;

    /**
     * Logs in before opening, so the activity is created with a user already set.
     */
    private void openMain() throws Exception {
        login(USER);
        activity = open(MainActivity.class);
    }

    /**
     * Idling the main looper after the click runs the handlers and fragment transactions the click
     * posted; without it the tab and title assertions would still see the old state.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the class of the one visible fragment attached to fl_content, or null if there is
     * none. The assertion inside fails if two fragments there are visible at once, which catches a
     * tab switch that left the previous tab shown.
     */
    private Class<?> shownTab() {
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_view).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Reports which drawable resource the icon was created from, so tests compare against
     * R.drawable ids instead of bitmaps.
     */
    private int messageIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_left)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Broadcasts the push with a fixed title and content and a caller-given custom payload (null
     * or JSON), waits until the resulting dialog is showing, and checks that it shows that title
     * and content.
     */
    private void push(String customContent) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushManager.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushManager.EXTRA_TITLE, "还款提醒").putExtra(XGPushManager.EXTRA_CONTENT, "本期将于明日到期")
                .putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, customContent));
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        assertDialog("还款提醒", "本期将于明日到期");
    }

    private void assertDialog(String title, String message) {
        assertEquals(title, ((TextView) latestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void tabsSwitchFragmentAndTitle() throws Exception {
        openMain();
        String appName = activity.getString(R.string.app_name);
        assertEquals(LoanFragment.class, shownTab());
        assertEquals(appName, title());
        click(R.id.rb_0);
        assertEquals(CertifiedFragment.class, shownTab());
        assertEquals("我的认证", title());
        click(R.id.rb_2);
        assertEquals(MeFragment.class, shownTab());
        // The Me tab hides the shared title bar, and going back to the loan tab must make it
        // visible again.
        assertEquals(View.GONE, activity.findViewById(R.id.title_view).getVisibility());
        click(R.id.rb_1);
        assertEquals(LoanFragment.class, shownTab());
        assertEquals(appName, title());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_view).getVisibility());
    }

    @Test
    public void messageIconOpensMessagesAndClearsUnread() throws Exception {
        AppConfig.getInstance().setHasUnreadMessage(true);
        openMain();
        assertEquals(R.drawable.message_nn, messageIcon());
        click(R.id.iv_left);
        // Opening the message list must clear the unread flag and switch the icon from message_nn
        // to the plain message drawable.
        nextStarted(MessageRecordActivity.class);
        assertEquals(R.drawable.message, messageIcon());
        assertFalse(AppConfig.getInstance().hasUnreadMessage());
    }

    @Test
    public void serviceIconOpensContactDialog() throws Exception {
        openMain();
        click(R.id.iv_right);
        assertTrue(latestDialog() instanceof ContactDialog);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void backTwiceWithinASecondExits() throws Exception {
        openMain();
        // The second press comes immediately, so it falls inside the one-second window that the
        // first press opened.
        activity.onBackPressed();
        assertEquals("再按一次退出" + activity.getString(R.string.app_name), toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushConfirmOpensItsPageOrTheMessageList() throws Exception {
        openMain();
        // A payload with a url opens WebActivity on that url once confirmed; the empty JSON object
        // has no url, so confirming falls back to the message list.
        push("{\"url\":\"" + server.url() + "/pages/notice\"}");
        answerDialog(true);
        assertEquals(server.url() + "/pages/notice", nextStarted(WebActivity.class).getStringExtra("url"));
        push("{}");
        answerDialog(true);
        nextStarted(MessageRecordActivity.class);
    }

    @Test
    public void pushDismissedKeepsUnreadMark() throws Exception {
        openMain();
        // Dismissing with answerDialog(false) leaves the unread flag set and the icon in its
        // unread form.
        push(null);
        answerDialog(false);
        assertEquals(R.drawable.message_nn, messageIcon());
        assertTrue(AppConfig.getInstance().hasUnreadMessage());
    }

    @Test
    public void notificationClickShowsDialogOnResume() throws Exception {
        login(USER);
        // The title and content arrive as extras on the launch intent, as a notification tap
        // delivers them, and the dialog appears with no further action once the activity resumes.
        open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(XGPushManager.EXTRA_TITLE, "审核结果").putExtra(XGPushManager.EXTRA_CONTENT, "借款已审核通过"));
        assertDialog("审核结果", "借款已审核通过");
    }
}
