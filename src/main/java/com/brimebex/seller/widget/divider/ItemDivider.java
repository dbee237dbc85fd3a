/*
 * Reserves a margin around every RecyclerView item and draws four divider strips around each
 * laid-out item through DividerDrawer.
 */
package com.brimebex.seller.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 设置每个item的上下左右分割线的宽度与高度
 */

public class ItemDivider extends Divider {

    private int horizontalOffset;
    private int verticalOffset;

    private DividerDrawer dividerDrawer;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the margin on both sides, so two neighbours end up 2 × horizontalOffset
        // apart, e.g. 16 px for an offset of 8.
        outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Brackets the drawing so the canvas is left in its prior state for the rest of the draw
        // pass.
        c.save();
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only children currently attached to the layout manager are drawn, not every item in the
        // adapter.
        final int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = layoutManager.getChildAt(i);
            dividerDrawer.drawLeft(childView, c);
            dividerDrawer.drawTop(childView, c);
            dividerDrawer.drawRight(childView, c);
            dividerDrawer.drawBottom(childView, c);
        }
        c.restore();
    }
}
