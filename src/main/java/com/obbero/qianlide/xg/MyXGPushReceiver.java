/*
 * onReceive reads the optional custom content as JSON for a "url" field, then sends title, content
 * and url together. The static helpers pass straight through to XGPushManager.
 */
package com.obbero.qianlide.xg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.obbero.qianlide.util.LogUtil;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送: binds the push account to the phone number, and hands each push message on to
 * MainActivity as the local broadcast "XG_PUSH" (extras title, msg, url).
 */
public class MyXGPushReceiver extends BroadcastReceiver {

    public static void bindAccount(Context context, String account) {
        XGPushManager.bindAccount(context, account);
    }

    public static void unregisterPush(Context context) {
        XGPushManager.unregisterPush(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String url = null;
        String customContent = intent.getStringExtra(XGPushManager.EXTRA_CUSTOM_CONTENT);
        if (!TextUtils.isEmpty(customContent)) {
            try {
                // optString with null as the fallback leaves url null when the key is absent.
                url = new JSONObject(customContent).optString("url", null);
            } catch (JSONException e) {
                // Bad JSON is only logged; url stays null and the broadcast is still sent.
                LogUtil.log("push custom content: " + e.getMessage());
            }
        }
        Intent push = new Intent("XG_PUSH")
                .putExtra("title", intent.getStringExtra(XGPushManager.EXTRA_TITLE))
                .putExtra("msg", intent.getStringExtra(XGPushManager.EXTRA_CONTENT))
                .putExtra("url", url);
        // A local broadcast reaches only receivers registered in this app's process, and only
        // while they are registered.
        LocalBroadcastManager.getInstance(context).sendBroadcast(push);
    }
}
