/*
 * Stand-in for the MagicIndicator library's ViewPagerHelper (not available here): ties a
 * MagicIndicator to a ViewPager so that the selected title and the indicator line follow the
 * pager's swipes and page changes.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Start from the page the pager already shows.
        indicator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
