/*
 * Connects a CertifiedFragment to its inflated view: the constructor assigns each bound field by
 * id and expected type and routes clicks on iv_id_img to onViewClicked through a
 * DebouncingOnClickListener. unbind nulls those fields and removes the click listener, and it can
 * run only once per binding.
 */
package com.obbero.qianlide.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertifiedFragment_ViewBinding implements Unbinder {
    private CertifiedFragment target;

    @UiThread
    public CertifiedFragment_ViewBinding(CertifiedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
        target.gvMust = Utils.findRequiredViewAsType(source, R.id.gv_must, "field 'gvMust'", GridView.class);
        target.tvNotMust = Utils.findRequiredViewAsType(source, R.id.tv_not_must, "field 'tvNotMust'", TextView.class);
        target.gvNotMust = Utils.findRequiredViewAsType(source, R.id.gv_not_must, "field 'gvNotMust'", GridView.class);
        target.llIdVerified = Utils.findRequiredViewAsType(source, R.id.ll_id_verified, "field 'llIdVerified'", LinearLayout.class);
        target.llIdUnverified = Utils.findRequiredViewAsType(source, R.id.ll_id_unverified, "field 'llIdUnverified'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_id_img, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can remove its listener later.
        faceAuthView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding one to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    private View faceAuthView;

    @Override
    @CallSuper
    public void unbind() {
        CertifiedFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.tvMust = null;
        target.gvMust = null;
        target.tvNotMust = null;
        target.gvNotMust = null;
        target.llIdVerified = null;
        target.llIdUnverified = null;

        // Removing the listener drops the view's reference to the fragment through the click
        // callback.
        faceAuthView.setOnClickListener(null);
        faceAuthView = null;
    }
}
