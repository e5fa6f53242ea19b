package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the push service's SDK, which no registry serves: written from the app's calls.
 * It keeps the bound account; a push message reaches the app as a broadcast with the EXTRA_*
 * extras, and a tapped notification opens an activity whose intent carries the title and content.
 */
public class XGPushManager {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String EXTRA_TITLE = "xg.title";
    public static final String EXTRA_CONTENT = "xg.content";
    public static final String EXTRA_CUSTOM_CONTENT = "xg.custom_content";
    private static final String TAG = "XGPushManager";
    private static String account;

    /**
     * Only stores the account here. The push SDK registers the device under that account with its
     * service.
     */
    public static void bindAccount(Context context, String account) {
        XGPushManager.account = account;
        Log.i(TAG, "bind account " + account);
    }

    /**
     * Only forgets the account here. The push SDK unregisters the device from its service.
     */
    public static void unregisterPush(Context context) {
        Log.i(TAG, "unregister " + account);
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * The click of the notification that opened this activity, once; null when none did.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_TITLE)) {
            return null;
        }
        XGPushClickedResult result = new XGPushClickedResult(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
        intent.removeExtra(EXTRA_TITLE);
        intent.removeExtra(EXTRA_CONTENT);
        return result;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
