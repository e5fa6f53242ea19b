package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.bean.InsureRecordBean;
import com.obbero.qianlide.net.bean.LoanRecordBean;
import com.obbero.qianlide.net.bean.MessageListBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 记录相关
 */
public class RecordApi extends BaseApi {
    private static RecordApi instance;

    private RecordApi() {
    }

    public static RecordApi getInstance() {
        if (instance == null) {
            instance = new RecordApi();
        }
        return instance;
    }

    public void getLoanRecords(String status, String page, BaseCallback<LoanRecordBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getLoanRecords(status, "" + page).enqueue(callback);
    }

    public void getInsureRecords(String status, String page, BaseCallback<InsureRecordBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getInsureRecords(status, page).enqueue(callback);
    }

    public void getMessageList(String type, String page, BaseCallback<MessageListBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getMessageList(type, page).enqueue(callback);
    }

}
