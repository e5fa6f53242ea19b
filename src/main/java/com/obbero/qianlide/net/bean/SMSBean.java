package com.obbero.qianlide.net.bean;

/**
 * 短信验证码
 */
public class SMSBean extends BaseBean {
}
