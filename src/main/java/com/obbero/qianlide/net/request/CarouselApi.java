/*
 * Lazily created singleton that asks for the home carousel through the same-named Retrofit
 * interface in net.api, hence the full name in the call.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.bean.CarouselBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 轮播图
 */
public class CarouselApi extends BaseApi {
    private static CarouselApi instance;

    private CarouselApi() {

    }

    public static CarouselApi getInstance() {
        if (instance == null) {
            instance = new CarouselApi();
        }
        return instance;
    }

    public void getCarousel(BaseCallback<CarouselBean> callback) {
        // The callback runs on the main thread through BaseApi's executor.
        getRetrofit().create(com.obbero.qianlide.net.api.CarouselApi.class).getHomeCarousel().enqueue(callback);
    }
}
