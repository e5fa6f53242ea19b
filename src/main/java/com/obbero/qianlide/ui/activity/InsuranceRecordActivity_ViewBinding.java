/*
 * Made for ButterKnife.bind in BaseActivity.onCreate: it fills the three view fields and routes
 * iv_back clicks to onViewClicked. This means the fields are set before initData and initView run.
 * unbind reverses all of it, and only once.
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

public class InsuranceRecordActivity_ViewBinding implements Unbinder {
  private InsuranceRecordActivity target;

  private View ivBackView;

  @UiThread
  public InsuranceRecordActivity_ViewBinding(final InsuranceRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class, so a layout change that drops a
    // view fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNotRecord = Utils.findRequiredViewAsType(source, R.id.tv_not_record, "field 'tvNotRecord'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // The local copy keeps the target reachable for clearing its fields after this.target is
    // nulled, which marks the binding as cleared.
    InsuranceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv = null;
    target.tvNotRecord = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
