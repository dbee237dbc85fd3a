/*
 * Supplies a fixed list of fragments to a pager, one page per fragment. Tab titles come from a
 * separate list that may be null or shorter.
 */
package com.brimebex.seller.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each with the tab title at its index when there is one.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional per index: with three fragments and two titles, position 2 gets a
        // null title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
