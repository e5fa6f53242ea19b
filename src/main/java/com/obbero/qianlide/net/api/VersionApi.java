/*
 * Retrofit service with one GET on normal/appVersion that sends appType as a query parameter and
 * returns a VersionBean.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionApi {
    /**
     * 检查版本更新接口
     */
    @GET("normal/appVersion")
    Call<VersionBean> getAppVersion(@Query("appType") String appType);

}
