package com.brimebex.seller.common.settings;

/**
 * Values the app learns while it runs.
 */
public class AppConstants {
    /** The WeChat app id, set from the startup answer and from the server's pay answer. */
    public static String wxAppId;
}
