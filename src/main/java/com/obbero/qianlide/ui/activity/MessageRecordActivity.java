/*
 * Shows the user's message history as a paged ListView, loading pages of 10 through RecordApi.
 * initView requests page 1, and onScroll and onScrollStateChanged together request the next page
 * when the last row is visible and scrolling has stopped, as long as hasMore is still true. One
 * shared callback builds the adapter on the first response and appends each later page to the same
 * list. A short page or an error clears hasMore and removes the loading footer. Leaving the screen
 * stores the current time as the last-read time.
 */
package com.obbero.qianlide.ui.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.adapter.MessageAdapter;
import com.obbero.qianlide.net.bean.MessageListBean;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.RecordApi;
import com.obbero.qianlide.util.SpUtil;

import java.util.List;

/**
 * 消息记录
 */
public class MessageRecordActivity extends GestureBackActivity implements AbsListView.OnScrollListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_not_record)
    TextView tvNotRecord;
    /**
     * Sent as the page size; any response with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Pre-incremented before every request, so the first request sends page "1" and the next sends
     * "2".
     */
    private int pageIndex = 0;

    /**
     * Updated by onScroll and read by onScrollStateChanged to decide whether to request another
     * page.
     */
    private boolean isLastItemVisible;//是不是滑动到底

    private boolean hasMore = true;//是否有加载更多

    private MessageAdapter adapter;
    /**
     * The same list object the adapter holds, so appending to it and calling notifyDataSetChanged
     * shows new rows.
     */
    private List<MessageListBean.DataBean.ListBean> messageList;

    private LinearLayout footerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_record;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        //加载更多
        footerView = (LinearLayout) View.inflate(this, R.layout.footer, null);
        // The footer is added here, before the first response sets the adapter.
        lv.addFooterView(footerView);
        lv.setOnScrollListener(this);

        RecordApi.getInstance().getMessageList("" + (++pageIndex), pageSize + "", messageCallback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录最新的上次读取消息的时间
        SpUtil.putLong(getBaseContext(), "lastReadMsgTime", System.currentTimeMillis());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断是否有加载更多
        if (hasMore) {
            //判断是否滚动到底部，第一条索引和屏幕的个数加起来就是最后一条，内容的总个数
            isLastItemVisible = (firstVisibleItem + visibleItemCount == totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //1.判断有没有加载更多
        //2.滚动到底部 并且 是空闲状态
        if (hasMore && isLastItemVisible && scrollState == SCROLL_STATE_IDLE) {
            RecordApi.getInstance().getMessageList("" + (++pageIndex), pageSize + "", messageCallback);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private BaseCallback<MessageListBean> messageCallback = new BaseCallback<MessageListBean>() {

        @Override
        protected void onSuccess(MessageListBean bean) {
            // Example: a page of 7 items is less than 10, so paging stops and the footer is
            // removed.
            if (bean.getData().getSize() < pageSize) {
                hasMore = false;
                if (footerView != null) {
                    lv.removeFooterView(footerView);
                }
            }
            // adapter is null only for the first response; later responses take the append branch.
            if (adapter == null) {
                messageList = bean.getData().getList();
                //1.设置消息适配器
                adapter = new MessageAdapter(messageList, MessageRecordActivity.this);
                //2.设置数据
                lv.setAdapter(adapter);
                // An empty first page shows the "no records" text instead of an empty list.
                if (bean.getData().getSize() < 1) {
                    tvNotRecord.setVisibility(View.VISIBLE);
                }
            } else {
                //加载更多
                //1.把服务器新的数据拼接到现在集合的后面
                messageList.addAll(bean.getData().getList());
                //2.刷新适配器
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onError(String msg, int code) {
            showToast(msg);
            // Any error stops paging for the rest of this screen's life.
            hasMore = false;
            if (footerView != null) {
                lv.removeFooterView(footerView);
            }
        }
    };
}
