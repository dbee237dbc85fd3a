/*
 * Stand-in for the uCrop library's UCrop builder (not available here): collects the source and
 * destination Uris, the wanted aspect ratio and the screen options, starts UCropActivity for a
 * result under REQUEST_CROP, and reads the cropped file's Uri back from the result Intent.
 * REQUEST_CROP is 69, the crop request code the app's own code also checks for.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    /** Result code of UCropActivity when the picture could not be read, cropped or written. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 100;

    private static final String PREFIX = "com.yalantis.ucrop.";
    static final String EXTRA_INPUT_URI = PREFIX + "InputUri";
    static final String EXTRA_OUTPUT_URI = PREFIX + "OutputUri";
    static final String EXTRA_ERROR = PREFIX + "Error";
    static final String EXTRA_ASPECT_X = PREFIX + "AspectRatioX";
    static final String EXTRA_ASPECT_Y = PREFIX + "AspectRatioY";
    static final String EXTRA_TOOLBAR_COLOR = PREFIX + "ToolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = PREFIX + "StatusBarColor";
    static final String EXTRA_TOOLBAR_TITLE = PREFIX + "ToolbarTitle";
    static final String EXTRA_GRID_COLOR = PREFIX + "CropGridColor";
    static final String EXTRA_FREE_STYLE = PREFIX + "FreeStyleCrop";
    static final String EXTRA_HIDE_BOTTOM_CONTROLS = PREFIX + "HideBottomControls";
    static final String EXTRA_ALLOWED_GESTURES = PREFIX + "AllowedGestures";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** Crop the picture at source and write the result to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Width to height ratio of the crop, e.g. (1, 1) for a square. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_X, x);
        extras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    /** Adds the options' settings; later settings replace earlier ones. */
    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    /** Opens the crop screen; the answer comes to activity.onActivityResult under REQUEST_CROP. */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Uri of the cropped picture in a RESULT_OK Intent from UCropActivity, else null. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Settings of the crop screen. */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public Options() {
        }

        /**
         * Gestures allowed on each of the three control tabs (UCropActivity.SCALE, ROTATE, ALL).
         * Kept with the request; this crop screen has no gesture tabs and always crops the centre.
         */
        public void setAllowedGestures(int scaleTab, int rotateTab, int aspectRatioTab) {
            bundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{scaleTab, rotateTab, aspectRatioTab});
        }

        /** Kept with the request; this crop screen has no bottom controls to hide. */
        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** With free style on and no aspect ratio, the whole picture is kept. */
        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean(EXTRA_FREE_STYLE, enabled);
        }

        public void setCropGridColor(int color) {
            bundle.putInt(EXTRA_GRID_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_X, x);
            bundle.putFloat(EXTRA_ASPECT_Y, y);
        }
    }
}
