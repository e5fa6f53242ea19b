/*
 * Looks up the seven views of a LoanRecordAdapter row by id and assigns them to its holder, then
 * nulls them all on unbind. Each required lookup throws with the quoted field name when its view
 * is missing or has the wrong type.
 */
package com.obbero.qianlide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class LoanRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoanRecordAdapter.ViewHolder target;

    @UiThread
    public LoanRecordAdapter$ViewHolder_ViewBinding(LoanRecordAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // ll is typed as LinearLayout here, so the view at that id in the layout must be one.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
        target.tvLoanPeriods = Utils.findRequiredViewAsType(source, R.id.tv_loan_periods, "field 'tvLoanPeriods'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // Plain findRequiredView does no type cast, matching the holder's View field.
        target.vVerticalBar = Utils.findRequiredView(source, R.id.v_vertical_bar, "field 'vVerticalBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a repeated unbind throw
        // instead of nulling an already cleared holder.
        LoanRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoanNumber = null;
        target.tvStatus = null;
        target.ll = null;
        target.tvLoanMoney = null;
        target.tvLoanPeriods = null;
        target.ivStatus = null;
        target.vVerticalBar = null;
    }
}
