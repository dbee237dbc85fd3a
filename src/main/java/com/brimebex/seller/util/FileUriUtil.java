/*
 * Builds a Uri for handing a file to other apps, preferring a content Uri from this app's
 * FileProvider.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件的Uri：Android 7.0及以上通过FileProvider（authority为包名+".fileProvider"，与ImagePicker相同）获取，
 * 以下为file://。
 */
public class FileUriUtil {

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (IllegalArgumentException e) {
                // 没有声明该FileProvider，或文件不在其路径内：退回file://
                e.printStackTrace();
            }
        }
        return Uri.fromFile(file);
    }
}
