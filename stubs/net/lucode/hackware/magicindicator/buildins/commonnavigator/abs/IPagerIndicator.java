/*
 * Stand-in for the MagicIndicator library's IPagerIndicator (not available here): the mark drawn
 * under the titles. CommonNavigator tells it where the titles are and how far the pager has
 * scrolled; the app only returns one from CommonNavigatorAdapter.getIndicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    /** Bounds of every title, in the indicator's own coordinates, in page order. */
    void onTitleBoundsChanged(List<RectF> titleBounds);

    /** The pager shows page position moved by positionOffset (0..1) towards position + 1. */
    void onPageScrolled(int position, float positionOffset);
}
