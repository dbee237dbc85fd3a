package com.brimebex.seller.widget.view;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down PopupWindow for filter menus. It is not focusable and lets touches outside its content
 * through to the screen, so the toolbar button that opened a filter menu can also close it.
 * <p>
 * A MATCH_PARENT high popup shown with showAsDropDown covers the whole screen from Android 7.0 on,
 * hiding its anchor. showAsDropDown therefore sizes such a popup to the space below the anchor.
 */
public class FilterPopupWindow extends PopupWindow {

    private final boolean fillBelowAnchor;

    public FilterPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, false);
        fillBelowAnchor = height == ViewGroup.LayoutParams.MATCH_PARENT;
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        if (fillBelowAnchor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - anchorRect.bottom);
        }
    }
}
