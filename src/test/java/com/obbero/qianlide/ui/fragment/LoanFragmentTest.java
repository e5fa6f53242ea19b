/*
 * Robolectric tests of the loan tab, run against a test server whose JSON data each test edits to
 * set up a case. A test logs in a user, opens the tab through the bottom navigation, waits for the
 * screen to show the server's answers, then drives it with taps and drags and checks labels,
 * selection state, requests reaching the server, or the next started activity. Edits made after
 * the first load reach the screen only through a new load, such as a pull to refresh.
 */
package com.obbero.qianlide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obbero.qianlide.R;
import com.obbero.qianlide.TabTestCase;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class LoanFragmentTest extends TabTestCase {

    /**
     * Opens the tab through rb_1 and blocks until tv_button reads the expected label, so that
     * later reads see the loaded loan state.
     */
    private LoanFragment openShowing(String text) {
        LoanFragment tab = (LoanFragment) openTab(R.id.rb_1, 1);
        waitFor(() -> text(tab, R.id.tv_button).equals(text));
        return tab;
    }

    private static String text(LoanFragment tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    /**
     * The null check comes first so that no started page fails with a clear message instead of a
     * NullPointerException from getComponent.
     */
    private static void assertPage(Intent page, String url, String title) {
        assertNotNull("no page opened", page);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }

    @Test
    public void bannerShowsAndTapOpensItsLink() throws Exception {
        // the tab shows one banner at random: leave one
        server.data().getAsJsonArray("banners").remove(2);
        // Index 2 is removed before index 0 so that index 0 still names the same entry. With three
        // banners, only the middle one is left.
        server.data().getAsJsonArray("banners").remove(0);
        login(USER);
        LoanFragment tab = (LoanFragment) openTab(R.id.rb_1, 1);
        ViewPager pager = view(tab, R.id.vp);
        waitFor(() -> pager.getChildCount() > 0);
        // A drag that does not move is a tap, which the refresh layout passes on, so the banner
        // takes it and opens its link.
        drag(tab, 0, 0);
        assertPage(shadowOf(main).getNextStartedActivity(), server.url() + "/pages/banner-2", "保险详情");

        // a pull that starts on the banner takes the gesture from it; it pages on after the refresh
        server.data().getAsJsonArray("banners").remove(0);
        int shown = pager.getCurrentItem();
        drag(tab, 0, 100);
        // The pull starts a refresh. The test waits for it to end before moving the clock on.
        waitFor(() -> !((SmartRefreshLayout) view(tab, R.id.srl)).isRefreshing());
        // Moves the main looper's clock on by seven seconds, so that paging the banner posted with
        // a delay has run before the current item is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(pager.getCurrentItem() > shown);
    }

    @Test
    public void repayingLoanShowsStatusAndStageOpensPlan() throws Exception {
        login(USER);
        LoanFragment tab = openShowing("还款中");
        assertEquals("借款", text(tab, R.id.tv_loan_status));
        assertEquals("按时还款有利于额度的提升", text(tab, R.id.tv_loan_hint));
        assertEquals("下一还款日", text(tab, R.id.tv_loan_time));
        assertEquals("6期", text(tab, R.id.tv_stage_num));
        assertEquals("3000", text(tab, R.id.tv_stage_loan_money));
        // Not selected is the state without overdue days. The overdue test below expects the
        // opposite.
        assertFalse(view(tab, R.id.tv_button).isSelected());
        assertPage(clickUntilStarted(view(tab, R.id.ll_stage_info)), server.url() + "/pages/stage", "分期计划");
    }

    @Test
    public void overdueStageSelectsButtonWithOverdueDays() throws Exception {
        // The user is edited before login, so the loan loaded when the tab opens already carries
        // five overdue days.
        user(USER).getAsJsonObject("loaning").getAsJsonObject("loanStage").addProperty("overdueDays", 5);
        login(USER);
        LoanFragment tab = openShowing("还款中(已逾期5天)");
        assertTrue(view(tab, R.id.tv_button).isSelected());
    }

    @Test
    public void refreshWithoutCurrentLoanShowsApplyState() throws Exception {
        login(USER);
        LoanFragment tab = openShowing("还款中");
        // With the loan gone only on the server, the screen can change only after a new request.
        user(USER).remove("loaning");
        // A refresh still running would make the layout refuse a new pull, so the test waits for
        // it to end.
        waitFor(() -> !((SmartRefreshLayout) view(tab, R.id.srl)).isRefreshing());
        // Cleared so that the check below sees only requests caused by the two drags.
        server.requests().clear();
        // a short pull, and a drag more sideways than down, are no pull
        drag(tab, 0, 30);
        // 120 sideways against 100 down fails the layout's rule that the downward distance must
        // exceed the sideways one.
        drag(tab, 120, 100);
        // Gives any request the drags started time to reach the server before checking that none
        // did.
        Thread.sleep(300);
        // The carousel request serves as the sign that a refresh ran.
        assertFalse(server.requests().contains("GET /app-api/normal/homeCarousel"));
        drag(tab, 0, 100);
        waitFor(() -> text(tab, R.id.tv_button).equals("立即申请"));
        assertEquals("预借", text(tab, R.id.tv_loan_status));
        assertEquals(View.GONE, view(tab, R.id.ll_stage_info).getVisibility());
    }

    @Test
    public void applyOpensLoanPageWhenRequiredItemsAreVerified() throws Exception {
        login(VERIFIED_USER);
        LoanFragment tab = (LoanFragment) openTab(R.id.rb_1, 1);
        // Waits for the certified flag, so the click takes the verified path rather than the
        // switch to the verification tab.
        waitFor(() -> AppConfig.getInstance().isCertified());
        assertPage(clickUntilStarted(view(tab, R.id.tv_button)), server.url() + "/pages/loan", "贷款");
    }

    @Test
    public void applyWithRequiredItemsMissingSwitchesToVerificationTab() throws Exception {
        login(USER);
        LoanFragment tab = openShowing("还款中");
        view(tab, R.id.tv_button).performClick();
        // Drains the main looper so that the toast and the tab switch posted by the click have
        // happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先完成必备认证", toast());
        assertEquals(R.id.rb_0, main.rgNavigation.getCheckedRadioButtonId());
        assertTrue(main.fragments[0].isVisible());
        assertTrue(tab.isHidden());
    }
}
