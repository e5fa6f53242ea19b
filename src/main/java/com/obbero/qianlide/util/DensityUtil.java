/*
 * Converts dp to pixels and reads the status and navigation bar heights from the system's own
 * dimension resources.
 */
package com.obbero.qianlide.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: density 2.75 and 10 dp give 27.5
        // + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier gives 0 when the system has no such resource, and the height is then 0.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
