package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the share SDK's entry point: no other app takes part in a share here, so results
 * handed back to it carry nothing to finish.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Does nothing here. The share SDK passes the result on to the platform that shared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
