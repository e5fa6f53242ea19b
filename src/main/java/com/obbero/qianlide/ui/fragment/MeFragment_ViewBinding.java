/*
 * Connects MeFragment's three TextView fields to views under a layout root and attaches one click
 * listener to each of six more views, all forwarding to onViewClicked. unbind clears the fields
 * and listeners. Lookups through ButterKnife's Utils throw when an id is missing or has the wrong
 * type, so the layout must contain all nine ids. Binding runs on the UI thread, and unbind may be
 * called once.
 */
package com.obbero.qianlide.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;
    /**
     * The six clickable views have no fragment field, so these references are the only way unbind
     * can reach them to detach listeners.
     */
    private View viewTvJkjl;
    private View viewTvYqhy;
    private View viewTvXxzx;
    private View viewTvQchc;
    private View viewTvTcdl;
    private View viewTvTbjl;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment meFragment, View view) {
        this.target = meFragment;
        // Only these three views have fragment fields. MeFragment's lifecycle methods set their
        // text and visibility.
        meFragment.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        meFragment.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        meFragment.tvCertified = Utils.findRequiredViewAsType(view, R.id.tv_certified, "field 'tvCertified'", TextView.class);
        // Each listener debounces, ignoring further clicks until the main thread has handled the
        // current one. It passes the clicked view so onViewClicked can switch on its id.
        this.viewTvJkjl = Utils.findRequiredView(view, R.id.tv_jkjl, "method 'onViewClicked'");
        this.viewTvJkjl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
        this.viewTvYqhy = Utils.findRequiredView(view, R.id.tv_yqhy, "method 'onViewClicked'");
        this.viewTvYqhy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
        this.viewTvXxzx = Utils.findRequiredView(view, R.id.tv_xxzx, "method 'onViewClicked'");
        this.viewTvXxzx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
        this.viewTvQchc = Utils.findRequiredView(view, R.id.tv_qchc, "method 'onViewClicked'");
        this.viewTvQchc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
        this.viewTvTcdl = Utils.findRequiredView(view, R.id.tv_tcdl, "method 'onViewClicked'");
        this.viewTvTcdl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
        this.viewTvTbjl = Utils.findRequiredView(view, R.id.tv_tbjl, "method 'onViewClicked'");
        this.viewTvTbjl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                meFragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment meFragment = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws.
        if (meFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        meFragment.tvName = null;
        meFragment.tvVersion = null;
        meFragment.tvCertified = null;
        // Detaching each listener drops its reference to the fragment, which would otherwise stay
        // reachable from the view as long as the view lives.
        this.viewTvJkjl.setOnClickListener(null);
        this.viewTvJkjl = null;
        this.viewTvYqhy.setOnClickListener(null);
        this.viewTvYqhy = null;
        this.viewTvXxzx.setOnClickListener(null);
        this.viewTvXxzx = null;
        this.viewTvQchc.setOnClickListener(null);
        this.viewTvQchc = null;
        this.viewTvTcdl.setOnClickListener(null);
        this.viewTvTcdl = null;
        this.viewTvTbjl.setOnClickListener(null);
        this.viewTvTbjl = null;
    }
}
