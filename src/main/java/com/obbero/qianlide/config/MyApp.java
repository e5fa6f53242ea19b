/*
 * Application subclass that sets up sharing, records itself as the static instance and seeds
 * AppConfig with the title-bar height, app name and version name. getInstance returns null until
 * onCreate has run, and BaseCallback depends on it being set.
 */
package com.obbero.qianlide.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.DensityUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApp extends Application {
    private static MyApp mInstance;

    /**
     * Share platform settings are registered in the constructor, so they are in place before
     * onCreate calls UMShareAPI.get.
     */
    public MyApp() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("", "");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("", "");
    }
    public static MyApp getInstance(){
        return mInstance;
    }
    /**
     * 判断网络是否可用
     *
     * @return true/false
     */
    public boolean netIsAvailable() {
        // Returns true only when an active network exists and reports itself available. A missing
        // service or no active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        UMShareAPI.get(this); //初始化第三方分享
        mInstance = this;
        AppConfig.getInstance().setTitleBarHeight(
                DensityUtil.dip2px(MyApp.this, 65f));// 设置标题栏的高度
        AppConfig.getInstance().setAppName(getResources().getString(R.string.app_name));//获取App名称
        // If the package lookup fails, the stack trace is printed and the version name in
        // AppConfig stays null.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppConfig.getInstance().setVersionName(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
