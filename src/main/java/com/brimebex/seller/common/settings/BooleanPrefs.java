package com.brimebex.seller.common.settings;

/**
 * Boolean settings by key, kept with the session's.
 */
public class BooleanPrefs {

    public static void saveBoolean(boolean value, String key) {
        SessionStore.prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(String key) {
        return SessionStore.prefs().getBoolean(key, false);
    }
}
