/*
 * Hosts a five-tab order screen backed by a ViewPager. initViews builds one OrderListFragment per
 * order status 1 to 5, pairs each with a string-resource title, and selects the tab named by the
 * "intent_page" extra. The toolbar's right-hand text opens AftersalesActivity and the search row
 * opens SearchOrderActivity. initViews uses the bound view fields directly, so the views must
 * already be bound when it runs.
 */
package com.brimebex.seller.ui.myorder.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.ui.myorder.search.SearchOrderActivity;
import com.brimebex.seller.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements OrderListActivityView {
    @BindView(R.id.tably_order)
    TabLayout mTabLaout;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.vp_orderlist)
    ViewPager mViewPager;
    @BindView(R.id.lly_orderlist_search)
    LinearLayout llyOrderlistSearch;
    /**
     * Tab index to show first. It is read from the launching intent and applied only at the end of
     * setupViewPager, once the adapter exists; it defaults to 0, the first status tab, and
     * ViewPager clamps larger values, so 9 would select the fifth tab.
     */
    private int initialPage = 0;

    @Override
    protected BaseApiRequest createPresenter() {
        return createOrderListPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can supply a different presenter by overriding
     * this one method.
     */
    protected OrderListActivityPresenter createOrderListPresenter() {
        return new OrderListActivityPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("所有订单");
        Intent intent = getIntent();
        initialPage = intent.getIntExtra("intent_page", 0);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("退款/售后");

        // Titles and fragments are matched by index, so both lists must keep the same length and
        // order: index 0 is status 1 and index 4 is status 5.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_status_1));
        titles.add(getString(R.string.order_status_2));
        titles.add(getString(R.string.order_status_3));
        titles.add(getString(R.string.order_status_4));
        titles.add(getString(R.string.order_status_5));

        List<Fragment> fragments = new ArrayList<>();
        // The value passed becomes the fragment's "status" argument and is sent as-is in its
        // requests, so it is always the tab index plus one.
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));
        fragments.add(OrderListFragment.newInstance(5));

        setupViewPager(titles, fragments);
        TabLayoutHelper.setTabSpacing(mTabLaout, 16, 16);
        TabLayoutHelper.setDividers(this, mTabLaout.getChildAt(0), R.drawable.shape_tab_divider_vertical, 16);

        // Every tab fragment reads its keyword from the host layout's search text, but tapping the
        // search row leaves this screen for SearchOrderActivity.
        llyOrderlistSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchOrderActivity.class);
            }
        });
    }

    private void setupViewPager(List<String> titles, List<Fragment> fragments) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.addAll(titles);
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLaout.addTab(mTabLaout.newTab().setText(tabTitles.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one instantiated, so with five tabs the pager
        // holds at most three pages at once.
        mViewPager.setOffscreenPageLimit(1);
        mTabLaout.setupWithViewPager(mViewPager);
        // Called after setupWithViewPager, which links the tabs to the pager, so the selected tab
        // follows this initial page.
        mViewPager.setCurrentItem(initialPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * The binding class attaches this through a debouncing click listener on the same view that
     * fills tvToolbarRight.
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        openActivity(AftersalesActivity.class);
    }
}
