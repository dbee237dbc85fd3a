/*
 * Converts dp to pixels using the display density of the context's resources, and reports the
 * screen size in pixels.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp与px的换算，以及屏幕宽高（像素）。
 */
public class DensityUtil2 {

    /**
     * dp转px，四舍五入取整。例如密度为2.0时，6dp为12px。
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. At
        // density 1.5, 3dp is 4.5 and becomes 5.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Same as dipToPx.
     */
    public static int dp2px(Context context, float dp) {
        // Alias: both names give the same rounded result.
        return dipToPx(context, dp);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
