/* Stand-in for the bottom-navigation library's badge item (not available here): a small marker
 * description (shape, colour, second colour) that can be hidden. The app builds one, hides it and
 * never attaches it to a tab, so nothing here is drawn. */
package com.ashokvarma.bottomnavigation;

public class h {

    int shape;
    int colorRes;
    int secondColorRes;
    boolean hidden;

    /** The marker's shape code (the app passes 1). */
    public h c(int shape) {
        this.shape = shape;
        return this;
    }

    /** The marker's colour resource. */
    public h a(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /** The marker's second colour resource (its text or border). */
    public h b(int colorRes) {
        this.secondColorRes = colorRes;
        return this;
    }

    /** Hides the marker. */
    public h h() {
        hidden = true;
        return this;
    }
}
