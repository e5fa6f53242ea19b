/*
 * Retrofit service with one GET on member/share that returns a SharedInfoBean.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.SharedInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ShareApi {

    @GET("member/share")
    Call<SharedInfoBean> getShareInfo();
}
