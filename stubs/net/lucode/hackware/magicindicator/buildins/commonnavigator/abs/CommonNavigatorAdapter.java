/*
 * Stand-in for the MagicIndicator library's CommonNavigatorAdapter (not available here): the app
 * subclasses it to say how many tabs there are, which title view each one uses and which
 * indicator is drawn under them; notifyDataSetChanged makes the navigator build its titles again.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title gets when the navigator is in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1f;
    }

    /** Titles or count changed: every navigator using this adapter rebuilds its tabs. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
