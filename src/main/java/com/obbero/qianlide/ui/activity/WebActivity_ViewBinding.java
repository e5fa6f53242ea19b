/*
 * Made for ButterKnife.bind in BaseActivity.onCreate: it fills tvTitle and wv before initView uses
 * them. Clicks on iv_back go to onViewClicked through the debouncing listener. unbind clears all
 * of this and may run only once.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View ivBackView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws at bind time if the layout has no wv or it is not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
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
    WebActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
