package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.LoginBean;
import com.obbero.qianlide.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * login is form-encoded, so its four values travel in the POST body. getSmsCode is a GET, so the
 * phone number and image code appear in the request URL.
 */
public interface LoginApi {

    /**
     * 登录接口
     * @param code       验证码
     * @param mobileNo   手机号
     * @param registerUrl 注册来源网址
     * @param registerSrc 注册渠道号
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginBean> login(@Field("code") String code,
                          @Field("mobileNo") String mobileNo,
                          @Field("registerUrl") String registerUrl,
                          @Field("registerSrc") String registerSrc);

    /**
     * 短信验证码接口
     * @param id        验证码id
     * @param mobileNo  手机号
     * @param imgCode   图片验证码
     */
    @GET("login/message")
    Call<SMSBean> getSmsCode(@Query("id") String id,
                             @Query("mobileNo") String mobileNo,
                             @Query("imgCode") String imgCode);
}
