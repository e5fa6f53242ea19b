/*
 * Checks runtime permissions against their granted state through ContextCompat, for one permission
 * or for an array.
 */
package com.obbero.qianlide.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 返回尚未授予的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        // Keeps the input order; when every permission is granted, the result is an empty array,
        // never null.
        return denied.toArray(new String[0]);
    }
}
