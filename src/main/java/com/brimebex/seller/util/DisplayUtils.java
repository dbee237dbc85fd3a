/*
 * Converts dp to pixels and reads the status bar height, caching both in static fields after the
 * first use.
 */
package com.brimebex.seller.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {
    private static DisplayMetrics displayMetrics;
    public static int dpToPx(Context context, int dp) {

        // Metrics from the first context are reused by every later call. The int cast truncates,
        // so 10 dp at density 2.75 gives 27 px.
        if(displayMetrics==null)
            displayMetrics= context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    private static int statusBarHeight = -1;
    public static int getStatusBarHeight(Activity activity) {

        // -1 means not read yet. A failed reflective lookup returns -1 without caching, so the
        // next call tries again.
        if (statusBarHeight != -1) return statusBarHeight;

        Class<?> clazz;
        try {
            clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            return statusBarHeight = activity.getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
