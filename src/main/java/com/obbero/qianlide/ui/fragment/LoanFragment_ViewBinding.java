/*
 * Binds LoanFragment's view fields to views found under a layout root, sends clicks on two of
 * those views to the fragment's onViewClicked, and reverses both steps in unbind. The constructor
 * resolves each id through ButterKnife's Utils, which throws when a required view is missing or
 * has the wrong type. Each result is written straight into a fragment field. The two clickable
 * views are also held here, so unbind can remove their listeners. Binding runs on the UI thread,
 * and unbind may run only once.
 */
package com.obbero.qianlide.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;
import com.obbero.qianlide.ui.view.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private LoanFragment target;
    /**
     * Holds the ll_stage_info view apart from the fragment's field so unbind can still reach it to
     * remove its listener. viewTvButton plays the same role for tv_button.
     */
    private View viewLlStageInfo;
    private View viewTvButton;

    @UiThread
    public LoanFragment_ViewBinding(final LoanFragment loanFragment, View view) {
        this.target = loanFragment;
        loanFragment.bv = Utils.findRequiredViewAsType(view, R.id.bv, "field 'bv'", BannerView.class);
        loanFragment.tvLoanHint = Utils.findRequiredViewAsType(view, R.id.tv_loan_hint, "field 'tvLoanHint'", TextView.class);
        loanFragment.tvLoanMoney = Utils.findRequiredViewAsType(view, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
        loanFragment.srl = Utils
                .findRequiredViewAsType(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // vStageInfo is looked up as a plain View, so any view type at that id is accepted, unlike
        // the typed lookups around it.
        loanFragment.vStageInfo = Utils.findRequiredView(view, R.id.v_stage_info, "field 'vStageInfo'");
        loanFragment.tvStageNum = Utils.findRequiredViewAsType(view, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
        loanFragment.tvStageLoanMoney = Utils.findRequiredViewAsType(view, R.id.tv_stage_loan_money, "field 'tvStageLoanMoney'",
                TextView.class);
        loanFragment.tvNextRepayDay = Utils.findRequiredViewAsType(view, R.id.tv_next_repay_day, "field 'tvNextRepayDay'",
                TextView.class);
        this.viewLlStageInfo = Utils.findRequiredView(view, R.id.ll_stage_info, "field 'llStageInfo' and method 'onViewClicked'");
        loanFragment.llStageInfo = Utils.castView(this.viewLlStageInfo, R.id.ll_stage_info, "field 'llStageInfo'", LinearLayout.class);
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap reaches onViewClicked once. The fragment tells the two
        // views apart by id.
        this.viewLlStageInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loanFragment.onViewClicked(view);
            }
        });
        loanFragment.tvLoanTime = Utils.findRequiredViewAsType(view, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
        loanFragment.tvLoanStatus = Utils.findRequiredViewAsType(view, R.id.tv_loan_status, "field 'tvLoanStatus'", TextView.class);
        this.viewTvButton = Utils.findRequiredView(view, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        loanFragment.tvButton = Utils.castView(this.viewTvButton, R.id.tv_button, "field 'tvButton'", TextView.class);
        this.viewTvButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loanFragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoanFragment loanFragment = this.target;
        // A null target means unbind already ran, so calling it twice throws instead of clearing
        // fields again.
        if (loanFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        loanFragment.bv = null;
        loanFragment.tvLoanHint = null;
        loanFragment.tvLoanMoney = null;
        loanFragment.srl = null;
        loanFragment.vStageInfo = null;
        loanFragment.tvStageNum = null;
        loanFragment.tvStageLoanMoney = null;
        loanFragment.tvNextRepayDay = null;
        loanFragment.llStageInfo = null;
        loanFragment.tvLoanTime = null;
        loanFragment.tvLoanStatus = null;
        loanFragment.tvButton = null;
        // Listeners are removed as well as fields cleared, because the anonymous listeners hold
        // the fragment and would keep it reachable from these views.
        this.viewLlStageInfo.setOnClickListener(null);
        this.viewLlStageInfo = null;
        this.viewTvButton.setOnClickListener(null);
        this.viewTvButton = null;
    }
}
