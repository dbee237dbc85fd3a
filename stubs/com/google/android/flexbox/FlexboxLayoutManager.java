/* Stand-in for the flexbox library's FlexboxLayoutManager (not available here): a RecyclerView
 * layout manager that places items left to right in rows, starting a new row when the next item
 * does not fit, and scrolls vertically. Every item is measured on each layout, so it suits the
 * short tag and link lists it is used for. */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /** Like ROW, but each row is filled from the right. */
    private static final int ROW_REVERSE = 1;

    private static final int JUSTIFY_END = 1;
    private static final int JUSTIFY_CENTER = 2;
    private static final int JUSTIFY_SPACE_BETWEEN = 3;
    private static final int JUSTIFY_SPACE_AROUND = 4;

    private final int direction;
    private boolean wrap = true;
    private int justify;

    /** Where each item goes, in content coordinates (before scrolling), margins included. */
    private Rect[] frames = new Rect[0];
    /** Height of all rows plus top and bottom padding. */
    private int contentHeight;
    private int scrollY;

    /**
     * flexDirection: FlexDirection.ROW (0), or 1 for rows filled right to left. Column directions
     * are not supported.
     */
    public FlexboxLayoutManager(Context context, int flexDirection) {
        if (flexDirection != FlexDirection.ROW && flexDirection != ROW_REVERSE) {
            throw new IllegalArgumentException("Only row directions (0, 1) are supported: " + flexDirection);
        }
        this.direction = flexDirection;
    }

    /** Wrapping: 1 starts a new row when an item does not fit (the default), 0 keeps one row. */
    public void d(int flexWrap) {
        wrap = flexWrap != 0;
        requestLayout();
    }

    /**
     * Where the items of a row go when the row has room left: 0 at the start (the default), 1 at
     * the end, 2 centred, 3 spread with the first and last at the edges, 4 spread with equal room
     * around each.
     */
    public void e(int justifyContent) {
        justify = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            frames = new Rect[0];
            contentHeight = 0;
            scrollY = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);

        // Measure every item once; the views go back to scrap and are reused by fill().
        int[] widths = new int[count];
        int[] heights = new int[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            widths[i] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            heights[i] = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            detachAndScrapView(view, recycler);
        }

        int available = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        boolean limited = wrap && getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        frames = new Rect[count];
        int top = getPaddingTop();
        int i = 0;
        while (i < count) {
            int start = i;
            int used = 0;
            int rowHeight = 0;
            do {
                used += widths[i];
                rowHeight = Math.max(rowHeight, heights[i]);
                i++;
            } while (i < count && !(limited && used + widths[i] > available));
            placeRow(start, i, used, available, top, widths, heights);
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        scrollY = clampScroll(scrollY);
        fill(recycler);
    }

    /** Sets the frames of items [start, end) in one row at the given top. */
    private void placeRow(int start, int end, int used, int available, int top, int[] widths, int[] heights) {
        int n = end - start;
        int free = Math.max(0, available - used);
        int x = 0;
        int gap = 0;
        switch (justify) {
            case JUSTIFY_END:
                x = free;
                break;
            case JUSTIFY_CENTER:
                x = free / 2;
                break;
            case JUSTIFY_SPACE_BETWEEN:
                gap = n > 1 ? free / (n - 1) : 0;
                break;
            case JUSTIFY_SPACE_AROUND:
                gap = free / n;
                x = gap / 2;
                break;
            default:
                break;
        }
        for (int k = start; k < end; k++) {
            int left = direction == ROW_REVERSE ? available - x - widths[k] : x;
            left += getPaddingLeft();
            frames[k] = new Rect(left, top, left + widths[k], top + heights[k]);
            x += widths[k] + gap;
        }
    }

    /** Lays out the items that show at the current scroll (all of them while being measured). */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean all = getHeightMode() != View.MeasureSpec.EXACTLY;
        int bottom = scrollY + getHeight();
        for (int i = 0; i < frames.length; i++) {
            Rect frame = frames[i];
            if (all || (frame.bottom > scrollY && frame.top < bottom)) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                layoutDecoratedWithMargins(view, frame.left, frame.top - scrollY,
                        frame.right, frame.bottom - scrollY);
            }
        }
    }

    private int clampScroll(int value) {
        if (getHeightMode() == View.MeasureSpec.UNSPECIFIED) {
            return 0;
        }
        int max = Math.max(0, contentHeight - getHeight());
        return Math.max(0, Math.min(max, value));
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (frames.length == 0) {
            return 0;
        }
        int next = clampScroll(scrollY + dy);
        int consumed = next - scrollY;
        if (consumed == 0) {
            return 0;
        }
        scrollY = next;
        fill(recycler);
        // Views that scrolled out of sight are still in scrap: hand them back for reuse.
        List<RecyclerView.ViewHolder> leftover = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : leftover) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < frames.length) {
            scrollY = frames[position].top - getPaddingTop();
            requestLayout();
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(contentHeight, getHeight());
    }
}
