/*
 * Lazily created singleton whose two methods each build a LoanApi service from the inherited
 * Retrofit and enqueue one call. getApplyQueryDate delivers an ApplyQueryDateBean to the given
 * callback, and getCurvePurchase delivers a CurvePurchaseBean.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.api.LoanApi;
import com.obbero.qianlide.net.bean.ApplyQueryDateBean;
import com.obbero.qianlide.net.bean.CurvePurchaseBean;
import com.obbero.qianlide.net.callback.BaseCallback;

public class CurveApi extends BaseApi {
    private static CurveApi instance;

    private CurveApi() {

    }

    public static CurveApi getInstance() {
        if (instance == null) {
            instance = new CurveApi();
        }
        return instance;
    }

    public void getApplyQueryDate(BaseCallback<ApplyQueryDateBean> callback) {
        getRetrofit().create(LoanApi.class).getApplyQueryDate().enqueue(callback);
    }

    public void getCurvePurchase(BaseCallback<CurvePurchaseBean> callback) {
        getRetrofit().create(LoanApi.class).getCurvePurchase().enqueue(callback);
    }
}
