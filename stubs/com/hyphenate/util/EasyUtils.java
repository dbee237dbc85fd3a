/* Stand-in for the IM client library's EasyUtils (not available here): small Android helpers. */
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    private EasyUtils() {
    }

    /**
     * True when the given (foreground) activity is the only one in its task, i.e. it is the root
     * of its task, so finishing it would leave no screen of the app behind it.
     */
    public static boolean isSingleActivity(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }
}
