/*
 * Shows one loan record passed in as the parcelable "bean" extra. initView fills the fields from
 * it, converts amounts by dividing by 100 and maps loanStatus, and for status 10 transStatus, to a
 * label. Cancelled, terminated and rejected loans hide the repayment and service charge rows with
 * their dividers. The repayment row opens the stage link with the loan number as a query
 * parameter.
 */
package com.obbero.qianlide.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.LoanRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoanDetailsActivity extends GestureBackActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_loan_no)
    TextView tvLoanNo;
    @BindView(R.id.tv_loan_apply_date)
    TextView tvLoanApplyDate;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.tv_staging_number)
    TextView tvStagingNumber;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_loan_use)
    TextView tvLoanUse;
    @BindView(R.id.tv_repayment)
    TextView tvRepayment;
    @BindView(R.id.v0)
    View dividerOne;
    @BindView(R.id.ll_repayment)
    LinearLayout llRepayment;
    @BindView(R.id.v1)
    View dividerTwo;
    @BindView(R.id.ll_service_charge)
    LinearLayout llServiceCharge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_details;
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public void initView() {
        // The record is required: every line below reads from it.
        LoanRecordBean.DataBean.ListBean loanRecordsBean = getIntent().getParcelableExtra("bean");
        tvTitle.setText("借款详情");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no stage link is set in AppConfig.
                if (AppConfig.getInstance().getStageLink() != null) {
                    startWebActivity(AppConfig.getInstance().getStageLink() + "?loanNo=" + loanRecordsBean.getLoanNo());
                }
            }
        });
        tvLoanNo.setText(loanRecordsBean.getLoanNo());
        // createTime is used as epoch milliseconds and shown as a year-month-day date.
        tvLoanApplyDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(loanRecordsBean.getCreateTime())));
        // Amounts are divided by 100.0f, so 150000 displays as 1500.0元.
        tvLoanMoney.setText(loanRecordsBean.getLoanAmt() / 100.0f + "元");
        tvStagingNumber.setText(loanRecordsBean.getPeriods() + "期");
        tvServiceCharge.setText(loanRecordsBean.getServiceFee() / 100.0f + "元");

        tvLoanUse.setText(loanRecordsBean.getLoanUsage());
        // Negative statuses end the loan and hide the repayment views; 2, 4 and 8 are waiting for
        // review, signing and disbursement; 10 defers to transStatus.
        switch (loanRecordsBean.getLoanStatus()) {
            case -8:
                tvState.setText("借款已取消");
                hideRepaymentViews();
                break;
            case -10:
                tvState.setText("交易终止");
                hideRepaymentViews();
                break;
            case -4:
                tvState.setText("审核不通过");
                hideRepaymentViews();
                break;

            case 2:
                tvState.setText("待审核");
                break;
            case 4:
                tvState.setText("待签约");
                break;
            case 8:
                tvState.setText("待放款");
                break;
            case 10:
                // Under status 10, -1 is overdue, 0 and 999 both show awaiting repayment, 1 is
                // settled, and -999 is terminated and also hides the repayment views.
                switch (loanRecordsBean.getTransStatus()) {
                    case -1:
                        tvState.setText("逾期中");
                        break;
                    case 0:
                        tvState.setText("待还款");
                        break;
                    case 1:
                        tvState.setText("已结清");
                        break;
                    case -999:
                        tvState.setText("交易终止");
                        hideRepaymentViews();
                        break;
                    case 999:
                        tvState.setText("待还款");
                        break;
                    default:
                        tvState.setText("未知状态");
                        break;

                }
                break;
            default:
                tvState.setText("未知状态");
                break;
        }
    }

    /**
     * Hides both rows and both dividers together so no divider is left without its row.
     */
    private void hideRepaymentViews() {
        llRepayment.setVisibility(View.GONE);
        llServiceCharge.setVisibility(View.GONE);
        dividerOne.setVisibility(View.GONE);
        dividerTwo.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

}
