/*
 * Sets up a two-tab screen for lawsuit fee calculation. initData builds the tab titles and two
 * LawsuitFeeApplyFragment pages that differ only by a type code. setupViewPager then adds the
 * tabs, attaches a FragmentAdapter to the ViewPager, links the TabLayout to it and opens the page
 * at currentPage. The bound views must be set before initData runs, because setupViewPager uses
 * them directly.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

import java.util.ArrayList;
import java.util.List;

/*
 *诉讼费计算器Activity
 * */
public class LawsuitFeeCalculatorActivity extends BaseActivity {

    @BindView(R.id.tably_lawsuit)
    TabLayout mTabLayout;
    @BindView(R.id.vp_lawsuit)
    ViewPager mViewPager;

    /**
     * Index of the page shown first; it is never changed, so the first tab always opens.
     */
    private int currentPage = 0;


    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawsuitfee_calculator;
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        setTitleText("诉讼费");

        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add("诉讼受理费");
        tabTitleList.add("诉讼申请费");

        List<Fragment> fragmentList = new ArrayList<>();
        //1001、1002 用于标记两个类型
        fragmentList.add(LawsuitFeeApplyFragment.newInstance(1001));
        fragmentList.add(LawsuitFeeApplyFragment.newInstance(1002));

        setupViewPager(tabTitleList, fragmentList);

    }


    @Override
    protected BaseApiRequest createPresenter() {
        // Supplies no presenter for this screen.
        return null;
    }



    /**
     * The title list and the fragment list are handed side by side to FragmentAdapter, so their
     * orders must match.
     */
    private void setupViewPager(List<String> tabTitleList, List<Fragment> fragmentList) {

        List<String> mTabTitleList = new ArrayList<>();
        mTabTitleList.addAll(tabTitleList);
        for (int i = 0; i < mTabTitleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitleList.get(i)));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTabTitleList);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the other page alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(currentPage);
    }
}
