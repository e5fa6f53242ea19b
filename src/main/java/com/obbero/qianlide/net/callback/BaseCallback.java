/*
 * Base for all Retrofit callbacks here; it turns each outcome into exactly one onError(msg, type)
 * or onSuccess(bean) call. A transport failure gives -4 when a network is available and -5 when
 * none is. An HTTP code other than 200 gives -3. Either of the two token statuses gives -2. A
 * missing body, a missing status or a status other than "200" gives -1. For a LoginBean it stores
 * the Set-Cookie header in AppConfig before onSuccess.
 */
package com.obbero.qianlide.net.callback;

import android.support.annotation.NonNull;

import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.config.MyApp;
import com.obbero.qianlide.net.bean.BaseBean;
import com.obbero.qianlide.net.bean.LoginBean;
import com.obbero.qianlide.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基础回调
 */
public abstract class BaseCallback<T extends BaseBean> implements Callback<T> {
    //响应成功时回调
    protected abstract void onSuccess(T bean);

    //type 错误类型 msg 错误信息
    protected abstract void onError(String msg, int type);

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        LogUtil.log("&&&Failure: " + throwable.getMessage());
        if (MyApp.getInstance().netIsAvailable()) {
            onError("", -4);
        } else {
            onError("", -5);
        }
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        LogUtil.log("&&&Http code:" + response.code());
        // Checked before reading the body, because any code but 200 ends here with an empty
        // message.
        if (response.code() != 200) {
            onError("", -3);
            return;
        }
        T bean = response.body();
        if (bean == null || bean.getStatus() == null) {
            // The whole concatenation is the else branch of the ternary. With message and error
            // both null the text is ";" (length 1), so it is blanked. A message of "ab" with no
            // error gives "ab;" (length 3), which is passed on.
            String message = bean == null ? "" : (bean.getMessage() == null ? "" : bean.getMessage()) + ";" + (bean.getError() == null ? "" : bean.getError());
            onError(message.length() > 2 ? message : "", -1);
            return;
        }
        LogUtil.log("&&&service status:" + bean.getStatus());
        if (bean.getStatus().equals("ERTOKENINVALID") || bean.getStatus().equals("ERTOKENISNULL")) {

            onError("", -2);
            return;
        }
        // The server status is compared as the text "200", separately from the HTTP code already
        // checked.
        if (!bean.getStatus().equals("200")) {
            onError((bean.getMessage() == null ? "" : bean.getMessage()) + (bean.getError() == null ? "" : bean.getError()), -1);
            return;
        }
        if (bean instanceof LoginBean) {
            // OkHttp's Headers.get returns the last Set-Cookie value, or null if there is none.
            AppConfig.getInstance().setCookie(response.headers().get("Set-Cookie"));
        }

        onSuccess(bean);
    }


}
