/*
 * Opens the uCrop screen on a local image file and writes the cropped result to a fixed temp.jpg
 * in the app cache directory, so each crop overwrites the previous one. The crop is locked to a
 * square, with a black toolbar and status bar, a white grid and hidden bottom controls, and uCrop
 * returns its result to the given activity.
 */
package com.brimebex.seller.util;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.brimebex.seller.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class ImageCropper {
    public static void startCrop(Activity activity, String path) {
        UCrop uCrop = UCrop.of(FileUriUtil.getFileUri(activity, new File(path)), Uri.fromFile(new File(activity.getCacheDir(), "temp.jpg")));

        UCrop.Options options = new UCrop.Options();

        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.black));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.black));
        options.setFreeStyleCropEnabled(false);
        options.setCropGridColor(Color.WHITE);
        options.setToolbarTitle("");
        // The square ratio is set on both the options and the builder, and freestyle crop is off,
        // so the frame cannot leave 1:1.
        options.withAspectRatio(1f, 1f);

        uCrop.withAspectRatio(1f, 1f);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }
}
