/*
 * Stand-in for the MagicIndicator library's BadgePagerTitleView (not available here): a frame that
 * holds an inner title view, fills itself with it and passes selection on to it. Any other view
 * placed in the frame is treated as a badge over the title; with auto-cancel on, badges are
 * removed once the tab is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private boolean autoCancelBadge;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView titleView) {
        if (inner instanceof View) {
            removeView((View) inner);
        }
        inner = titleView;
        if (titleView instanceof View) {
            // Index 0 keeps any badge drawn above the title.
            addView((View) titleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setAutoCancelBadge(boolean autoCancel) {
        autoCancelBadge = autoCancel;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) {
            inner.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != inner) {
                    removeViewAt(i);
                }
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) {
            inner.onDeselected(index, totalCount);
        }
    }
}
