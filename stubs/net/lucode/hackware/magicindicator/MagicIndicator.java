/*
 * Stand-in for the MagicIndicator library's MagicIndicator view (not available here): the layout
 * placeholder that hosts a CommonNavigator tab strip and passes pager events on to it (ViewPagerHelper
 * calls the onPage* methods).
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Forwards pager events to one CommonNavigator that fills the view; unlike the library's
 * MagicIndicator, this stub remembers the last selected page and replays it to a navigator set
 * later.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;
    private int selected = -1;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator newNavigator) {
        if (navigator == newNavigator) {
            return;
        }
        removeAllViews();
        navigator = newNavigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (selected >= 0) {
                navigator.onPageSelected(selected);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
