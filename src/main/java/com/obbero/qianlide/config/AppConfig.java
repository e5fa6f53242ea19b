/*
 * Holds app-wide state in one instance created when the class loads, so getInstance never returns
 * null. MyApp fills in the title-bar height, app name and version name at startup. BaseCallback
 * stores the session cookie after a login response. Other code reads and writes the links, push
 * text, user info and flags through plain getters and setters. Nothing is persisted, so every
 * value is lost when the process ends. A static helper checks whether an activity class is the
 * root of a running task.
 */
package com.obbero.qianlide.config;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obbero.qianlide.net.bean.UserBaseInfoBean;

import java.util.List;

public class AppConfig {
    private static AppConfig instance = new AppConfig();
    /**
     * Only registerUrl has an initializer in this multi-field declaration; the other strings stay
     * null until their setters run.
     */
    private String loanLink, pushContent, bannerLink, pushTitle, stageLink, appName, versionName, cookie,
            registerUrl = "";
    private UserBaseInfoBean userInfo;
    private int titleBarHeight;
    private boolean hasUnreadMessage, certified;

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

        // Resolves the class to a component of this app; if nothing resolves, the method returns
        // false without looking at any task.
        ComponentName cmpName = new Intent(act, cls).resolveActivity(act.getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
            // Looks at no more than 10 running tasks and compares only each task's base activity,
            // so an activity that sits above another in its task is not matched.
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

    public String getRegisterUrl() {
        return registerUrl;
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

    public boolean hasUnreadMessage() {
        return hasUnreadMessage;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getStageLink() {
        return stageLink;
    }

    public void setStageLink(String stageLink) {
        this.stageLink = stageLink;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getLoanLink() {
        return loanLink;
    }

    public void setLoanLink(String loanLink) {
        this.loanLink = loanLink;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
