/*
 * Robolectric tests of the Me tab, run against a test server's user data. The tab shows the name,
 * the version and a badge while required items are unverified, and the tests check that badge.
 * They also check sharing the invite link, clearing cache folders after a confirm dialog, logging
 * out, and opening the message centre. Each click is followed by draining the main looper, so that
 * dialogs and started activities exist before the assertions. Sharing is observed through the
 * share stub's log lines, and logout through the push stub's bound account.
 */
package com.obbero.qianlide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.qianlide.R;
import com.obbero.qianlide.TabTestCase;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.ui.activity.LauncherActivity;
import com.obbero.qianlide.ui.activity.LoginActivity;
import com.obbero.qianlide.ui.activity.MainActivity;
import com.obbero.qianlide.ui.activity.MessageRecordActivity;
import com.obbero.qianlide.util.SpUtil;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class MeFragmentTest extends TabTestCase {
    /**
     * The application whose files and cache folders the cache test seeds.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MeFragment openMe(String mobile) throws Exception {
        login(mobile);
        return (MeFragment) openTab(R.id.rb_2, 2);
    }

    /**
     * Drains the main looper after the click, so that the dialog, share or activity start the
     * click posts has happened before the next step.
     */
    private static void click(MeFragment tab, int id) {
        view(tab, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsNameVersionAndBadgeUntilRequiredItemsAreVerified() throws Exception {
        login(VERIFIED_USER);
        // Sets the preferences read at launch, so that starting LauncherActivity leads to
        // MainActivity with the logged-in session.
        SpUtil.put(app, "isFirst", false);
        SpUtil.put(app, "Set-Cookie", AppConfig.getInstance().getCookie());
        open(LauncherActivity.class);
        waitForStart(MainActivity.class);
        // The loan tab is opened and the certified flag awaited first, so that the Me tab reads a
        // settled verification state.
        openTab(R.id.rb_1, 1);
        waitFor(() -> AppConfig.getInstance().isCertified());
        MeFragment me = (MeFragment) openTab(R.id.rb_2, 2);
        assertEquals("李四", ((TextView) view(me, R.id.tv_name)).getText().toString());
        assertEquals("版本号:v1.0.0", ((TextView) view(me, R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, view(me, R.id.tv_certified).getVisibility());

        // Marks the second item unverified on the server. Opening the verification tab reloads the
        // list, after which the badge must show again on the Me tab.
        user(VERIFIED_USER).getAsJsonArray("verify").get(1).getAsJsonObject().addProperty("verify", "unverified");
        CertifiedFragment certified = (CertifiedFragment) openTab(R.id.rb_0, 0);
        waitFor(() -> view(certified, R.id.gv_must).getVisibility() == View.VISIBLE);
        openTab(R.id.rb_2, 2);
        assertEquals(View.VISIBLE, view(me, R.id.tv_certified).getVisibility());
    }

    @Test
    public void inviteFriendsSharesTheServersLink() throws Exception {
        MeFragment me = openMe(USER);
        // The click is retried inside the wait, since the share link may not have loaded at first.
        // Each try logs a ShareAction line, and the wait ends once the latest line names the share
        // page.
        waitFor(() -> {
            click(me, R.id.tv_yqhy);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
            return logs.get(logs.size() - 1).msg.contains("/pages/share");
        });
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        // The share stub shares to the first platform offered, so WEIXIN here means the tab lists
        // it first.
        assertEquals("share to WEIXIN: " + server.url() + "/pages/share 急用钱？手机注册，借款助手！", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void clearCacheDeletesCacheFilesOnceConfirmed() throws Exception {
        // The parent of the files folder is the app's data folder, which holds the webview and
        // code cache folders.
        File data = new File(app.getFilesDir().getParent());
        // Seeds one file in each of the cache, webview and code cache folders, so that each of the
        // three is checked for deletion.
        File[] files = {new File(app.getCacheDir(), "img/a.png"), new File(data, "app_webview/Cookies"),
                new File(data, "code_cache/b.dex")};
        for (File file : files) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1});
        }
        MeFragment me = openMe(USER);
        click(me, R.id.tv_qchc);
        // Declining the dialog must leave the files in place. The first file stands for all three.
        answerDialog(false);
        assertTrue(files[0].exists());
        click(me, R.id.tv_qchc);
        answerDialog(true);
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
    }

    @Test
    public void logoutDropsSessionAndPushAccountAndOpensLogin() throws Exception {
        // The account is bound first, so that a null account afterwards proves logout unbound it.
        XGPushManager.bindAccount(app, USER);
        MeFragment me = openMe(USER);
        click(me, R.id.tv_tcdl);
        answerDialog(true);
        assertEquals("-1", SpUtil.get(app, "Set-Cookie", ""));
        assertNull(XGPushManager.getAccount());
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void messageCenterClearsUnreadMark() throws Exception {
        // Set before the tab opens, so that the main screen's left icon starts as the unread
        // drawable.
        AppConfig.getInstance().setHasUnreadMessage(true);
        MeFragment me = openMe(USER);
        ImageView unread = main.findViewById(R.id.iv_left);
        // getCreatedFromResId tells which drawable resource the ImageView currently shows.
        assertEquals(R.drawable.message_nn, shadowOf(unread.getDrawable()).getCreatedFromResId());
        click(me, R.id.tv_xxzx);
        nextStarted(MessageRecordActivity.class);
        assertEquals(R.drawable.message, shadowOf(unread.getDrawable()).getCreatedFromResId());
        assertFalse(AppConfig.getInstance().hasUnreadMessage());
    }
}
