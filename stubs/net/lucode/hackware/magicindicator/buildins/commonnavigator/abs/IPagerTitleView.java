/*
 * Stand-in for the MagicIndicator library's IPagerTitleView (not available here): what a tab title
 * must do so that CommonNavigator can mark it selected or not. Title views are Views that implement
 * this; the app only returns them from CommonNavigatorAdapter.getTitleView.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** The title at index (of totalCount) became the selected page. */
    void onSelected(int index, int totalCount);

    /** The title at index (of totalCount) is no longer the selected page. */
    void onDeselected(int index, int totalCount);
}
