/*
 * Lists the user's loan records page by page. initView adds a footer, registers this activity as
 * scroll and item-click listener and requests page 1; every response goes through loadCallback,
 * which creates the adapter on the first page and appends later pages. The scroll callbacks load
 * the next page when the list comes to rest at its end, until a short page or an error sets
 * hasMore false and removes the footer. Tapping a record opens the loan web page or
 * LoanDetailsActivity depending on its statuses.
 */
package com.obbero.qianlide.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.adapter.LoanRecordAdapter;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.RecordApi;
import com.obbero.qianlide.net.bean.LoanRecordBean;

import java.util.List;

public class LoanRecordActivity extends GestureBackActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView loanListView;
    @BindView(R.id.tv_not_loan_record)
    TextView tvNotLoanRecord;
    private LinearLayout footerView;
    private LoanRecordAdapter adapter;
    private List<LoanRecordBean.DataBean.ListBean> loanList;

    /**
     * Last page requested; starts at 0 and is pre-incremented, so the first request is page 1.
     */
    private int pageIndex;
    /**
     * A page whose size is below this is taken as the last.
     */
    private int pageSize = 6;
    /**
     * Set by onScroll when the last row, footer included, is visible.
     */
    private boolean isScrolledToBottom;
    private boolean hasMore = true;

    /**
     * Shared by the first and all later page requests.
     */
    private BaseCallback<LoanRecordBean> loadCallback = new BaseCallback<LoanRecordBean>() {
        @Override
        protected void onSuccess(LoanRecordBean bean) {
            // With pageSize 6, a page of size 4 ends paging and removes the footer.
            if (bean.getData().getSize() < pageSize) {
                hasMore = false;
                if (footerView != null)
                    loanListView.removeFooterView(footerView);
            }
            // The first response supplies loanList; later pages append into the same list the
            // adapter shows.
            if (adapter == null) {
                loanList = bean.getData().getList();
                adapter = new LoanRecordAdapter(LoanRecordActivity.this, loanList);
                loanListView.setAdapter(adapter);
                // An empty first page shows the no-records text.
                if (bean.getData().getSize() < 1){
                    tvNotLoanRecord.setVisibility(View.VISIBLE);
                }
            } else {
                loanList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void onError(String msg, int errorCode) {
            showToast(msg);
            // Any error stops further paging.
            hasMore = false;
            if (footerView != null)
                loanListView.removeFooterView(footerView);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_record;
    }

    @Override
    public void initView() {
        tvTitle.setText("借款记录");

        footerView = (LinearLayout) View.inflate(this, R.layout.footer, null);
        loanListView.addFooterView(footerView);
        loanListView.setOnScrollListener(this);
        loanListView.setOnItemClickListener(this);

        // The pre-incremented index makes this request page 1.
        RecordApi.getInstance().getLoanRecords(++pageIndex + "", pageSize + "", loadCallback);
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
        // Requests the next page only once scrolling stops at the bottom.
        if (hasMore && isScrolledToBottom && scrollState == SCROLL_STATE_IDLE) {
            RecordApi.getInstance().getLoanRecords(++pageIndex + "", pageSize + "", loadCallback);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (hasMore) {
            // For example, 10 rows with 6 visible starting at 4 gives 4 + 6 = 10, so the last row
            // is on screen.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                isScrolledToBottom = true;
            } else {
                isScrolledToBottom = false;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoanRecordBean.DataBean.ListBean listBean;
        try {
            // The footer's position equals the list size, so tapping it throws here and is
            // ignored.
            listBean = loanList.get(position);
        } catch (Exception ignored) {
            return;
        }
        if (listBean.getLoanStatus() == 10) {
            // Status 10 records that are awaiting repayment or overdue (0, 999, -1) open the loan
            // link when one is set; all others show the details screen.
            switch (loanList.get(position).getTransStatus()) {
                case 0:
                case 999:
                case -1:
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getLoanLink())) {
                        startWebActivityWithTitle(AppConfig.getInstance().getLoanLink(), "贷款");
                    }
                    break;
                default:
                    startActivity(new Intent(this, LoanDetailsActivity.class).putExtra("bean", loanList.get(position)));
                    break;
            }
        } else {
            startActivity(new Intent(this, LoanDetailsActivity.class).putExtra("bean", loanList.get(position)));
        }
    }
}
