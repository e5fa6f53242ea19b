/*
 * Retrofit service for member data. Two GETs that take no parameters read the basic user info and
 * the normal/kefu contact record, and one form-encoded PATCH sends six emergency-contact fields to
 * member/relation. Each method returns a Call, so nothing is sent until the caller executes or
 * enqueues it. Retrofit leaves a null updateRelation argument out of the form body rather than
 * sending it as an empty field.
 */
package com.obbero.qianlide.net.api;

import com.obbero.qianlide.net.bean.BaseBean;
import com.obbero.qianlide.net.bean.ContactBean;
import com.obbero.qianlide.net.bean.UserBaseInfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface MemberApi {

    /**
     * 用户基本信息接口
     */
    @GET("member/basic")
    Call<UserBaseInfoBean> getBasicInfo();

    /**
     * Takes no parameters and maps the normal/kefu response to ContactBean. The path is relative,
     * so it resolves against the base URL set on the Retrofit instance.
     */
    @GET("normal/kefu")
    Call<ContactBean> getContact();

    /**
     * 紧急联系人接口
     * @param homeRelation         直系亲属关系
     * @param homeContactName      直系亲属姓名
     * @param homeRelationContact  直系亲属电话
     * @param friendRelation       第三方关系
     * @param friendContactName    第三方姓名
     * @param friendRelationContact 第三方电话
     */
    @FormUrlEncoded
    @PATCH("member/relation")
    Call<BaseBean> updateRelation(@Field("homeRelation") String homeRelation,
                                  @Field("homeContactName") String homeContactName,
                                  @Field("homeRelationContact") String homeRelationContact,
                                  @Field("friendRelation") String friendRelation,
                                  @Field("friendContactName") String friendContactName,
                                  @Field("friendRelationContact") String friendRelationContact);
}
