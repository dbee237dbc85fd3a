/*
 * Writes debug, info and error messages to Android's log, under the "seller" tag unless a tag is
 * given.
 */
package com.brimebex.seller.util;

import android.util.Log;

/**
 * Logging under one default tag.
 */
public class LogUtil {
    private static final String TAG = "seller";

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(message));
    }

    /**
     * info has no tagged variant; it always uses TAG.
     */
    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
