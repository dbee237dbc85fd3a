/*
 * Paints one drawable as four strips around a child view's bounds, one per side, for use during a
 * RecyclerView draw pass. Left and right strips are dividerWidth wide and top and bottom strips
 * dividerHeight tall. Each strip extends past the corners, so neighbouring strips overlap there.
 */
package com.brimebex.seller.widget.divider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

class DividerDrawer {

    private Drawable drawable;

    private int dividerWidth;
    private int dividerHeight;

    /**
     * For a child at (100, 50, 300, 150) with width 10 and height 4: left (90, 46, 100, 154), top
     * (90, 46, 310, 50), right (300, 46, 310, 154), bottom (90, 150, 310, 154).
     */
    public void drawLeft(View childView, Canvas c) {
        final int left = childView.getLeft() - dividerWidth;
        final int top = childView.getTop() - dividerHeight;
        final int right = left + dividerWidth;
        final int bottom = childView.getBottom() + dividerHeight;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public void drawTop(View childView, Canvas c) {
        final int left = childView.getLeft() - dividerWidth;
        final int top = childView.getTop() - dividerHeight;
        final int right = childView.getRight() + dividerWidth;
        final int bottom = top + dividerHeight;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public void drawRight(View childView, Canvas c) {
        final int left = childView.getRight();
        final int top = childView.getTop() - dividerHeight;
        final int right = left + dividerWidth;
        final int bottom = childView.getBottom() + dividerHeight;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public void drawBottom(View childView, Canvas c) {
        final int left = childView.getLeft() - dividerWidth;
        final int top = childView.getBottom();
        final int right = childView.getRight() + dividerWidth;
        final int bottom = top + dividerHeight;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }
}
