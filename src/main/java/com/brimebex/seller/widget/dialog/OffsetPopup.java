/*
 * Shows a given content view in a focusable, wrap-content PopupWindow at a position from
 * PopupLocationHelper, shifted by caller-set x and y offsets. The content view and offsets must be
 * set before show, which returns without showing anything when no content view is set. While the
 * popup is up the host activity window is dimmed, and the dismiss listener restores it.
 */
package com.brimebex.seller.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brimebex.seller.util.PopupLocationHelper;

public class OffsetPopup {

    private int xOffset = 0;
    private int yOffset = 0;
    private PopupWindow popupWindow;
    public void show(Context context, View anchor){
        if (getContentView() == null){
            return;
        }
        this.context = context;
        View popContentView = getContentView();
        popupWindow = new PopupWindow(popContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        /**设置灰色背景**/
        final Window window = ((Activity)context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.6f;
        window.setAttributes(lp);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] xy = PopupLocationHelper.calculatePopupPosition(anchor, popContentView);
        int xOffset = getXOffset();
        int yOffset = getYOffset();
        // Offsets are subtracted: a computed position of (200, 400) with offsets (80, -100) gives
        // (120, 500), measured from the window's top-left because of START | TOP gravity.
        xy[0] -= xOffset;
        xy[1] -= yOffset;
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, xy[0], xy[1]);
        /**关闭恢复**/
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Acts on the window from the latest show; before any show it does nothing.
     */
    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public int getXOffset() {
        return xOffset;
    }

    /**
     * Returns OffsetPopup, so a chain started on a subclass loses the subclass type after this
     * call.
     */
    public OffsetPopup setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public int getYOffset() {
        return yOffset;
    }

    public OffsetPopup setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    private View contentView;
    private Context context;
    private View getContentView() {
        return contentView;
    }

    public OffsetPopup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }
}
