/*
 * Home loan screen: each refresh fires three independent requests, one picking a random banner,
 * one storing the loan and stage links in AppConfig, and one showing the current loan or an apply
 * prompt. Only the banner callback ends the refresh. initListener also checks certification once
 * and stores the result in AppConfig, which the main button reads to decide whether to open the
 * loan link or send the user to the rb_0 tab of MainActivity.
 */
package com.obbero.qianlide.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.ApplyQueryDateBean;
import com.obbero.qianlide.net.bean.CarouselBean;
import com.obbero.qianlide.net.bean.CertifiedBean;
import com.obbero.qianlide.net.bean.CurvePurchaseBean;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.CarouselApi;
import com.obbero.qianlide.net.request.CertificationApi;
import com.obbero.qianlide.net.request.CurveApi;
import com.obbero.qianlide.ui.activity.MainActivity;
import com.obbero.qianlide.ui.view.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a banner and the current loan or an apply prompt; onRefresh reloads all three parts.
 */
public class LoanFragment extends BaseFragment implements BannerView.OnBannerItemClickListener, OnRefreshListener {

    @BindView(R.id.v_stage_info)
    View vStageInfo;
    @BindView(R.id.bv)
    BannerView bv;
    @BindView(R.id.tv_loan_hint)
    TextView tvLoanHint;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.tv_loan_status)
    TextView tvLoanStatus;
    @BindView(R.id.tv_stage_num)
    TextView tvStageNum;
    @BindView(R.id.tv_stage_loan_money)
    TextView tvStageLoanMoney;
    @BindView(R.id.tv_loan_time)
    TextView tvLoanTime;
    @BindView(R.id.tv_next_repay_day)
    TextView tvNextRepayDay;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.ll_stage_info)
    LinearLayout llStageInfo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created in initListener and cleared on each banner load; it holds at most one URL.
     */
    private ArrayList<String> bannerUrls;
    /**
     * Also copied into AppConfig, and the click handlers read the links from there rather than
     * from these fields.
     */
    private String loanLink;
    private String stageLink;
    private RefreshLayout refreshLayout;

    /**
     * refreshLayout is set only in onRefresh, so the false branch requires onRefresh to have run
     * first; the true branch also works before that.
     */
    private void setRefreshing(boolean status){
        if (status) {
            // Before the first onRefresh, refreshLayout is null and autoRefresh runs without the
            // running check.
            if (refreshLayout == null || !refreshLayout.isRefreshing()) {
                srl.autoRefresh();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void loadCertifiedStatus(){
        // Same required-versus-verified count as CertifiedFragment; it runs only from
        // initListener, and an error leaves the previous certified flag.
        CertificationApi.getInstance().getCertified(new BaseCallback<CertifiedBean>() {
            @Override
            protected void onSuccess(CertifiedBean bean) {
                int requiredTaskCount = 0;
                int completedTaskCount = 0;
                for (CertifiedBean.DataBean dataBean : bean.getData()) {
                    if (!dataBean.isOptional()) {
                        if (dataBean.getVerify().equals("verified")) {
                            completedTaskCount++;
                        }
                        requiredTaskCount++;
                    }
                }
                AppConfig.getInstance().setCertified(completedTaskCount == requiredTaskCount);
            }

            @Override
            protected void onError(String message, int code) {

            }
        });
    }

    private void loadLoanInfo() {
        CarouselApi.getInstance().getCarousel(new BaseCallback<CarouselBean>() {
            @Override
            protected void onSuccess(CarouselBean bean) {
                try {
                    List<CarouselBean.DataBean> data = bean.getData();
                    // On an empty list the banner view is not updated, so it keeps showing
                    // whatever images it had.
                    bannerUrls.clear();
                    if (data.size() < 1) {
                        setRefreshing(false);
                        return;
                    }
                    // Math.random() is in [0,1), so the index is 0..size-1; with 3 items, 0.7
                    // gives 2.1, truncated to 2.
                    int index = (int) (Math.random() * data.size());
                    // The chosen item's link is stored so that onBannerClick can open it whatever
                    // position is reported.
                    AppConfig.getInstance().setBannerLink(data.get(index).getLinkUrl());
                    CarouselBean.DataBean dataBean = data.get(index);
                    bannerUrls.add(dataBean.getImgUrl());
                    bv.setImageUrls(bannerUrls);
                } catch (Exception e) {
                }
                // Reached after success or after a swallowed exception, so the refresh always ends
                // once a banner response arrives.
                setRefreshing(false);
            }

            @Override
            protected void onError(String message, int code) {
                // A banner failure also ends the refresh, even if the other two requests are still
                // in flight.
                setRefreshing(false);
            }
        });
        // This request and the next run alongside the banner request, and the refresh indicator
        // does not wait for them.
        CurveApi.getInstance().getApplyQueryDate(new BaseCallback<ApplyQueryDateBean>() {
            @Override
            protected void onSuccess(ApplyQueryDateBean bean) {
                loanLink = bean.getData().getLoanLink();
                stageLink = bean.getData().getStageLink();
                AppConfig.getInstance().setLoanLink(loanLink);
                AppConfig.getInstance().setStageLink(stageLink);
            }

            @Override
            protected void onError(String message, int code) {
            }
        });
        CurveApi.getInstance().getCurvePurchase(new BaseCallback<CurvePurchaseBean>() {
            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
            @Override
            protected void onSuccess(CurvePurchaseBean bean) {
                // A missing body or data falls back to the apply prompt.
                if (bean != null && bean.getData() != null) {
                    CurvePurchaseBean.DataBean data = bean.getData();
                    tvLoanStatus.setText("借款");
                    vStageInfo.setVisibility(View.VISIBLE);
                    llStageInfo.setVisibility(View.VISIBLE);

                    tvStageNum.setText(data.getPeriods() + "期");
                    // The loan amount is shown divided by 100.
                    tvStageLoanMoney.setText(data.getLoanAmt() / 100 + "");

                    // The button is marked selected only while repaying (status 10) with a
                    // positive overdue day count.
                    if (data.getLoanStatus() == 10 && data.getLoanStage() != null && data.getLoanStage().getOverdueDays() > 0) {
                        tvButton.setSelected(true);
                    } else {
                        tvButton.setSelected(false);
                    }

                    if (data.getLoanStatus() == 10) {
                        tvLoanHint.setText("按时还款有利于额度的提升");
                        tvLoanTime.setText("下一还款日");
                        // The dates are taken as epoch milliseconds and formatted as
                        // year-month-day in the device's time zone.
                        tvNextRepayDay.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.getNextRepayDate())));
                    } else {
                        tvLoanHint.setText("凭签约保险单申请");
                        tvLoanTime.setText("申请日期");
                        tvNextRepayDay.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.getCreateTime())));
                    }

                    // Statuses -4, -8 and -10 switch to the apply prompt, 2, 4, 8 and 10 set the
                    // button text, and any other value leaves the text from before.
                    switch (data.getLoanStatus()) {
                        case -4:
                            showApplyState();
                            break;
                        case -8:
                            showApplyState();
                            break;
                        case -10:
                            showApplyState();
                            break;
                        case 2:
                            tvButton.setText("资料审核中");
                            break;
                        case 4:
                            tvButton.setText("前往签约");
                            break;
                        case 8:
                            tvButton.setText("放款中");
                            break;
                        case 10:
                            if (data.getLoanStage() != null && data.getLoanStage().getOverdueDays() > 0) {
                                tvButton.setText("还款中(已逾期" + Math.abs(data.getLoanStage().getOverdueDays()) + "天)");
                            } else {
                                tvButton.setText("还款中");
                            }
                            break;
                    }
                } else {
                    showApplyState();
                }
            }

            @Override
            protected void onError(String message, int code) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showApplyState() {
        vStageInfo.setVisibility(View.GONE);
        llStageInfo.setVisibility(View.GONE);

        tvLoanStatus.setText("预借");
        tvLoanMoney.setText("20000");
        tvLoanHint.setText("凭签约保险单申请");
        tvLoanTime.setText("申请日期");
        tvButton.setSelected(false);
        tvButton.setText("立即申请");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan;
    }

    @Override
    public void onBannerClick(int position) {
        // The position is ignored; the link stored when the banner loaded is opened only if it is
        // not empty.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getBannerLink()))
            openWebPageWithTitle(AppConfig.getInstance().getBannerLink(), "保险详情");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept so that setRefreshing(false) can finish this refresh when the banner callback
        // returns.
        this.refreshLayout = refreshLayout;
        loadLoanInfo();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(this);
        bv.setOnItemClickListener(this);
        // The list must exist before the first refresh, which onStart triggers after this has run.
        bannerUrls = new ArrayList<>();
        // Certification is checked once per view creation, not on each refresh.
        loadCertifiedStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again reloads everything unless a refresh is already running.
            setRefreshing(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the first load each time the fragment becomes visible.
        setRefreshing(true);
    }

    @OnClick({R.id.tv_button, R.id.ll_stage_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // Until all required items are verified the user is sent to the rb_0 tab, and the
                // host must be MainActivity.
                if (AppConfig.getInstance().isCertified()) {
                    // When certified but no loan link has been stored yet, the tap does nothing.
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getLoanLink()))
                        openWebPageWithTitle(AppConfig.getInstance().getLoanLink(), "贷款");
                } else {
                    showToast("请先完成必备认证");
                    ((MainActivity) getActivity()).rgNavigation.check(R.id.rb_0);
                }
                break;
            case R.id.ll_stage_info:
                // The stage plan opens only once the apply query request has stored a stage link.
                if (!TextUtils.isEmpty(AppConfig.getInstance().getStageLink()))
                    openWebPageWithTitle(AppConfig.getInstance().getStageLink(), "分期计划");
                break;
        }
    }
}
