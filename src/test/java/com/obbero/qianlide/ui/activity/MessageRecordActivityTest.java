/*
 * Tests the message history list against the test server. It covers paging in requests of ten,
 * with more loaded on scroll, and it covers highlighting messages newer than the last visit, which
 * is stored in shared preferences under lastReadMsgTime.
 */
package com.obbero.qianlide.ui.activity;

import static com.obbero.qianlide.ListScreens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MessageRecordActivityTest extends AppTestCase {

    /**
     * Waits until the activity has set an adapter, which happens only after the first page has
     * loaded.
     */
    private static ListView list(MessageRecordActivity activity) {
        ListView list = activity.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static TextView title(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.tv_title);
    }

    @Test
    public void listsPagesOfTenAndStopsAfterTheLastPage() throws Exception {
        login(USER);
        ListView list = list(open(MessageRecordActivity.class));
        assertEquals("GET /app-api/message/list?pageNo=1&pageSize=10", server.requests().get(0));
        // Eleven rows are ten messages plus the loading footer. After page two the count is 13 and
        // the footer is gone, so page two held three messages and was treated as the last page;
        // the second scroll confirms this by sending no third request.
        assertEquals(11, list.getCount());
        assertEquals("注册成功", title(list, 0).getText().toString());

        scrollToBottom(list);
        waitFor(() -> list.getCount() == 13);
        assertEquals("GET /app-api/message/list?pageNo=2&pageSize=10", server.requests().get(1));
        assertEquals(0, list.getFooterViewsCount());
        scrollToBottom(list);
        assertEquals(2, server.requests().size());
    }

    @Test
    public void titlesNewerThanTheLastVisitAreSelected() throws Exception {
        login(USER);
        // The stored time lies between the times of the second and third rows' messages, so only
        // the third title is selected.
        SpUtil.put(RuntimeEnvironment.getApplication(), "lastReadMsgTime", 1767317400000L);
        ActivityController<MessageRecordActivity> visit = Robolectric.buildActivity(MessageRecordActivity.class).setup();
        ListView list = list(visit.get());
        assertFalse(title(list, 0).isSelected());
        assertFalse(title(list, 1).isSelected());
        assertTrue(title(list, 2).isSelected());

        // Destroying the activity must save the current time as the new last-read time, so on
        // reopening the third row is no longer selected.
        long left = System.currentTimeMillis();
        visit.pause().stop().destroy();
        assertTrue((Long) SpUtil.get(RuntimeEnvironment.getApplication(), "lastReadMsgTime", 0L) >= left);
        assertFalse(title(list(open(MessageRecordActivity.class)), 2).isSelected());
    }
}
