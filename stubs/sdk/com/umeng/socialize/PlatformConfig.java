package com.umeng.socialize;

/**
 * Stand-in for the share SDK, which no registry serves: the platforms' app keys are not needed
 * without the platforms' apps.
 */
public class PlatformConfig {

    /**
     * The keys are ignored here. The share SDK stores them to configure its platforms.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
