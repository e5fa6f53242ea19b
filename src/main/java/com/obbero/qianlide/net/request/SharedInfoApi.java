/*
 * Lazily created singleton with one request: it builds a ShareApi service from the inherited
 * Retrofit and enqueues the share-info call. The reply reaches the given callback as a
 * SharedInfoBean.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.api.ShareApi;
import com.obbero.qianlide.net.bean.SharedInfoBean;
import com.obbero.qianlide.net.callback.BaseCallback;

public class SharedInfoApi extends BaseApi {
    private static SharedInfoApi instance;

    private SharedInfoApi() {

    }

    public static SharedInfoApi getInstance() {
        if (instance == null) {
            instance = new SharedInfoApi();
        }
        return instance;
    }

    /**
     * 获取分享信息
     */
    public void getSharedInfo(BaseCallback<SharedInfoBean> callback) {
        getRetrofit().create(ShareApi.class).getShareInfo().enqueue(callback);
    }
}
