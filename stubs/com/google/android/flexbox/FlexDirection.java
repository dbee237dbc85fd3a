/* Stand-in for the flexbox library's FlexDirection (not available here): the direction codes
 * FlexboxLayoutManager takes. */
package com.google.android.flexbox;

public final class FlexDirection {

    /** Items run left to right and wrap into rows below. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
