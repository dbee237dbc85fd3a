/*
 * Hosts a two-page pager, with an ongoing list and a completed list as child fragments, and a tab
 * strip above it that follows the pager. initViews builds the pager first and then the strip,
 * because the strip's last step binds to the pager. Tapping a tab switches the page without
 * animation and asks that page's fragment to reload through refreshTab. The ongoing fragment
 * receives this fragment as its MyTodoTabListener, so it can call back selectTab or
 * gotoCaseCentre. Both child fragment fields are set only in initViewPager, so selectTab and
 * refreshTab need initViews to have run first.
 */
package com.brimebex.seller.ui.casecentre.mytodo;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.casecentre.CaseCentreActivity;
import com.brimebex.seller.ui.casecentre.mytodo.complete.CompleteFragment;
import com.brimebex.seller.ui.casecentre.mytodo.ongoing.OngoingFragment;
import com.brimebex.seller.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyTodoFragment extends BaseFragment implements MyTodoTabListener {

    @BindView(R.id.indicator_my_todo)
    MagicIndicator indicator;
    @BindView(R.id.vp_my_todo)
    ViewPager viewPager;

    private OngoingFragment ongoingFragment;
    private CompleteFragment completeFragment;
    /**
     * Titles are indexed by tab position and must match the order and count of fragments, because
     * the strip and the pager are built from these two separate lists.
     */
    private String[] tabTitles = new String[]{"进行中", "已处理"};

    /**
     * Pager pages in position order, index 0 ongoing and index 1 completed; filled once in
     * initViewPager.
     */
    List<Fragment> fragments = new ArrayList<>();


    public static MyTodoFragment newInstance() {
        return new MyTodoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_todo;
    }

    /**
     * Returns null, so this fragment makes no requests of its own.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return null;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        // Passing this lets the ongoing page call selectTab and gotoCaseCentre on this fragment.
        ongoingFragment = OngoingFragment.newInstance(this);
        completeFragment = CompleteFragment.newInstance();
        fragments.add(ongoingFragment);
        fragments.add(completeFragment);
        // The adapter serves the instances already stored in fragments rather than creating new
        // ones, so ongoingFragment and completeFragment are the same objects the pager shows.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the two titles share the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so the click listener below can capture it.
                SimplePagerTitleView font = new SimplePagerTitleView(MyTodoFragment.this.mContext);
                font.setText(tabTitles[index]);
                font.setNormalColor(ContextCompat.getColor(MyTodoFragment.this.mContext, R.color.text_color_333333));
                font.setSelectedColor(ContextCompat.getColor(MyTodoFragment.this.mContext, R.color.text_color_FF6600));
                font.setTextSize(14);
                font.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false skips the page animation; the reload uses the tapped index rather
                        // than getCurrentItem, so it does not depend on when the pager updates.
                        viewPager.setCurrentItem(index, false);
                        //在外层判断index设置每个实例的方法
                        refreshTab(index);
                    }
                });
                return font;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(MyTodoFragment.this.mContext);
                // MODE_EXACTLY draws the line at the fixed 42dp width set below instead of
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DisplayUtils.dpToPx(MyTodoFragment.this.mContext, 42));
                indicator.setLineHeight(DisplayUtils.dpToPx(MyTodoFragment.this.mContext, 2));
                indicator.setColors(
                        ContextCompat.getColor(MyTodoFragment.this.mContext, R.color.bg_FF6600));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the strip's selected title and line in step with swipes of the pager.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void selectTab(int position) {
        // Switches with the default animation and reloads both pages, unlike refreshTab, which
        // reloads only one.
        viewPager.setCurrentItem(position);
        ongoingFragment.resetLoadMore();
        completeFragment.finishLoadMore();
    }

    @Override
    public void gotoCaseCentre(int position) {
        // Acts only when hosted by CaseCentreActivity; in any other activity the call does
        // nothing.
        if ((getActivity() instanceof CaseCentreActivity)) {
            ((CaseCentreActivity) getActivity()).filterMyCase(0);
        }
    }


    /**
     * -1 刷新当前页，0 进行中，1 已处理
     */
    public void refreshTab(int position) {
        // Example: refreshTab(-1) while the pager shows page 1 calls only
        // completeFragment.finishLoadMore(); any position other than -1, 0 or 1 does nothing.
        if (position == -1) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    ongoingFragment.resetLoadMore();
                    break;
                case 1:
                    completeFragment.finishLoadMore();
                    break;
            }
        } else if (position == 0) {
            ongoingFragment.resetLoadMore();
        } else if (position == 1) {
            completeFragment.finishLoadMore();
        }
    }
}
