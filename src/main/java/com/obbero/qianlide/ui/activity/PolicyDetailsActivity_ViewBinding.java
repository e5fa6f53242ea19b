/*
 * Links PolicyDetailsActivity's view fields to views found by id under a root view, and sends
 * clicks on the download row, the back button and the product-name row to its single
 * onViewClicked(View). Every lookup is required, so a layout missing any of these ids fails when
 * this object is built. The three clickable views are kept in fields so unbind can detach their
 * listeners after it has nulled the activity's fields. Calling unbind a second time throws.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class PolicyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private PolicyDetailsActivity target;

  /**
   * This field and the two after it hold the clickable views, only so unbind can remove their
   * listeners.
   */
  private View viewBack;

  private View viewPolicy;

  private View viewPolicyName;

  /**
   * Runs on the UI thread. The field assignments only take effect where the activity's fields are
   * visible, which is the shared package here.
   */
  @UiThread
  public PolicyDetailsActivity_ViewBinding(final PolicyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tvInsuredName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvNumberOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_number_or_status, "field 'tvNumberOrStatus'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvPolicyMoney0 = Utils.findRequiredViewAsType(source, R.id.tv_policy_money0, "field 'tvPolicyMoney0'", TextView.class);
    target.llPolicyNumber = Utils.findRequiredViewAsType(source, R.id.ll_policy_number, "field 'llPolicyNumber'", LinearLayout.class);
    target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
    target.tvPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policy_name, "field 'tvPolicyName'", TextView.class);
    target.tvPolicyTime = Utils.findRequiredViewAsType(source, R.id.tv_policy_time, "field 'tvPolicyTime'", TextView.class);
    target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
    target.tvPolicyStatus = Utils.findRequiredViewAsType(source, R.id.tv_policy_status, "field 'tvPolicyStatus'", TextView.class);
    target.tvPolicyNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_policy_number1, "field 'tvPolicyNumber1'", TextView.class);
    target.llPolicyNumber1 = Utils.findRequiredViewAsType(source, R.id.ll_policy_number1, "field 'llPolicyNumber1'", LinearLayout.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tvEffectTime'", TextView.class);
    target.llEffectTime = Utils.findRequiredViewAsType(source, R.id.ll_effect_time, "field 'llEffectTime'", LinearLayout.class);
    target.tvPolicyTime1 = Utils.findRequiredViewAsType(source, R.id.tv_policy_time1, "field 'tvPolicyTime1'", TextView.class);
    target.llPolicyTime1 = Utils.findRequiredViewAsType(source, R.id.ll_policy_time1, "field 'llPolicyTime1'", LinearLayout.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    // ll_policy is both a bound field and a click target, so it is found once as a plain View and
    // then cast into the field.
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'llPolicy' and method 'onViewClicked'");
    target.llPolicy = Utils.castView(view, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    viewPolicy = view;
    // All three listeners pass the clicked view to the same handler, which chooses its action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button and the product-name row have click handling but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy_name, "method 'onViewClicked'");
    viewPolicyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDetailsActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.tvTitle = null;
    target.tvPolicyNumber = null;
    target.tvInsuredName = null;
    target.tvIdNumber = null;
    target.tvNumberOrStatus = null;
    target.tvPhoneNumber = null;
    target.tvPolicyMoney0 = null;
    target.llPolicyNumber = null;
    target.tvLoanNumber = null;
    target.tvPolicyName = null;
    target.tvPolicyTime = null;
    target.tvMaxNumber = null;
    target.tvPolicyStatus = null;
    target.tvPolicyNumber1 = null;
    target.llPolicyNumber1 = null;
    target.tvEffectTime = null;
    target.llEffectTime = null;
    target.tvPolicyTime1 = null;
    target.llPolicyTime1 = null;
    target.tvPolicy = null;
    target.llPolicy = null;

    // Removing the listeners drops their captured reference to the activity.
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPolicyName.setOnClickListener(null);
    viewPolicyName = null;
  }
}
