/*
 * Tests the policy list screen against the test server: pages of six, the text each row shows, the
 * details screen a row opens and long-press copying of the download link. openRecords logs in,
 * opens the activity and waits for its adapter. details clicks a row, takes the intent that
 * started, passes it through a parcel and opens PolicyDetailsActivity with it. Tests that change
 * the server's policies do so before openRecords, because the list is fetched when the screen
 * opens.
 */
package com.obbero.qianlide.ui.activity;

import static com.obbero.qianlide.ListScreens.delivered;
import static com.obbero.qianlide.ListScreens.scrollToBottom;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

public class InsuranceRecordActivityTest extends AppTestCase {

    private ListView openRecords() throws Exception {
        login(USER);
        ListView list = open(InsuranceRecordActivity.class).findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private JsonArray policies() {
        // This is the server's live data, so edits made here are used by later requests.
        return server.data().getAsJsonObject("users").getAsJsonObject(USER).getAsJsonArray("policies");
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View details(ListView list, int position) {
        // getChildAt counts from the first visible row: position 5 with first visible 2 is child
        // 3. Only rows on screen can be clicked this way.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        return open(PolicyDetailsActivity.class, delivered(nextStarted(PolicyDetailsActivity.class))).getWindow().getDecorView();
    }

    @Test
    public void listsPagesOfSixWithNumberOrStatus() throws Exception {
        ListView list = openRecords();
        assertEquals("GET /app-api/insur/list?pageNo=1&pageSize=6", server.requests().get(0));
        // getCount includes the loading footer, so seven means a full first page of six plus the
        // footer.
        assertEquals(7, list.getCount());
        assertEquals("保单编号: AP202600000001", text(list.getChildAt(0), R.id.tv_policy_number));
        // The same text view holds the number for some policies and the status for others,
        // depending on the server data.
        assertEquals("保单状态: 待支付", text(list.getChildAt(2), R.id.tv_policy_number));

        scrollToBottom(list);
        waitFor(() -> list.getCount() == 8);
        assertEquals("GET /app-api/insur/list?pageNo=2&pageSize=6", server.requests().get(1));
        // Eight rows with no footer means page two held two policies; a page shorter than six ends
        // paging.
        assertEquals(0, list.getFooterViewsCount());
        scrollToBottom(list);
        // Scrolling to the end again makes no third request.
        assertEquals(2, server.requests().size());
    }

    @Test
    public void itemOpensItsPolicyDetails() throws Exception {
        View screen = details(openRecords(), 0);
        assertEquals("AP202600000001", text(screen, R.id.tv_policy_number));
        assertEquals("借款人意外伤害保险", text(screen, R.id.tv_policy_name));
        assertEquals("保障中", text(screen, R.id.tv_policy_status));
        assertEquals("LN202601100001", text(screen, R.id.tv_loan_number));
        assertEquals("￥12.5", text(screen, R.id.tv_policy_money0));
        assertEquals("￥50000.0", text(screen, R.id.tv_max_number));
        assertEquals("2026-01-10", text(screen, R.id.tv_effect_time));
        assertEquals("AP202600000001", text(screen, R.id.tv_policy_number1));
        assertEquals("6月", text(screen, R.id.tv_policy_time1));
    }

    @Test
    public void detailRowsOnlyFromStatusThreeWithTermUnit() throws Exception {
        // Each case holds the status, the term unit, and the term text expected on the details
        // screen, or null when the four term rows must be hidden. Status 3 with "D" shows "90天",
        // status 4 without a unit shows "30天", and statuses 2, 1 and -4 hide the rows.
        Object[][] cases = {{3, "D", "90天"}, {3, "y", "90年"}, {4, null, "30天"}, {2, "M", null}, {1, "M", null},
                {-4, "M", null}};
        JsonObject policy = policies().get(1).getAsJsonObject();
        JsonArray crafted = new JsonArray();
        for (Object[] c : cases) {
            // A deep copy keeps the cases apart from policy 1 and from each other.
            JsonObject copy = policy.deepCopy();
            copy.addProperty("status", (Integer) c[0]);
            copy.addProperty("policyPolicytermtype", (String) c[1]);
            crafted.add(copy);
        }
        // Replaces the user's policies before the screen opens; six cases fit one page of six, so
        // all of them are on screen for the clicks.
        server.data().getAsJsonObject("users").getAsJsonObject(USER).add("policies", crafted);
        ListView list = openRecords();
        for (int i = 0; i < cases.length; i++) {
            View screen = details(list, i);
            int shown = cases[i][2] == null ? View.GONE : View.VISIBLE;
            for (int id : new int[] {R.id.ll_effect_time, R.id.ll_policy, R.id.ll_policy_number1, R.id.ll_policy_time1}) {
                assertEquals("status " + cases[i][0], shown, screen.findViewById(id).getVisibility());
            }
            if (cases[i][2] != null) {
                assertEquals(cases[i][2], text(screen, R.id.tv_policy_time1));
                assertEquals("PP202600000002", text(screen, R.id.tv_policy_number1));
            }
        }
    }

    @Test
    public void longPressOnDownloadCopiesTheDecodedLink() throws Exception {
        // The link has a space, and URLEncoder turns it into '+', so the clipboard check proves
        // the screen decodes the stored value back to the exact link.
        String link = server.url() + "/pages/policy-1?no=PL 1";
        policies().get(0).getAsJsonObject().addProperty("frontUrl", URLEncoder.encode(link, "UTF-8"));
        // Without frontUrl, a long press shows a toast instead of copying.
        policies().get(1).getAsJsonObject().remove("frontUrl");
        ListView list = openRecords();
        details(list, 0).findViewById(R.id.ll_policy).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());
        assertEquals("复制成功", toast());

        details(list, 1).findViewById(R.id.ll_policy).performLongClick();
        assertEquals("下载地址为空", toast());
    }
}
