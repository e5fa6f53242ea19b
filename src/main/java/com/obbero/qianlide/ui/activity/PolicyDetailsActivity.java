/*
 * Shows one insurance record, passed in the launching Intent under "bean", by filling the layout's
 * text views in initView. Amount strings are stripped to digits and divided by 100 for display. A
 * status of 3 or higher reveals extra rows: a second policy number, the effective date, the term
 * and the policy download row. The download row opens the decoded frontUrl on a click and copies
 * it on a long press; both paths first call decodePolicyUrl, which fills policyUrl. initData has
 * to run before initView because initView reads policyBean throughout.
 */
package com.obbero.qianlide.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.InsureRecordBean;
import com.obbero.qianlide.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PolicyDetailsActivity extends GestureBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_policy_number)
    TextView tvPolicyNumber;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_number_or_status)
    TextView tvNumberOrStatus;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_policy_money0)
    TextView tvPolicyMoney0;
    @BindView(R.id.ll_policy_number)
    LinearLayout llPolicyNumber;

    @BindView(R.id.tv_loan_number)
    TextView tvLoanNumber;
    @BindView(R.id.tv_policy_name)
    TextView tvPolicyName;
    @BindView(R.id.tv_policy_time)
    TextView tvPolicyTime;
    @BindView(R.id.tv_max_number)
    TextView tvMaxNumber;
    @BindView(R.id.tv_policy_status)
    TextView tvPolicyStatus;
    @BindView(R.id.tv_policy_number1)
    TextView tvPolicyNumber1;
    @BindView(R.id.ll_policy_number1)
    LinearLayout llPolicyNumber1;
    @BindView(R.id.tv_effect_time)
    TextView tvEffectTime;
    @BindView(R.id.ll_effect_time)
    LinearLayout llEffectTime;
    @BindView(R.id.tv_policy_time1)
    TextView tvPolicyTime1;
    @BindView(R.id.ll_policy_time1)
    LinearLayout llPolicyTime1;

    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    /**
     * Read from the Intent in initData; every method below dereferences it, so a launch without
     * "bean" fails once initView runs.
     */
    private InsureRecordBean.DataBean.ListBean policyBean;
    /**
     * Filled only by decodePolicyUrl; it stays null until a non-null frontUrl is decoded.
     */
    private String policyUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_detailys;
    }

    @Override
    public void initData() {
        policyBean = getIntent().getParcelableExtra("bean");
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void initView() {
        tvTitle.setText("投保详情");
        // Long-pressing the download row copies the decoded URL to the clipboard instead of
        // opening it.
        llPolicy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                decodePolicyUrl();
                if (!TextUtils.isEmpty(policyUrl)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    assert cmb != null;
                    cmb.setText(policyUrl);
                    showToast("复制成功");
                } else {
                    showToast("下载地址为空");
                }
                //消费长按事件，避免松手后再触发点击
                return true;
            }
        });
        if (policyBean.getPolicyPremium() != null) {
            String policyPremium = policyBean.getPolicyPremium();
            // Every non-digit is removed before parsing, so "12345" shows ￥123.45 and "12.50"
            // becomes 1250, shown as ￥12.5; a string with no digits makes parseInt throw.
            tvPolicyMoney0.setText("￥" + Integer.parseInt(policyPremium.replaceAll("[^0-9]", "")) / 100f);
        } else {
            tvPolicyMoney0.setText("￥0");
        }
        if (policyBean.getPolicyFaceamount() != null) {
            // With no face amount the view keeps whatever text the layout gives it.
            tvMaxNumber.setText("￥" + Integer.parseInt(policyBean.getPolicyFaceamount().replaceAll("[^0-9]", "")) / 100f);
        }

        if (policyBean.getPolicyProductname() != null) {
            tvPolicyName.setText(policyBean.getPolicyProductname());
        } else {
            //没有返回产品名称时使用固定名称
            tvPolicyName.setText("短期意外伤害保险");
        }
        tvInsuredName.setText(policyBean.getHolderName());
        tvIdNumber.setText(policyBean.getHolderDocumentid());
        tvPhoneNumber.setText(policyBean.getHolderMobile());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The creation time is taken as epoch milliseconds and shown as a date only.
        tvPolicyTime.setText(dateFormat.format(new Date(policyBean.getCreateTime())));

        String proposalnoApproval = policyBean.getProposalnoApproval();
        // The approval number is preferred, and the payment proposal number is used when it is
        // null or empty.
        tvPolicyNumber.setText(!TextUtils.isEmpty(proposalnoApproval) ? proposalnoApproval : policyBean.getPaymentProposalno());

        tvPolicyStatus.setText(policyBean.getStatusName());
        tvLoanNumber.setText(policyBean.getLoanNo());
        // Only status 3 and above shows the detail rows; lower values hide them.
        if (policyBean.getStatus() >= 3) {
            setDetailVisibility(View.VISIBLE);
            tvPolicyNumber1.setText(TextUtils.isEmpty(proposalnoApproval) ? policyBean.getPaymentProposalno() : proposalnoApproval);
            tvEffectTime.setText(policyBean.getPolicyCvalidate());
            String policyPolicytermtype = policyBean.getPolicyPolicytermtype();
            // This default stays when the code matches no case, so "W" shows the term followed by
            // "日", while "D" maps to "天".
            String termUnit = "日";
            if (policyPolicytermtype != null) {
                // Upper-casing lets lowercase codes such as "m" match.
                switch (policyPolicytermtype.toUpperCase()) {
                    case "Y"://年
                        termUnit = "年";
                        break;
                    case "M"://月
                        termUnit = "月";
                        break;
                    case "D"://日
                        termUnit = "天";
                        break;
                }
                tvPolicyTime1.setText(policyBean.getPolicyPolicyterm() + termUnit);
            } else {
                //没有返回保险期限时使用固定期限
                tvPolicyTime1.setText("30天");
            }
        } else {
            setDetailVisibility(View.GONE);
        }

    }

    /**
     * Switches the four detail rows together; llPolicyNumber is not among them.
     */
    private void setDetailVisibility(int visibility) {
        llEffectTime.setVisibility(visibility);
        llPolicy.setVisibility(visibility);
        llPolicyNumber1.setVisibility(visibility);
        llPolicyTime1.setVisibility(visibility);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.iv_back, R.id.ll_policy, R.id.ll_policy_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Decoding again on each click means policyUrl reflects the current frontUrl.
            case R.id.ll_policy:
                decodePolicyUrl();
                if (policyUrl != null) {
                    LogUtil.log("url:" + policyUrl);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(policyUrl);
                    intent.setData(uri);
                    PackageManager pm = getPackageManager();
                    // PackageManager.MATCH_ALL needs API 23, which the @RequiresApi(M) on this
                    // method reflects.
                    List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
                    // With more than one matching app a chooser is shown; otherwise the intent is
                    // started directly.
                    if (activities.size() > 1) {
                        startActivity(Intent.createChooser(intent, "浏览器选择"));
                    } else {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_policy_name:
                // Without a banner link, this click does nothing.
                if(AppConfig.getInstance().getBannerLink()==null) return;
                startWebActivityWithTitle(AppConfig.getInstance().getBannerLink(),"保险详情");
                break;
        }
    }

    //解码保单下载地址
    private void decodePolicyUrl() {
        // When frontUrl is null, policyUrl keeps its earlier value. Otherwise it is replaced, for
        // example "a%2Fb+c" decodes to "a/b c".
        String frontUrl = policyBean.getFrontUrl();
        if (frontUrl != null) {
            String decodedUrl = null;
            try {
                decodedUrl = URLDecoder.decode(frontUrl, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            LogUtil.log("url:" + decodedUrl);
            policyUrl = decodedUrl;
        }

    }
}
