package com.obbero.qianlide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class LauncherActivityTest extends AppTestCase {
    /**
     * The token carried by the last link, compared with the cookie saved afterwards.
     */
    private String linkToken;

    private void returningUser(String cookie) {
        SpUtil.put(RuntimeEnvironment.getApplication(), "isFirst", false);
        SpUtil.put(RuntimeEnvironment.getApplication(), "Set-Cookie", cookie);
    }

    @Test
    public void firstLaunchReadsHostListAndVersionThenOpensGuide() {
        open(LauncherActivity.class);
        waitForStart(GuideActivity.class);
        assertTrue(server.requests().contains("GET /hosts"));
        assertTrue(server.requests().contains("GET /app-api/normal/appVersion?appType=androidVersion"));
        // The default is true, so reading false proves the first launch was recorded.
        assertEquals(false, SpUtil.get(RuntimeEnvironment.getApplication(), "isFirst", true));
    }

    @Test
    public void savedSessionLoadsProfileAndOpensMain() throws Exception {
        login(USER);
        returningUser(AppConfig.getInstance().getCookie());
        // The session now lives only in preferences, so reaching main and loading the profile
        // shows the launcher restored it from there.
        AppConfig.getInstance().setCookie(null);
        open(LauncherActivity.class);
        waitForStart(MainActivity.class);
        assertEquals("张三", AppConfig.getInstance().getUserInfo().getData().getName());
    }

    @Test
    public void loggedOutOrExpiredSessionOpensLogin() {
        // A stored "-1" counts as logged out: the launcher goes to login without requesting the
        // profile, while an expired cookie is first tried against the server.
        returningUser("-1");
        open(LauncherActivity.class);
        waitForStart(LoginActivity.class);
        assertFalse(server.requests().contains("GET /app-api/member/basic"));

        returningUser("SESSION=expired");
        open(LauncherActivity.class);
        waitForStart(LoginActivity.class);
        assertTrue(server.requests().contains("GET /app-api/member/basic"));
    }

    /** A web page logs the user in and links to the app: the package manager picks the activity. */
    private MainActivity openLink(String action) throws Exception {
        login(USER);
        linkToken = AppConfig.getInstance().getCookie();
        AppConfig.getInstance().setCookie(null);
        // The token is URI-encoded because a session cookie contains '='.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qianlide://app?token=" + Uri.encode(linkToken)
                + "&action=" + action)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY);
        // Exactly one activity must handle the link; more or none would mean the link can't open
        // the app directly.
        assertEquals(1, found.size());
        ActivityInfo info = found.get(0).activityInfo;
        // setClassName makes the link explicit, so the resolved activity is started with the
        // link's data.
        open(Class.forName(info.name).asSubclass(Activity.class), link.setClassName(info.packageName, info.name));
        return open(MainActivity.class, waitForStart(MainActivity.class));
    }

    @Test
    public void linkOpensEmergencyContactsOrFaceAuthentication() throws Exception {
        openLink("EmergencyContact");
        open(SubmitContactsActivity.class, nextStarted(SubmitContactsActivity.class));
        // Following the link saves its token as the session cookie.
        assertEquals(linkToken, SpUtil.get(RuntimeEnvironment.getApplication(), "Set-Cookie", ""));

        // Clears intents started by the first link so that the second link's starts are read
        // fresh.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        MainActivity main = openLink("faceVerification");
        assertEquals(R.id.rb_0, main.rgNavigation.getCheckedRadioButtonId());
        // The first tab is selected and asks the server for udconfig, so the wait ends once that
        // request is logged.
        waitFor(() -> server.requests().contains("GET /app-api/properties/udconfig"));
    }

    @Test
    public void linkWithOnlyAnActionOrOnlyATokenStillRoutes() throws Exception {
        login(USER);
        String saved = AppConfig.getInstance().getCookie();
        returningUser(saved);
        open(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qianlide://app?action=EmergencyContact")));
        // A link with only an action keeps the saved session and passes the action on to
        // MainActivity as the "action" extra.
        assertEquals("EmergencyContact", waitForStart(MainActivity.class).getStringExtra("action"));
        assertEquals(saved, SpUtil.get(RuntimeEnvironment.getApplication(), "Set-Cookie", ""));

        // logged out here, and the version answer can't be read: the link's session is used and kept
        returningUser("-1");
        // Replacing the androidVersion object with a plain string is what makes the version answer
        // unreadable.
        server.data().getAsJsonObject("appVersion").addProperty("androidVersion", "1.0.1");
        open(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qianlide://app?token=" + Uri.encode(saved))));
        waitForStart(MainActivity.class);
        assertEquals(saved, SpUtil.get(RuntimeEnvironment.getApplication(), "Set-Cookie", ""));
    }

    private LauncherActivity launchWithNewerVersion() {
        // With introduction set to 1.0.1 the launcher shows the update dialog, and the wait ends
        // once it is showing.
        server.data().getAsJsonObject("appVersion").getAsJsonObject("androidVersion").addProperty("introduction", "1.0.1");
        LauncherActivity activity = open(LauncherActivity.class);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        return activity;
    }

    @Test
    public void newerVersionPromptsAndDownloadHandsApkToDownloadManager() {
        // Granting storage permission first lets confirming go straight to the download, with no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        launchWithNewerVersion();
        assertEquals("修复已知问题\n优化体验", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        answerDialog(true);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // A single request must point at the server's apk.
        assertEquals(server.url() + "/files/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Three seconds after the download starts, nothing has been opened: the launcher stays put
        // while the app downloads.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancellingTheUpdateClosesTheApp() {
        LauncherActivity activity = launchWithNewerVersion();
        answerDialog(false);
        // Declining the update finishes the launcher.
        assertTrue(activity.isFinishing());
    }
}
