/*
 * Lazily created singleton for login and verification-code requests. Each method builds the
 * service interface of the same simple name from the api package and enqueues the call. That
 * interface is written with its full package name because it shares this class's name.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.LoginBean;
import com.obbero.qianlide.net.bean.SMSBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 登录注册相关接口
 */
public class LoginApi extends BaseApi {
    private static LoginApi instance;

    private LoginApi() {

    }

    public static LoginApi getInstance() {
        if (instance == null) {
            instance = new LoginApi();
        }
        return instance;
    }

    public void login(String code, String mobileNo, BaseCallback<LoginBean> callback) {
        // Adds AppConfig's registerUrl and the fixed client type "ANDROID". A successful LoginBean
        // reply makes BaseCallback store the session cookie.
        getRetrofit().create(com.obbero.qianlide.net.api.LoginApi.class)
                .login(code, mobileNo, AppConfig.getInstance().getRegisterUrl(), "ANDROID").enqueue(callback);
    }

    /**
     * 获取验证码
     */
    public void sendSms(String id, String mobileNo, String imgCode, BaseCallback<SMSBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.LoginApi.class).getSmsCode(id, mobileNo, imgCode).enqueue(callback);
    }

}
