/*
 * ButterKnife binding that fills BannerView's vp field with the BannerViewPager found under id vp
 * in the source view, then clears that field when unbound.
 */
package com.obbero.qianlide.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view is missing or has the
    // wrong type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    // Unbinding works only once, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
