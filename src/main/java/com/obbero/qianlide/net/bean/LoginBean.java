package com.obbero.qianlide.net.bean;

/**
 * 登录; the session comes in the Set-Cookie header, which BaseCallback stores.
 */
public class LoginBean extends BaseBean {
}
