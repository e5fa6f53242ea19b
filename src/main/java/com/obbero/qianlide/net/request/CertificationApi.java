/*
 * Lazily created singleton that starts certification requests. Each call builds a ConfigApi
 * service from the inherited Retrofit and enqueues the call, so the result arrives later through
 * the given BaseCallback.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.api.ConfigApi;
import com.obbero.qianlide.net.bean.CertifiedBean;
import com.obbero.qianlide.net.bean.UdConfigBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 认证相关api
 */
public class CertificationApi extends BaseApi {
    private static CertificationApi instance;

    private CertificationApi() {

    }

    public static CertificationApi getInstance() {
        if (instance == null) {
            instance = new CertificationApi();
        }
        return instance;
    }

    /**
     * 获取认证列表
     */
    public void getCertified(BaseCallback<CertifiedBean> callback) {
        getRetrofit().create(ConfigApi.class).getCertified().enqueue(callback);
    }

    /**
     * Takes the same path as getCertified, but the reply body is typed as UdConfigBean.
     */
    public void getUdConfig(BaseCallback<UdConfigBean> callback) {
        getRetrofit().create(ConfigApi.class).getUdConfig().enqueue(callback);
    }
}
