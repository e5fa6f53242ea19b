/*
 * ButterKnife binding for ContactDialog: the ButterKnife.bind call in BaseDialog.onCreate locates
 * this class by name and runs the constructor. The constructor assigns the dialog's view fields
 * from the inflated root and routes clicks on five views to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.obbero.qianlide.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class ContactDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the already-cleared marker.
     */
    private ContactDialog contactDialog;
    /**
     * Kept so unbind can remove each listener that the constructor installed.
     */
    private View qrcodeView;
    private View weixinImgView;
    private View saveImgView;
    private View contactQqView;
    private View dismissView;
    
    @UiThread
    public ContactDialog_ViewBinding(final ContactDialog contactDialog, View source) {
        this.contactDialog = contactDialog;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        contactDialog.tvWeixinName = Utils.findRequiredViewAsType(source, R.id.tv_weixin_name, "field 'tvWeixinName'", TextView.class);
        // iv_qrcode is both a field and a click target, so it is found once, cast for the field,
        // then given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
        contactDialog.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        this.qrcodeView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        qrcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactDialog.onViewClicked(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_weixin_img, "field 'tvWeixinImg' and method 'onViewClicked'");
        contactDialog.tvWeixinImg = Utils.castView(view, R.id.tv_weixin_img, "field 'tvWeixinImg'", TextView.class);
        this.weixinImgView = view;
        weixinImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactDialog.onViewClicked(view);
            }

        });
        contactDialog.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        contactDialog.tvServiceQq = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'tvServiceQq'", TextView.class);
        // tv_save_img, tv_contact_qq and iv_dismiss only have click handlers, so no dialog field
        // is assigned for them.
        view = Utils.findRequiredView(source, R.id.tv_save_img, "method 'onViewClicked'");
        this.saveImgView = view;
        saveImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactDialog.onViewClicked(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_contact_qq, "method 'onViewClicked'");
        this.contactQqView = view;
        contactQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactDialog.onViewClicked(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
        this.dismissView = view;
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactDialog.onViewClicked(view);
            }

        });
    }

    @Override
    public void unbind() {
        ContactDialog contactDialog = this.contactDialog;
        // A second unbind finds the reference already null and throws.
        if (contactDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.contactDialog = null;
        contactDialog.tvWeixinName = null;
        contactDialog.ivQrcode = null;
        contactDialog.tvWeixinImg = null;
        contactDialog.tvServicePhone = null;
        contactDialog.tvServiceQq = null;

        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
        weixinImgView.setOnClickListener(null);
        weixinImgView = null;
        saveImgView.setOnClickListener(null);
        saveImgView = null;
        contactQqView.setOnClickListener(null);
        contactQqView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
