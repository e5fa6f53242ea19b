/*
 * Retrofit service that declares a single GET on normal/homeCarousel and turns the response into a
 * CarouselBean.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.CarouselBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CarouselApi {

    /**
     * 首页轮播图列表接口
     */
    @GET("normal/homeCarousel")
    Call<CarouselBean> getHomeCarousel();

}
