/*
 * Hosts the booking list as tabs over a ViewPager, in one of two modes chosen by the boolean extra
 * "isCloseType". In the default mode the screen shows four status tabs and a toolbar button, and
 * that button opens this same activity in closed mode. In closed mode it shows three tabs.
 * initData builds matching title and fragment lists for the current mode, and setupTabs attaches
 * them to the TabLayout and ViewPager.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class BookingListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tab_booking_list)
    TabLayout mTabLaout;
    @BindView(R.id.vp_booking_list)
    ViewPager mViewPager;
    /**
     * false selects the four-tab mode; initData overwrites it from the intent before anything else
     * reads it.
     */
    private boolean closeType = false;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_list;
    }

    @Override
    protected void initData() {
        // A missing extra reads as false, so a plain launch without the bundle opens the four-tab
        // mode.
        closeType = getIntent().getBooleanExtra("isCloseType", false);
        if (!closeType) {
            setToolbarTitle("派单中心");
            // The toolbar button is made visible only in the four-tab mode; in closed mode it is
            // never shown here, so it cannot open a further closed-mode screen.
            tvToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setText(getString(R.string.booking_status_5));
        } else {
            setToolbarTitle("已关闭");
        }
        // titles and fragments are parallel lists: the title at index i labels the fragment at
        // index i, so both branches must add them in the same order and number.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (!closeType) {
            titles.add(getString(R.string.booking_status_1));
            titles.add(getString(R.string.booking_status_2));
            titles.add(getString(R.string.booking_status_3));
            titles.add(getString(R.string.booking_status_4));
            // Status values are 1-based and passed with the mode flag, so status 1 in closed mode
            // is a different list from status 1 in the open mode.
            fragments.add(BookingListFragment.newInstance(1, closeType));
            fragments.add(BookingListFragment.newInstance(2, closeType));
            fragments.add(BookingListFragment.newInstance(3, closeType));
            fragments.add(BookingListFragment.newInstance(4, closeType));
        } else {
            titles.add(getString(R.string.booking_close_status_1));
            titles.add(getString(R.string.booking_close_status_2));
            titles.add(getString(R.string.booking_close_status_3));
            fragments.add(BookingListFragment.newInstance(1, closeType));
            fragments.add(BookingListFragment.newInstance(2, closeType));
            fragments.add(BookingListFragment.newInstance(3, closeType));
        }
        setupTabs(titles, fragments);
    }

    protected BookingListPresenter newPresenter() {
        return null;
    }

    private void setupTabs(List<String> titles, List<Fragment> fragments) {
        List<String> tabTitles = new ArrayList<>();
        // A copy of the titles is taken, so the adapter and the tabs share this new list rather
        // than the caller's list.
        tabTitles.addAll(titles);
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLaout.addTab(mTabLaout.newTab().setText(tabTitles.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 pages on each side keeps all fragments alive in both modes. For example,
        // from tab 0 of four, tabs 1 to 3 are within the limit, so switching tabs never rebuilds a
        // fragment or reloads its list.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter's page titles, which come from the
        // same tabTitles list used in the loop above.
        mTabLaout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // centerTabs is posted so it runs on a later turn of the UI thread's queue instead of
        // inside initData, after the tab views have been added.
        mTabLaout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutHelper.centerTabs(mTabLaout);
            }
        });
    }

    // Opens this screen again, listing the closed bookings
    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The key must match the extra that initData reads, or the new screen would open in the
        // default mode.
        bundle.putBoolean("isCloseType", true);
        openActivity(BookingListActivity.class, bundle);
    }
}
