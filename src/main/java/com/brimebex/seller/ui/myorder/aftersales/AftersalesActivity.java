/*
 * Shows the after-sales screen as two swipeable tabs, refund first and exchange second, each
 * backed by an AftersalesListFragment created for status 6 or 7. initViews builds the title list
 * and the fragment list in the same order, so index i of one matches index i of the other.
 * setupViewPager then turns them into tabs and pages and opens the page named by the intent extra.
 */
package com.brimebex.seller.ui.myorder.aftersales;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后Activity
 */

public class AftersalesActivity extends BaseActivity implements AftersalesActivityView {

    @BindView(R.id.tably_aftersales)
    TabLayout mTabLayout;
    @BindView(R.id.vp_aftersaleslist)
    ViewPager mViewPager;

    /**
     * Index of the page shown first, copied from the "intent_page" extra; 0 is refund and 1 is
     * exchange, following the order in initViews, and a missing extra gives 0.
     */
    private int initialPage = 0;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected AftersalesActivityPresenter buildPresenter() {
        return new AftersalesActivityPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.order_status_aftersales));
        initialPage = getIntent().getIntExtra("intent_page", 0);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_status_refund));
        titles.add(getString(R.string.order_status_exchange));
        List<Fragment> fragments = new ArrayList<>();
        // Status 6 and 7 go into the fragments' arguments, where each fragment both sends them to
        // the server and switches on them to pick its detail screen.
        fragments.add(AftersalesListFragment.newInstance(6));
        fragments.add(AftersalesListFragment.newInstance(7));
        setupViewPager(titles, fragments);
        TabLayoutHelper.setTabSpacing(mTabLayout, 56, 56);
        // The TabLayout's first child is the strip that holds the tab views, so the dividers are
        // placed between the tabs.
        TabLayoutHelper.setDividers(this,
                mTabLayout.getChildAt(0),
                R.drawable.shape_tab_divider_vertical,
                14);
    }

    private void setupViewPager(List<String> titles, List<Fragment> fragments) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.addAll(titles);
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setAdapter so that the pages exist; ViewPager clamps an out-of-range index,
        // so an extra of 5 opens the exchange page.
        mViewPager.setCurrentItem(initialPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersales;
    }
}
