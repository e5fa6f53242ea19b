/*
 * Lazily created singleton for member requests: it fetches basic user info and contacts and sends
 * contact updates. Each time it builds a MemberApi service and enqueues the call, so the result
 * reaches the given callback.
 */
package com.obbero.qianlide.net.request;

import com.obbero.qianlide.net.api.MemberApi;
import com.obbero.qianlide.net.bean.BaseBean;
import com.obbero.qianlide.net.bean.ContactBean;
import com.obbero.qianlide.net.bean.UserBaseInfoBean;
import com.obbero.qianlide.net.callback.BaseCallback;

/**
 * 会员相关api
 */
public class UserApi extends BaseApi {
    private static UserApi instance;

    private UserApi() {

    }

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * 获取用户个人信息
     */
    public void getUserInfo(BaseCallback<UserBaseInfoBean> callback) {
        getRetrofit().create(MemberApi.class).getBasicInfo().enqueue(callback);
    }

    /**
     * 用户完善联系人信息
     */
    public void updateUserInfo(String homeRelation,String homeContactName, String homeRelationContact, String friendRelation, String friendContactName,String friendRelationContact, BaseCallback<BaseBean> callback) {
        // All six arguments are Strings passed on in the same order, so swapping two at a call
        // site still compiles; the reply is a plain BaseBean.
        getRetrofit().create(MemberApi.class).updateRelation( homeRelation,homeContactName, homeRelationContact,  friendRelation, friendContactName,friendRelationContact).enqueue(callback);
    }

    /**
     * 获取联系人信息
     */
    public void getContacts( BaseCallback<ContactBean> callback) {
        getRetrofit().create(MemberApi.class).getContact().enqueue(callback);
    }

}
