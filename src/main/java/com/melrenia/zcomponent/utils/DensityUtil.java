package com.melrenia.zcomponent.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {
    /**
     * Converts dp to px with the context's display metrics: at density 2.0, 8 dp becomes 16 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The display width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
