/*
 * Reads this app's own package record and starts a direct phone call.
 */
package com.brimebex.seller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 应用包信息与拨打电话。
 */
public class DeviceInfo {

    /**
     * 当前应用的PackageInfo（versionName、versionCode）。查不到时返回空的PackageInfo，versionCode为0。
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic record, which includes versionName and versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty PackageInfo lets callers read fields without a null check; its versionName
            // is then null.
            return new PackageInfo();
        }
    }

    /**
     * 直接拨打电话，需要CALL_PHONE权限（调用方先申请）。
     */
    public static void callPhone(Context context, String phoneNumber) {
        // The number is placed into a tel: Uri unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
