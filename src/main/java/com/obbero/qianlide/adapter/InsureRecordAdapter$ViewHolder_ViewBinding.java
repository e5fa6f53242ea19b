/*
 * Wires the policy number, name and time text views and the vertical bar view of an
 * InsureRecordAdapter row holder by id. On unbind it nulls them all, so the holder no longer
 * refers to the row's views.
 */
package com.obbero.qianlide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class InsureRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InsureRecordAdapter.ViewHolder target;

    @UiThread
    public InsureRecordAdapter$ViewHolder_ViewBinding(InsureRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
        target.tvPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policy_name, "field 'tvPolicyName'", TextView.class);
        target.tvPolicyTime = Utils.findRequiredViewAsType(source, R.id.tv_policy_time, "field 'tvPolicyTime'", TextView.class);
        // The bar is bound as a plain View, so any view type at that id is accepted.
        target.vVerticalBar = Utils.findRequiredView(source, R.id.v_vertical_bar, "field 'vVerticalBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureRecordAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicyNumber = null;
        target.tvPolicyName = null;
        target.tvPolicyTime = null;
        target.vVerticalBar = null;
    }
}
