/*
 * Loads the user's verification items in onRefresh, records in AppConfig whether every required
 * item is verified, and splits the items into required and optional lists that are sorted by their
 * sort value and shown in two grids. Refresh starts by itself in onStart and whenever the fragment
 * is shown again. Tapping an item opens its verified or unverified URL in WebActivity, or starts
 * face authentication for perfectInformation. While face authentication is running,
 * faceAuthPending delays the reload so it happens after the result. canClick stops further taps
 * until the opened screen or face authentication reports back.
 */
package com.obbero.qianlide.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.authreal.api.AuthBuilder;
import com.authreal.api.OnResultListener;
import com.obbero.qianlide.R;
import com.obbero.qianlide.adapter.CertifiedAdapter;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.CertifiedBean;
import com.obbero.qianlide.net.bean.UdConfigBean;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.CertificationApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows required and optional verification items in two grids and launches face authentication;
 * onRefresh reloads the list.
 */
public class CertifiedFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.gv_must)
    GridView gvMust;
    @BindView(R.id.tv_not_must)
    TextView tvNotMust;
    @BindView(R.id.gv_not_must)
    GridView gvNotMust;
    @BindView(R.id.ll_id_verified)
    LinearLayout llIdVerified;
    @BindView(R.id.ll_id_unverified)
    LinearLayout llIdUnverified;
    /**
     * Set only in onRefresh; both list callbacks call finishRefresh on it, so a list request has
     * to start from onRefresh.
     */
    private RefreshLayout refreshLayout;
    private CertifiedAdapter mustAdapter;
    private CertifiedAdapter notMustAdapter;
    /**
     * These lists are handed to the adapters and are cleared and refilled on each successful load,
     * so grid positions index straight into them.
     */
    private List<CertifiedBean.DataBean> mustList = new ArrayList<>();
    private List<CertifiedBean.DataBean> notMustList = new ArrayList<>();
    /**
     * Cleared when an item click opens a page or face auth, so repeated taps open only one screen;
     * set back by request 563 in onActivityResult, the face auth result or its config error.
     */
    private boolean canClick = true;
    /**
     * True from launching face authentication until 2000 ms after its result arrives, or until the
     * config request fails.
     */
    private boolean faceAuthPending;

    /**
     * Orders items by ascending sort value: for values 3 and 1 compare returns 2, so the item with
     * 1 comes first.
     */
    private class SortComparator implements Comparator {
        public int compareBySort(CertifiedBean.DataBean dataBean1, CertifiedBean.DataBean dataBean2) {
            return dataBean1.getSort() - dataBean2.getSort();
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareBySort((CertifiedBean.DataBean) o1, (CertifiedBean.DataBean) o2);
        }
    }

    private class CertifiedCallback extends BaseCallback<CertifiedBean> {

        @Override
        protected void onSuccess(CertifiedBean bean) {
            // The refresh indicator is stopped before any parsing, so it ends even if the later
            // steps throw.
            refreshLayout.finishRefresh();
            // Both lists are cleared first so that repeated refreshes do not stack duplicate
            // items.
            mustList.clear();
            notMustList.clear();
            // The certified flag is computed from the whole response before the items are split.
            updateIdentityConfig(bean);
            for (CertifiedBean.DataBean dataBean : bean.getData()) {
                String id = dataBean.getId();
                // Only the perfectInformation item switches the identity panels: verified shows
                // llIdVerified, and any other state shows llIdUnverified.
                if (id.equals("perfectInformation")) {
                    if (dataBean.getVerify().equals("verified")) {
                        llIdUnverified.setVisibility(View.GONE);
                        llIdVerified.setVisibility(View.VISIBLE);
                    } else {
                        llIdVerified.setVisibility(View.GONE);
                        llIdUnverified.setVisibility(View.VISIBLE);
                    }
                }

                // Split before the item is listed, so a click finds separate verified and
                // unverified URLs and icons on it.
                splitVerifyUrls(dataBean);
                if (dataBean.isOptional()) {
                    notMustList.add(dataBean);
                } else {
                    mustList.add(dataBean);
                }
            }
            // An empty list hides both the header and the grid rather than showing an empty grid.
            if (mustList.size() <= 0) {
                tvMust.setVisibility(View.GONE);
                gvMust.setVisibility(View.GONE);
            } else {
                Collections.sort(mustList, new SortComparator());
                tvMust.setVisibility(View.VISIBLE);
                gvMust.setVisibility(View.VISIBLE);
                gvMust.invalidate();
                // The adapter is created once and later fed the refilled list with setData and
                // notifyDataSetChanged.
                if (mustAdapter == null) {
                    mustAdapter = new CertifiedAdapter(getContext(), mustList);
                    gvMust.setAdapter(mustAdapter);
                } else {
                    mustAdapter.setData(mustList);
                    mustAdapter.notifyDataSetChanged();
                }
                // The listener reads mustList by position, which matches the grid because the
                // adapter shows this same sorted list.
                gvMust.setOnItemClickListener(new MustItemClickListener());
            }
            if (notMustList.size() <= 0) {
                tvNotMust.setVisibility(View.GONE);
                gvNotMust.setVisibility(View.GONE);
            } else {
                Collections.sort(notMustList, new SortComparator());
                tvNotMust.setVisibility(View.VISIBLE);
                gvNotMust.setVisibility(View.VISIBLE);
                if (notMustAdapter == null) {
                    notMustAdapter = new CertifiedAdapter(getContext(), notMustList);
                    gvNotMust.setAdapter(notMustAdapter);
                } else {
                    notMustAdapter.setData(notMustList);
                    notMustAdapter.notifyDataSetChanged();
                }
                gvNotMust.setOnItemClickListener(new NotMustItemClickListener());
            }
        }

        @Override
        protected void onError(String message, int code) {
            refreshLayout.finishRefresh();
            // Code -2 is handled as an expired session: a toast is shown and the user is sent to
            // login, which finishes the host activity.
            if (code == -2) {
                showToast("登录超时，请重新登录");
                redirectToLogin();
            } else {
                showToast(message);
            }
        }
    }

    // url and logo each hold a "verified" and an "unverified" value; split them into separate fields
    private void splitVerifyUrls(CertifiedBean.DataBean dataBean) {
        // Url and logo share one try block, so an exception on the url also skips the logo split,
        // and the fields not yet set keep their old values.
        try {
            String url = dataBean.getUrl();
            url = url.replaceAll("[\",}, ,{,\n,\n\r,\r,',‘,]", "");
            if (!TextUtils.isEmpty(url)) {
                int index = url.indexOf("verified") + "verified".length() + 1;
                int index2 = url.indexOf("unverified");
                dataBean.setVerifyed(url.substring(index, index2));
                dataBean.setUnverified(url.substring(index2 + "unverified".length() + 1));
            }

            String logo = dataBean.getLogo();
            logo = logo.replaceAll("[\",}, ,{,\n,\n\r,\r,',‘,]", "");
            if (!TextUtils.isEmpty(logo)) {
                int index = logo.indexOf("verified") + "verified".length() + 1;
                int index2 = logo.indexOf("unverified");
                dataBean.setVerifyedIcon(logo.substring(index, index2));
                dataBean.setUnverifiedIcon(logo.substring(index2 + "unverified".length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets certified only when every non-optional item is verified: 3 required with 2 verified
     * gives false, and a response with no required items gives 0 == 0, so true.
     */
    private void updateIdentityConfig(CertifiedBean bean) {
        int requiredTaskCount = 0;
        int completedTaskCount = 0;
        for (CertifiedBean.DataBean dataBean : bean.getData()) {
            if (!dataBean.isOptional()) {
                if (dataBean.getVerify().equals("verified")) {
                    completedTaskCount++;
                }
                requiredTaskCount++;
            }
        }
        AppConfig.getInstance().setCertified(completedTaskCount == requiredTaskCount);
    }

    private class MustItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is read before canClick is checked, so taps ignored while blocked still
            // index the list.
            CertifiedBean.DataBean dataBean = mustList.get(position);
            if (canClick) {
                onItemSelected(dataBean);
            }
        }
    }

    private class NotMustItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CertifiedBean.DataBean dataBean = notMustList.get(position);
            if (canClick) {
                onItemSelected(dataBean);
            }
        }
    }

    private void onItemSelected(CertifiedBean.DataBean dataBean) {
        // A verified item only opens its verified URL when it starts with "http"; any other value
        // does nothing and leaves canClick set.
        if (dataBean.getVerify().equals("verified")) {
            String url = dataBean.getVerifyed();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    openWebPage(url);
                    canClick = false;
                }
            }
        } else {
            String url = dataBean.getUnverified();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    openWebPage(url);
                    canClick = false;
                } else {
                    // A non-http unverified URL only acts for perfectInformation; other ids are
                    // ignored and stay clickable.
                    switch (dataBean.getId()) {
                        case "perfectInformation":
                            // canClick is cleared before the config request, and the face auth
                            // result or the config error sets it back.
                            canClick = false;
                            startFaceAuth();
                            break;
                    }
                }
            }
        }
    }

    private void loadCertifiedList() {
        CertificationApi.getInstance().getCertified(new CertifiedCallback());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certifed;
    }

    @OnClick(R.id.iv_id_img)
    public void onViewClicked(View view) {
        // Tapping the identity image starts face authentication without checking or clearing
        // canClick.
        switch (view.getId()) {
            case R.id.iv_id_img:
                startFaceAuth();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // During face authentication the list request waits 2500 ms; since the flag clears 2000 ms
        // after the result, a refresh started in that window also waits.
        if (faceAuthPending) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCertifiedList();
                }
            }, 2500);
        } else {
            loadCertifiedList();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(this);
    }

    public void startFaceAuth() {
        // Face authentication needs two steps: the config request supplies the partner order id,
        // public key and callback URL that AuthBuilder is built with.
        CertificationApi.getInstance().getUdConfig(new BaseCallback<UdConfigBean>() {
            @Override
            protected void onSuccess(UdConfigBean bean) {
                AuthBuilder builder = new AuthBuilder(bean.getData().getPartner_order_id(), bean.getData().getPub_key(), bean.getData().getCallback_url(), new OnResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Clicks are re-enabled at once, while the pending flag clears 2000 ms
                        // later on a new main-thread Handler.
                        canClick = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                faceAuthPending = false;
                            }
                        }, 2000);
                    }
                });
                // Set before faceAuth launches, so a refresh triggered on returning sees the
                // pending flag.
                faceAuthPending = true;
                builder.faceAuth(getContext());
            }

            @Override
            protected void onError(String message, int code) {
                showToast(message);
                canClick = true;
                faceAuthPending = false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 563:
                // Only request 563, used by the web page helpers, re-enables clicks; other results
                // pass to super unchanged.
                canClick = true;
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible starts a refresh unless one is running; autoRefresh reaches onRefresh
        // through the listener set in initListener.
        if (!hidden) {
            if (!srl.isRefreshing()) {
                srl.autoRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onViewCreated, so srl is bound and its listener is already set here.
        if (!srl.isRefreshing()) {
            srl.autoRefresh();
        }
    }
}
