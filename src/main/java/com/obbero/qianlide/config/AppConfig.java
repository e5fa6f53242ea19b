package com.obbero.qianlide.config;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obbero.qianlide.net.bean.UserBaseInfoBean;

import java.util.List;

public class AppConfig {
    private static AppConfig instance = new AppConfig();
    private String userPhone, userName, userAccount, sessionToken, userToken, appName, versionName, packageName,
            sessionCookie = "";
    private UserBaseInfoBean userInfo;
    private int titleBarHeight;
    private boolean loggedIn, needsUpdate;

    private AppConfig() {
        // private constructor
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * 判断一个Activity 是否存活
     */
    public static boolean isActivityRunning(Context act, Class<?> cls) {
        if (act == null || cls == null) {
            return false;
        }

        ComponentName cmpName = new Intent(act, cls).resolveActivity(act.getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public UserBaseInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBaseInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    /**
     * 设置标题栏的高度
     */
    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean needsUpdate() {
        return needsUpdate;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public String getCookie() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
