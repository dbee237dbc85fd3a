package com.brimebex.seller.common.settings;

/**
 * Flags one screen raises for another while the app runs.
 */
public class StateFlags {
    /** Raised when a bank card was added, so the withdrawal page opens the card choice. */
    public static boolean enabled;
}
