/*
 * Connects the login layout to LoginActivity for Butter Knife. The constructor looks up each view
 * by id, writes it into the activity's fields, and gives the four clickable views debouncing
 * listeners that all forward to onViewClicked, where the view id picks the action. unbind reverses
 * this once: it clears the fields, detaches the listeners and drops the view references.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Also marks whether bindings are live: unbind sets it to null, so a second unbind throws.
     */
    private LoginActivity target;

    /**
     * References to the clickable views, kept only so unbind can detach their listeners.
     */
    private View ivImgCodeView;
    private View tvMsgCodeView;
    private View tvLoginView;
    private View tvProtocolView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
        // Found as a plain View first, so the same reference is cast into the field and receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClicked'");
        target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
        ivImgCodeView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one double tap
        // yields one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tvMsgCode' and method 'onViewClicked'");
        target.tvMsgCode = Utils.castView(view, R.id.tv_msg_code, "field 'tvMsgCode'", TextView.class);
        tvMsgCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.tvCbProtocol = Utils.findRequiredViewAsType(source, R.id.tv_cb_protocol, "field 'tvCbProtocol'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_protocol has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated or concurrent unbind hits the exception above.
        this.target = null;

        target.etPhone = null;
        target.etImgCode = null;
        target.ivImgCode = null;
        target.etMsgCode = null;
        target.tvMsgCode = null;
        target.cbProtocol = null;
        target.tvCbProtocol = null;
        target.sv = null;
        target.tvLogin = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        ivImgCodeView.setOnClickListener(null);
        ivImgCodeView = null;
        tvMsgCodeView.setOnClickListener(null);
        tvMsgCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
