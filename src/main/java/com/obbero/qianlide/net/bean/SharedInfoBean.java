/*
 * Holds an answer carrying one link in data.shareLink; data stays null when the JSON has no data
 * object.
 */
package com.obbero.qianlide.net.bean;

/**
 * 分享信息
 */
public class SharedInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareLink;

        public String getShareLink() {
            return shareLink;
        }
    }
}
