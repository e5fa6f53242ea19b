/*
 * Screen with one button, tv_start, whose click opens the login screen; it loads no data.
 */
package com.obbero.qianlide.ui.activity;

import butterknife.OnClick;

import com.obbero.qianlide.R;

/**
 * 引导页: shown on the first launch only, leads on to the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // Finishing here keeps Back on the login screen from returning to the guide.
        startActivityAndFinish(LoginActivity.class);
    }
}
