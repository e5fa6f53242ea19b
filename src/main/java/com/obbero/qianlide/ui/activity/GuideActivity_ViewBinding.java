/*
 * Made for ButterKnife.bind in BaseActivity.onCreate: it routes clicks on tv_start to
 * onViewClicked through the debouncing listener. That listener lets one click pass until its
 * posted reset runs. unbind detaches the listener again.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvStartView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks tv_start; the string names the binding in that error.
    View view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
