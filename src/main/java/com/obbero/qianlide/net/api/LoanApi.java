/*
 * Retrofit service with two GETs under loan that take no parameters: the bare path returns an
 * ApplyQueryDateBean and loan/loaning returns a CurvePurchaseBean.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.ApplyQueryDateBean;
import com.obbero.qianlide.net.bean.CurvePurchaseBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LoanApi {

    /**
     * 申请查询选项列表接口
     */
    @GET("loan")
    Call<ApplyQueryDateBean> getApplyQueryDate();

    /**
     * 授权曲线图
     */
    @GET("loan/loaning")
    Call<CurvePurchaseBean> getCurvePurchase();
}
