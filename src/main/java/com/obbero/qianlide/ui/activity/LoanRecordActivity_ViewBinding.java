/*
 * Binds LoanRecordActivity's title, list and empty-text views, and routes clicks on the back
 * button to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * and throws if called twice.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class LoanRecordActivity_ViewBinding implements Unbinder {
  private LoanRecordActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivBackView;

  @UiThread
  public LoanRecordActivity_ViewBinding(final LoanRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loanListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNotLoanRecord = Utils.findRequiredViewAsType(source, R.id.tv_not_loan_record, "field 'tvNotLoanRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanRecordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.loanListView = null;
    target.tvNotLoanRecord = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
