/*
 * Tests the certification tab against verification items served per user. openLoaded opens the tab
 * and waits until the required grid is visible. The tests then read item names from the grids'
 * adapters, tap items, and check which page was started for result. Server data is changed through
 * user(USER) before login, or before a drag on the tab that makes it reload. openedUrl keeps the
 * started intent in page so that a test can deliver its result back.
 */
package com.obbero.qianlide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.obbero.qianlide.R;
import com.obbero.qianlide.TabTestCase;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.CertifiedBean;
import com.obbero.qianlide.ui.activity.LoginActivity;
import com.obbero.qianlide.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class CertifiedFragmentTest extends TabTestCase {
    /**
     * Intent of the last page opened, kept so that receiveResult can answer it.
     */
    private Intent page;

    /**
     * The required grid becomes visible only once items have loaded, so waiting for it avoids
     * reading empty adapters.
     */
    private CertifiedFragment openLoaded() {
        CertifiedFragment tab = (CertifiedFragment) openTab(R.id.rb_0, 0);
        waitFor(() -> view(tab, R.id.gv_must).getVisibility() == View.VISIBLE);
        return tab;
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CertifiedBean.DataBean) adapter.getItem(i)).getName());
        }
        return names;
    }

    private static void tap(CertifiedFragment tab, int gridId, int position) {
        GridView grid = view(tab, gridId);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The url of the page the tab opened for result 563. */
    private String openedUrl() {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no page opened", started);
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        // The support library puts a fragment index in the upper 16 bits of a request code started
        // from a fragment, so only the low 16 bits are compared with 563.
        assertEquals(563, started.requestCode & 0xffff);
        page = started.intent;
        return page.getStringExtra("url");
    }

    @Test
    public void gridsListItemsInSortOrderAndIdentityPanelFollowsIdentityItem() throws Exception {
        login(USER);
        CertifiedFragment tab = openLoaded();
        assertEquals(List.of("身份认证", "银行卡", "手机运营商", "紧急联系人"), names(view(tab, R.id.gv_must)));
        assertEquals(List.of("芝麻信用", "社保"), names(view(tab, R.id.gv_not_must)));
        assertEquals(View.VISIBLE, view(tab, R.id.ll_id_verified).getVisibility());
        assertEquals(View.GONE, view(tab, R.id.ll_id_unverified).getVisibility());

        // Marking the first served item unverified and refreshing by drag swaps the verified
        // identity panel for the unverified one.
        user(USER).getAsJsonArray("verify").get(0).getAsJsonObject().addProperty("verify", "unverified");
        drag(tab, 0, 100);
        waitFor(() -> view(tab, R.id.ll_id_unverified).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(tab, R.id.ll_id_verified).getVisibility());
    }

    @Test
    public void itemOpensItsPageOnceUntilThePageReturns() throws Exception {
        // 手机运营商 (third required item) has no page to open
        user(USER).getAsJsonArray("verify").get(3).getAsJsonObject().getAsJsonObject("url").addProperty("unverified", "");
        login(USER);
        CertifiedFragment tab = openLoaded();
        // Server entry 3 appears at grid position 2 because the grid is in sort order, so this tap
        // opens nothing. While the page opened from position 3 is showing, other taps are ignored
        // until its result comes back.
        tap(tab, R.id.gv_must, 2);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        tap(tab, R.id.gv_must, 3);
        assertEquals(server.url() + "/pages/emergency-contact-add", openedUrl());
        tap(tab, R.id.gv_not_must, 0);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        shadowOf(main).receiveResult(page, Activity.RESULT_OK, null);
        tap(tab, R.id.gv_not_must, 0);
        assertEquals(server.url() + "/pages/zhima", openedUrl());
    }

    @Test
    public void faceAuthGoesThroughUdconfigDelaysReloadAndReEnablesItemClicks() throws Exception {
        user(USER).getAsJsonArray("verify").get(0).getAsJsonObject().addProperty("verify", "unverified");
        login(USER);
        CertifiedFragment tab = openLoaded();
        assertEquals(View.VISIBLE, view(tab, R.id.ll_id_unverified).getVisibility());
        // The identity image and the first grid item each fetch udconfig and build the face auth
        // once, counted by AuthBuilder log lines; the second build carries partner_order_id FACE.
        view(tab, R.id.iv_id_img).performClick();
        waitFor(() -> ShadowLog.getLogsForTag("AuthBuilder").size() == 1);
        tap(tab, R.id.gv_must, 0);
        waitFor(() -> ShadowLog.getLogsForTag("AuthBuilder").size() == 2);
        assertEquals(2, server.requests().stream().filter("GET /app-api/properties/udconfig"::equals).count());
        assertTrue(ShadowLog.getLogsForTag("AuthBuilder").get(1).msg.contains("\"partner_order_id\":\"FACE\""));

        server.requests().clear();
        // After face auth, the refresh waits at least 2500 ms before requesting verify.
        // Afterwards, item clicks open pages again, here the bank card page.
        long start = SystemClock.uptimeMillis();
        drag(tab, 0, 100);
        waitFor(() -> server.requests().contains("GET /app-api/verify"));
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
        tap(tab, R.id.gv_must, 1);
        assertEquals(server.url() + "/pages/bank-card", openedUrl());
    }

    @Test
    public void expiredSessionSendsUserToLogin() {
        // With an unknown cookie and no login, the tab's load fails with a session timeout toast,
        // opens LoginActivity and finishes the main activity.
        AppConfig.getInstance().setCookie("SESSION=unknown");
        openTab(R.id.rb_0, 0);
        waitFor(() -> "登录超时，请重新登录".equals(toast()));
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
