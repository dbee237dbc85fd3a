/*
 * Watches the activity's visible window height on each global layout pass. A large drop is
 * reported as the keyboard appearing and a large rise as it disappearing. The keyboardHeight field
 * holds the last accepted visible height, and the first pass only records it. attach builds the
 * observer and sets the listener, and it is the only route to that private setter.
 */
package com.brimebex.seller.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 响应软键盘的隐藏与显示，可以设置相关回调方法。
 */

public class SoftKeyBoardObserver {
    private View decorView;
    private SoftKeyBoardChangeListener listener;

    public SoftKeyBoardObserver(final Activity activity){
        decorView = activity.getWindow().getDecorView();
        // The layout listener is registered before attach sets the listener, hence the null checks
        // below.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        // heightDiff is the visible frame height itself, not a difference.
                        int heightDiff = r.height();
                        System.out.println("" + heightDiff);
                        // 0 means no height has been recorded yet.
                        if (keyboardHeight == 0) {
                            keyboardHeight = heightDiff;
                        } else {
                            //0.可见高度相同, 则不再处理
                            if (keyboardHeight == heightDiff) {
                                return;
                            }

                            //1. 之前输入法隐藏, 随后输入法显示
                            if ((keyboardHeight - heightDiff) > 200) {
                                if (listener != null) {
                                    listener.onKeyboardShown(keyboardHeight - heightDiff);
                                }

                                keyboardHeight = heightDiff;
                            }

                            //2. 之前输入法显示, 随后输入法隐藏
                            else if ((heightDiff - keyboardHeight) > 200) {
                                if (listener != null) {
                                    listener.onKeyboardHidden(heightDiff - keyboardHeight);
                                }
                                keyboardHeight = heightDiff;
                            }
                        }
                    }
                });
    }

    private void setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeListener listener){
        this.listener = listener;
    }

    public static void attach(Activity activity, SoftKeyBoardChangeListener listener) {
        SoftKeyBoardObserver softKeyBoardObserver =  new SoftKeyBoardObserver(activity);
        softKeyBoardObserver.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface SoftKeyBoardChangeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    int keyboardHeight;
}
