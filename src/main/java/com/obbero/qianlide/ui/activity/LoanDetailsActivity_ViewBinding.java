/*
 * Connects LoanDetailsActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source and assigns it to the matching field, failing with a
 * message naming that field when a view is missing or of the wrong type. unbind nulls every field
 * and may run only once.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoanDetailsActivity target;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class, so a layout change to another widget
    // type fails here rather than at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLoanNo = Utils.findRequiredViewAsType(source, R.id.tv_loan_no, "field 'tvLoanNo'", TextView.class);
    target.tvLoanApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_apply_date, "field 'tvLoanApplyDate'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    target.tvStagingNumber = Utils.findRequiredViewAsType(source, R.id.tv_staging_number, "field 'tvStagingNumber'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvLoanUse = Utils.findRequiredViewAsType(source, R.id.tv_loan_use, "field 'tvLoanUse'", TextView.class);
    target.tvRepayment = Utils.findRequiredViewAsType(source, R.id.tv_repayment, "field 'tvRepayment'", TextView.class);
    target.llRepayment = Utils.findRequiredViewAsType(source, R.id.ll_repayment, "field 'llRepayment'", LinearLayout.class);
    target.llServiceCharge = Utils.findRequiredViewAsType(source, R.id.ll_service_charge, "field 'llServiceCharge'", LinearLayout.class);
    // The dividers are plain Views, so no type check applies; their messages name the ids v0 and
    // v1.
    target.dividerOne = Utils.findRequiredView(source, R.id.v0, "field 'v0'");
    target.dividerTwo = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be released together with the layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvLoanNo = null;
    target.tvLoanApplyDate = null;
    target.tvLoanMoney = null;
    target.tvStagingNumber = null;
    target.tvServiceCharge = null;
    target.tvLoanUse = null;
    target.tvRepayment = null;
    target.llRepayment = null;
    target.llServiceCharge = null;
    target.dividerOne = null;
    target.dividerTwo = null;
  }
}
