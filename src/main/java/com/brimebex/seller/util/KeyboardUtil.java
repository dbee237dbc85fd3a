/*
 * Shows or hides the soft keyboard through the InputMethodManager, for a given view or for an
 * Activity's window.
 */
package com.brimebex.seller.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏。
 */
public class KeyboardUtil {

    /**
     * 让view获得焦点并弹出软键盘。
     */
    public static void showKeyboard(View view, Context context) {
        // The keyboard attaches to the focused view, so focus is requested before showing it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏view所在窗口的软键盘。
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works on the window token, so any view attached to the window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏activity的软键盘：取当前获得焦点的view，没有时取decorView。
     */
    public static void hideKeyboardForActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still carries the activity's window token.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view, activity);
    }
}
