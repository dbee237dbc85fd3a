/*
 * Computes screen coordinates for a popup: below its anchor, or above it when the space below is
 * too small, and always flush with the screen's right edge.
 */
package com.brimebex.seller.util;

import android.view.View;

/**
 * 计算popupWindow浮窗的显示位置：锚点下方空间不足时向上弹出，否则向下弹出，水平方向靠屏幕右侧对齐。
 */

public class PopupLocationHelper {

    public static int[] calculatePopupPosition(View anchor,View contentView){
        int[] result = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorHeight = anchor.getHeight();
        int screenHeight = DensityUtil2.getScreenHeight(anchor.getContext());
        int screenWidth = DensityUtil2.getScreenWidth(anchor.getContext());

        // Zero measure specs are UNSPECIFIED, so the content reports its preferred size before it
        // is shown.
        contentView.measure(0,0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLocation[1] - anchorHeight < popupHeight);
        // Example: screen height 1920, anchor top 1500 and anchor height 100 leave 320 px below. A
        // 400 px popup therefore gets y = 1500 - 400 = 1100.
        if (isNeedShowUp) {
            result[0] =  screenWidth - popupWidth  + 0;
            result[1] = anchorLocation[1] - popupHeight;
        }else{
            result[0] =  screenWidth - popupWidth  + 0;
            result[1] = anchorLocation[1] + anchorHeight;
        }
        return result;
    }
}
