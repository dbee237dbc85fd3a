/*
 * Shows four intro pages in a ViewPager, with a horizontal RecyclerView of page indicators below
 * them. The indicatorStates list is shared with LauncherPageIndicatorAdapter and holds exactly one
 * true entry, for the current page. The page-change listener rewrites that list in place and
 * refreshes the adapter. initView must build the pager and set pageCount before initIndicator,
 * because the indicator list is sized from pageCount.
 */
package com.brimebex.seller.ui.launcher;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.adapter.LauncherPageIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class LauncherPagesActivity extends BaseActivity implements LauncherPagesView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher_pages;
    }

    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.rlv_launcher_pages_indicator)
    RecyclerView rlvLauncherPagesIndicator;
    /**
     * Stays 0 until initView sets it from the fragment count; initIndicator would build an empty
     * indicator list if called earlier.
     */
    private int pageCount = 0;
    /**
     * The adapter is given this exact list, so entries are changed in place with set; replacing
     * the list would disconnect it from the adapter.
     */
    private List<Boolean> indicatorStates;
    /**
     * Matches the ViewPager's default starting item, so the first indicator is lit before any page
     * change.
     */
    private final int initialIndex = 0;
    private LauncherPageIndicatorAdapter indicatorAdapter;

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    protected LauncherPagesPresenter createPresenter() {
        return new LauncherPagesPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("");

        // Left empty, so the FragmentAdapter receives no tab titles.
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // The numbers 1 to 4 are the page keys LauncherPagesFragment switches on to choose its
        // image and texts.
        LauncherPagesFragment launcherPagesFragment1 = LauncherPagesFragment.newInstance(1);
        LauncherPagesFragment launcherPagesFragment2 = LauncherPagesFragment.newInstance(2);
        LauncherPagesFragment launcherPagesFragment3 = LauncherPagesFragment.newInstance(3);
        LauncherPagesFragment launcherPagesFragment4 = LauncherPagesFragment.newInstance(4);

        fragmentList.add(launcherPagesFragment1);
        fragmentList.add(launcherPagesFragment2);
        fragmentList.add(launcherPagesFragment3);
        fragmentList.add(launcherPagesFragment4);


        //设置ViewPage
        setupPager(titleList, fragmentList);

        // Must be set before initIndicator below, since the indicator loop runs to pageCount.
        pageCount = fragmentList.size();

        //设置指示器
        initIndicator();

    }

    //初始化指示器
    private void initIndicator() {
        indicatorStates = new ArrayList<>();
        boolean state;

        // With pageCount 4 and initialIndex 0, this builds [true, false, false, false].
        for (int i = 0; i < pageCount; i++) {
            if (i == initialIndex) {
                state = true;
                indicatorStates.add(state);
            } else {
                state = false;
                indicatorStates.add(state);
            }
        }

        indicatorAdapter = new LauncherPageIndicatorAdapter(R.layout.recyclerview_item_launcher_page_indicator, indicatorStates);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvLauncherPagesIndicator.setLayoutManager(linearLayoutManager);
        // The transparent divider drawable only adds horizontal spacing between the indicator
        // items.
        Drawable divider = ContextCompat.getDrawable(this,R.drawable.shape_h_8_transparent_divider);
        DividerItemDecoration divide = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        divide.setDrawable(divider);

        rlvLauncherPagesIndicator.addItemDecoration(divide);

        rlvLauncherPagesIndicator.setAdapter(indicatorAdapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Selecting page 2 turns the list into [false, false, true, false]; both branches
                // write index j, since i equals j in the first.
                for(int j = 0;j<indicatorStates.size();j++){
                    if(i==j){
                        indicatorStates.set(i,true);
                    }else {
                        indicatorStates.set(j,false);
                    }
                }

                // A full refresh is used because the old and the new selected entries both change.
                indicatorAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * 设置页面和tab
     *
     * @param tabTitle tab标题
     * @param list     tab内容
     */
    private void setupPager(List<String> tabTitle, List<Fragment> list) {
        FragmentAdapter fragmentStatePagerAdapter = new FragmentAdapter(getSupportFragmentManager(), list, tabTitle);
        // The adapter holds the four fragments built in initView, in order, so pager position n
        // shows page n+1.
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        //设置缓冲页面
        mViewPager.setOffscreenPageLimit(1);
    }

}
