/*
 * Retrofit service for three paged listings: loan records, insurance records and messages. Each is
 * a GET that sends its page number and page size as query parameters.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.InsureRecordBean;
import com.obbero.qianlide.net.bean.LoanRecordBean;
import com.obbero.qianlide.net.bean.MessageListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Page values are Strings, so callers format the numbers themselves: pageNo "2" with pageSize "10"
 * yields ?pageNo=2&pageSize=10. A null argument drops that parameter from the URL.
 */
public interface RecordApi {

    /**
     * 贷款记录接口
     */
    @GET("loan/records/")
    Call<LoanRecordBean> getLoanRecords(@Query("pageNo") String pageNo,
                                        @Query("pageSize") String pageSize);

    /**
     * 保险记录接口
     */
    @GET("insur/list")
    Call<InsureRecordBean> getInsureRecords(@Query("pageNo") String pageNo,
                                            @Query("pageSize") String pageSize);

    /**
     * 消息列表接口
     */
    @GET("message/list")
    Call<MessageListBean> getMessageList(@Query("pageNo") String pageNo,
                                         @Query("pageSize") String pageSize);

}
