package com.authreal.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the face-authentication SDK, which no registry serves and which needs a camera:
 * faceAuth answers at once that no face was captured, and the partner's server keeps the real
 * verification state.
 */
public class AuthBuilder {
    private final String partnerOrderId;
    private final OnResultListener listener;

    public AuthBuilder(String partnerOrderId, String pubKey, String callbackUrl, OnResultListener listener) {
        this.partnerOrderId = partnerOrderId;
        this.listener = listener;
    }

    public void faceAuth(Context context) {
        final String result = "{\"partner_order_id\":\"" + partnerOrderId + "\",\"success\":false,\"message\":\"no camera\"}";
        Log.i("AuthBuilder", "face auth " + result);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
