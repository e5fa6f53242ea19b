/*
 * Lists the user's insurance records page by page. initView adds a footer and asks for page 1, and
 * each later page is requested when scrolling stops at the bottom. The shared loadCallback builds
 * the adapter on the first answer and appends to the same list after that. A short page or an
 * error ends paging and removes the footer.
 */
package com.obbero.qianlide.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.adapter.InsureRecordAdapter;
import com.obbero.qianlide.net.bean.InsureRecordBean;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.RecordApi;

import java.util.List;

/**
 * 投保记录, paged like the loan records; an item opens its policy details.
 */
public class InsuranceRecordActivity extends GestureBackActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_not_record)
    TextView tvNotRecord;
    private LinearLayout footerView;
    private InsureRecordAdapter adapter;
    private List<InsureRecordBean.DataBean.ListBean> insureList;

    /**
     * Incremented before each request, so the first request asks for page 1; it is never reset.
     */
    private int pageIndex;
    /**
     * Sent as a string, like the page number; an answer with fewer items than this marks the last
     * page.
     */
    private int pageSize = 6;
    private boolean isScrolledToBottom;
    private boolean hasMore = true;

    private BaseCallback<InsureRecordBean> loadCallback = new BaseCallback<InsureRecordBean>() {
        @Override
        protected void onSuccess(InsureRecordBean bean) {
            // A short page means the last one. With six per page, answers of 6, 6 and 4 items stop
            // after the third; if the records fill pages exactly, one more request gets 0 items
            // and stops then.
            if (bean.getData().getSize() < pageSize) {
                hasMore = false;
                if (footerView != null)
                    lv.removeFooterView(footerView);
            }
            if (adapter == null) {
                // The adapter keeps this very list, so later pages appended to it show up after
                // notifyDataSetChanged.
                insureList = bean.getData().getList();
                adapter = new InsureRecordAdapter(InsuranceRecordActivity.this, insureList);
                lv.setAdapter(adapter);
                // Only the first answer can show the no-records text.
                if (bean.getData().getSize() < 1) {
                    tvNotRecord.setVisibility(View.VISIBLE);
                }
            } else {
                insureList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onError(String msg, int errorCode) {
            showToast(msg);
            hasMore = false;
            if (footerView != null)
                lv.removeFooterView(footerView);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_record;
    }

    @Override
    public void initView() {
        tvTitle.setText("投保记录");

        footerView = (LinearLayout) View.inflate(this, R.layout.footer, null);
        lv.addFooterView(footerView);
        lv.setOnScrollListener(this);
        lv.setOnItemClickListener(this);

        RecordApi.getInstance().getInsureRecords(++pageIndex + "", pageSize + "", loadCallback);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (hasMore && isScrolledToBottom && scrollState == SCROLL_STATE_IDLE) {
            RecordApi.getInstance().getInsureRecords(++pageIndex + "", pageSize + "", loadCallback);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (hasMore) {
            // True when the last visible row is the last row, footer included: for example, first
            // 4 with 3 visible out of a total of 7.
            isScrolledToBottom = firstVisibleItem + visibleItemCount == totalItemCount;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps on the footer row, whose position equals the list size, are ignored.
        if (insureList == null || position >= insureList.size()) {
            return;
        }
        startActivity(new Intent(this, PolicyDetailsActivity.class).putExtra("bean", insureList.get(position)));
    }
}
