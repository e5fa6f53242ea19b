/*
 * Tests the loan record list and its details screen: pages of six, a row's status look after view
 * reuse, the empty text, the status rules on details, the loan page link and swipe-to-close.
 * openRecords logs in, opens the screen and waits until exactly one request is logged and the
 * adapter is set. click addresses a row by its visible-child index. details opens
 * LoanDetailsActivity from the parcelled intent that the click started.
 */
package com.obbero.qianlide.ui.activity;

import static com.obbero.qianlide.ListScreens.delivered;
import static com.obbero.qianlide.ListScreens.scrollTo;
import static com.obbero.qianlide.ListScreens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.LoanRecordBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoanRecordActivityTest extends AppTestCase {

    private ListView openRecords(String user) throws Exception {
        login(user);
        ListView list = open(LoanRecordActivity.class).findViewById(R.id.lv);
        // One logged request means only the first page has been asked for when the test begins.
        waitFor(() -> server.requests().size() == 1 && list.getAdapter() != null);
        return list;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    private static LoanDetailsActivity details(ListView list, int position) {
        click(list, position);
        return open(LoanDetailsActivity.class, delivered(nextStarted(LoanDetailsActivity.class)));
    }

    @Test
    public void listsPagesOfSixAndStopsAfterAShortPage() throws Exception {
        ListView list = openRecords(USER);
        assertEquals("GET /app-api/loan/records/?pageNo=1&pageSize=6", server.requests().get(0));
        assertEquals(7, list.getCount());
        // getCount includes the footer, so seven is a full page of six loans plus the loading
        // footer.
        assertEquals(1, list.getFooterViewsCount());

        scrollToBottom(list);
        waitFor(() -> list.getCount() == 8);
        assertEquals("GET /app-api/loan/records/?pageNo=2&pageSize=6", server.requests().get(1));
        // Eight with no footer means page two returned two loans; being shorter than six, it ends
        // paging.
        assertEquals(0, list.getFooterViewsCount());

        scrollToBottom(list);
        // A further scroll to the end makes no request.
        assertEquals(2, server.requests().size());
        assertEquals("借款编号:  LN202603080008", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_loan_number));
    }

    @Test
    public void unsuccessfulLoanStaysGreyInAReusedRow() throws Exception {
        ListView list = openRecords(USER);
        scrollToBottom(list);
        waitFor(() -> list.getCount() == 8);
        scrollTo(list, 7);
        // back up: row 4 is drawn in a row last used by an active loan
        scrollTo(list, 3);
        // The child index is relative to the first visible row; the refused loan is at adapter
        // position 4.
        View refused = list.getChildAt(4 - list.getFirstVisiblePosition());
        assertEquals("未成功", text(refused, R.id.tv_status));
        // Not selected: the status view drops the selected state left by the active loan that used
        // the row before.
        assertFalse(refused.findViewById(R.id.tv_status).isSelected());
    }

    @Test
    public void userWithoutLoansSeesTheEmptyText() throws Exception {
        ListView list = openRecords("13700000009");
        // The empty text is a sibling of the list in its parent; with no loans there is also no
        // footer.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tv_not_loan_record).getVisibility());
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void itemOpensItsDetails() throws Exception {
        LoanDetailsActivity details = details(openRecords(USER), 1);
        View screen = details.getWindow().getDecorView();
        assertEquals("LN202601030002", text(screen, R.id.tv_loan_no));
        assertEquals("1000.0元", text(screen, R.id.tv_loan_money));
        assertEquals("已结清", text(screen, R.id.tv_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_repayment).getVisibility());
    }

    @Test
    public void detailsStatusFollowsLoanAndTransactionStatus() throws Exception {
        // Each case holds loanStatus, transStatus, the expected status text, and whether the
        // repayment and service-charge rows show. In these cases transStatus changes the result
        // only when loanStatus is 10: with 1 it is settled, with -999 terminated and hidden, and
        // with 5 unknown but shown.
        Object[][] cases = {{-8, 0, "借款已取消", false}, {-10, 0, "交易终止", false}, {-4, 0, "审核不通过", false},
                {2, 0, "待审核", true}, {4, 0, "待签约", true}, {8, 0, "待放款", true}, {10, 1, "已结清", true},
                {10, -999, "交易终止", false}, {10, 5, "未知状态", true}, {3, 0, "未知状态", true}};
        JsonObject user = server.data().getAsJsonObject("users").getAsJsonObject(USER);
        JsonObject loan = user.getAsJsonArray("loans").get(1).getAsJsonObject();
        JsonArray loans = new JsonArray();
        // The empty array replaces the loans before the loop fills it, so the server returns
        // exactly these ten copies of loan 1.
        user.add("loans", loans);
        for (Object[] c : cases) {
            JsonObject copy = loan.deepCopy();
            copy.addProperty("loanStatus", (Integer) c[0]);
            copy.addProperty("transStatus", (Integer) c[1]);
            loans.add(copy);
        }
        ListView list = openRecords(USER);
        scrollToBottom(list);
        // Ten cases split into pages of six and four; the short second page removes the footer, so
        // the count reaches exactly ten.
        waitFor(() -> list.getCount() == cases.length);
        for (int i = 0; i < cases.length; i++) {
            View screen = details(list, i).getWindow().getDecorView();
            assertEquals(cases[i][2], text(screen, R.id.tv_state));
            int shown = (Boolean) cases[i][3] ? View.VISIBLE : View.GONE;
            for (int id : new int[] {R.id.ll_repayment, R.id.ll_service_charge, R.id.v0, R.id.v1}) {
                assertEquals(cases[i][2] + "", shown, screen.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void loanBeingRepaidOpensTheLoanPage() throws Exception {
        ListView list = openRecords(USER);
        click(list, 0);
        // Until a loan link is stored, clicking row 0 starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String loanLink = server.data().getAsJsonObject("apply").get("loanLink").getAsString();
        AppConfig.getInstance().setLoanLink(loanLink);
        // Rows 0 and 2 both open the web screen with the stored loan link.
        for (int position : new int[] {0, 2}) {
            click(list, position);
            WebActivity web = open(WebActivity.class, nextStarted(WebActivity.class));
            assertEquals("贷款", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(loanLink, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
        }
    }

    @Test
    public void swipeFromLeftToRightClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class)
                .putExtra("bean", new LoanRecordBean.DataBean.ListBean());
        LoanDetailsActivity details = open(LoanDetailsActivity.class, intent);
        // A mostly vertical drag (120 right, 380 down) must not close the screen; a mostly
        // horizontal one (240 right, 10 down) does.
        swipe(details, 20, 40, 140, 420);
        assertFalse(details.isFinishing());
        swipe(details, 20, 100, 260, 110);
        assertTrue(details.isFinishing());
    }
}
