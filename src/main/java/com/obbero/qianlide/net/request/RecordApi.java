/*
 * Lazily created singleton for paged lookups of loan records, insure records and the message list.
 * Each method builds the same-named service interface from the api package, passes page number and
 * size through as strings and enqueues the call.
 */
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

    /**
     * Page values are forwarded untouched, with no parsing or range check, so the server decides
     * what an empty or bad value means.
     */
    public void getLoanRecords(String pageNo, String pageSize, BaseCallback<LoanRecordBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getLoanRecords(pageNo, pageSize).enqueue(callback);
    }

    public void getInsureRecords(String pageNo, String pageSize, BaseCallback<InsureRecordBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getInsureRecords(pageNo, pageSize).enqueue(callback);
    }

    public void getMessageList(String pageNo, String pageSize, BaseCallback<MessageListBean> callback) {
        getRetrofit().create(com.obbero.qianlide.net.api.RecordApi.class).getMessageList(pageNo, pageSize).enqueue(callback);
    }

}
