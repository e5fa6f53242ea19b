/*
 * Provides two app helpers: getVersionName reads the installed package's versionName and passes
 * NameNotFoundException on to the caller, and downloadApk hands a file download to the system
 * DownloadManager.
 */
package com.obbero.qianlide.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

public class AppUtils {

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 交给系统下载管理器下载新版本安装包
     */
    public static void downloadApk(Context context, String url, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved in the public Downloads folder as appName plus ".apk"; for example,
        // "app" becomes app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
