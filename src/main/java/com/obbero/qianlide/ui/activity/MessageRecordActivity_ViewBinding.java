/*
 * Links MessageRecordActivity's three view fields and its back-button click to views found by id
 * under a given root, and undoes those links in unbind. Each lookup is required, so a layout
 * without one of these ids fails during construction. unbind clears the fields and detaches the
 * listener, and a second call throws because target is already null.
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

public class MessageRecordActivity_ViewBinding implements Unbinder {
  private MessageRecordActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewBack;

  @UiThread
  public MessageRecordActivity_ViewBinding(final MessageRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNotRecord = Utils.findRequiredViewAsType(source, R.id.tv_not_record, "field 'tvNotRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onViewClicked.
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
    MessageRecordActivity target = this.target;
    // target is null after the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv = null;
    target.tvNotRecord = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
