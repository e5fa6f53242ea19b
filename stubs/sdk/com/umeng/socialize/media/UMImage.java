package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share SDK's image: a drawable resource of the app.
 */
public class UMImage {

    /**
     * Both arguments are ignored here. The share SDK's image keeps the resource it shares.
     */
    public UMImage(Context context, int resId) {
    }
}
