/* Stand-in for the bottom-navigation library's tab item (not available here): one tab of a
 * BottomNavigationBar, an icon and a title, with the colours used when it is selected or not. */
package com.ashokvarma.bottomnavigation;

public class c_2 {

    final int iconRes;
    final String title;
    /** Colour resource of the selected tab's title; 0 = the bar's default. */
    int activeColorRes;
    /** Colour resource of an unselected tab's title; 0 = the bar's default. */
    int inactiveColorRes;

    /** A tab showing the drawable iconRes (a state selector works: selected tabs are selected). */
    public c_2(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    /** Colour resource for this tab while selected. */
    public c_2 a(int colorRes) {
        activeColorRes = colorRes;
        return this;
    }

    /** Colour resource for this tab while not selected. */
    public c_2 b(int colorRes) {
        inactiveColorRes = colorRes;
        return this;
    }
}
