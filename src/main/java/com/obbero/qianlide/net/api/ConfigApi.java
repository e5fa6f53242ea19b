/*
 * Retrofit service with two independent GETs that take no parameters: properties/udconfig yields a
 * UdConfigBean and verify yields a CertifiedBean, each returned as a Call that has not yet run.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.CertifiedBean;
import com.obbero.qianlide.net.bean.UdConfigBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigApi {
    /**
     * 总配置信息接口
     */
    @GET("properties/udconfig")
    Call<UdConfigBean> getUdConfig();

    /**
     * 认证信息
     */
    @GET("verify")
    Call<CertifiedBean> getCertified();

}
