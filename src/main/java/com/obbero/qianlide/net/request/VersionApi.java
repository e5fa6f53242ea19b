/*
 * Lazily created singleton that requests the app version. It builds the api package's VersionApi
 * service, enqueues the call with the fixed key "androidVersion" and delivers a VersionBean to the
 * callback.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.bean.VersionBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 版本相关api
 */
public class VersionApi extends BaseApi {
    private static VersionApi instance;

    private VersionApi() {

    }

    public static VersionApi getInstance() {
        if (instance == null) {
            instance = new VersionApi();
        }
        return instance;
    }

    /**
     * 获取Andriod版本号
     */
    public void getVersion(BaseCallback<VersionBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.VersionApi.class).getAppVersion("androidVersion").enqueue(callback);
    }
}
