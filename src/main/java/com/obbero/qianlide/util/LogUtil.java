/*
 * Writes debug-level messages to logcat under the tag qianlide.
 */
package com.obbero.qianlide.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qianlide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
