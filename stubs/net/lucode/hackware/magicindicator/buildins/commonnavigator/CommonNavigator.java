/*
 * Stand-in for the MagicIndicator library's CommonNavigator (not available here): the tab strip
 * that a MagicIndicator shows. It asks its CommonNavigatorAdapter for the title views and the
 * indicator, lays the titles out in a row (spread over the width by weight in adjust mode,
 * otherwise at their own widths in a horizontal scroller), marks the selected one and moves the
 * indicator with the pager. Clicks are left to the listeners the app sets on the title views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleRow;
    private HorizontalScrollView scroller;
    private IPagerIndicator indicator;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: titles share the full width by their weights, no scrolling. */
    public void setAdjustMode(boolean adjust) {
        if (adjustMode != adjust) {
            adjustMode = adjust;
            rebuild();
        }
    }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /** Pager scroll progress, forwarded by MagicIndicator. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    /** A new page became current, forwarded by MagicIndicator. */
    public void onPageSelected(int position) {
        // Only the titles change here; the line follows onPageScrolled, which the pager sends
        // while it moves to the page (and once at the end for a jump without animation).
        selected = position;
        applySelection();
        revealSelected(true);
    }

    /** Pager drag state, forwarded by MagicIndicator; nothing depends on it here. */
    public void onPageScrollStateChanged(int state) {
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        titleRow = null;
        scroller = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getCount();
        FrameLayout content = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView((View) title, lp);
            titles.add(title);
        }
        content.addView(titleRow, new FrameLayout.LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleRow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> publishBounds());

        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (titles.isEmpty()) {
            selected = 0;
        } else if (selected >= titles.size()) {
            selected = titles.size() - 1;
        }
        applySelection();
        if (indicator != null) {
            indicator.onPageScrolled(scrollPosition, scrollOffset);
        }
        post(() -> revealSelected(false));
    }

    private void applySelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
    }

    private void publishBounds() {
        if (indicator == null || titleRow == null) {
            return;
        }
        List<RectF> bounds = new ArrayList<>();
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            View v = titleRow.getChildAt(i);
            bounds.add(new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        indicator.onTitleBoundsChanged(bounds);
    }

    /** In scrolling mode, brings the selected title to the middle of the strip. */
    private void revealSelected(boolean animate) {
        if (scroller == null || titleRow == null || selected < 0 || selected >= titleRow.getChildCount()) {
            return;
        }
        View v = titleRow.getChildAt(selected);
        int x = Math.max(0, (v.getLeft() + v.getRight()) / 2 - scroller.getWidth() / 2);
        if (animate) {
            scroller.smoothScrollTo(x, 0);
        } else {
            scroller.scrollTo(x, 0);
        }
    }
}
