/*
 * Binds the icon and term views of a CertifiedAdapter row holder by id, and nulls them again on
 * unbind.
 */
package com.obbero.qianlide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class CertifiedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CertifiedAdapter.ViewHolder target;

    @UiThread
    public CertifiedAdapter$ViewHolder_ViewBinding(CertifiedAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertifiedAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTerm = null;
    }
}
