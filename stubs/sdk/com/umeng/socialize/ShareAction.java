package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the share SDK's share: no share panel or other app can be had, so share() shares to
 * the first platform offered, writes to the log what it shares, and answers through the listener.
 */
public class ShareAction {
    private SHARE_MEDIA[] platforms = {};
    private UMShareListener listener;
    private UMWeb web;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /**
     * Only logs here, where the share SDK opens its share panel.
     */
    public void open() {
        Log.i("ShareAction", "share panel offers " + platforms.length + " platforms");
    }

    public void share() {
        if (listener == null) {
            return;
        }
        if (platforms.length == 0 || web == null) {
            listener.onError(null, new IllegalStateException("nothing to share"));
            return;
        }
        // The share SDK shares to the platform set by setPlatform, not to the first one in the
        // display list.
        SHARE_MEDIA platform = platforms[0];
        listener.onStart(platform);
        Log.i("ShareAction", "share to " + platform + ": " + web.getUrl() + " " + web.getTitle());
        listener.onResult(platform);
    }
}
