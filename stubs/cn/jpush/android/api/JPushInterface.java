/*
 * Stand-in for the push library's JPushInterface (not available here): there is no push
 * service, so no alias is held and there is nothing to stop; both calls are accepted and do
 * nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /** Drops this device's alias; sequence tags the request. */
    public static void deleteAlias(Context context, int sequence) {
    }

    /** Stops receiving pushes. */
    public static void stopPush(Context context) {
    }
}
