package com.brimebex.seller.common.settings;

/**
 * Writes a string setting by key, kept with the session's.
 */
public class StringPrefWriter {

    public static void saveString(String value, String key) {
        SessionStore.prefs().edit().putString(key, value).apply();
    }
}
