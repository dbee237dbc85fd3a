/*
 * Hosts a two-tab case detail screen, case information and payment information, each a fragment
 * built for the case id read from the launching intent. initData reads the id, creates both
 * fragments, adds them to the list, then attaches the pager adapter and the tab indicator. The
 * indicator's titles come from tabTitles and the pager's pages from fragments, matched by index.
 * The toolbar's right view opens the material overview for the same case.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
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

public class CaseDetailActivity extends BaseActivity {
    @BindView(R.id.indicator_case_detail)
    MagicIndicator indCaseDetail;
    @BindView(R.id.vp_case_detail)
    ViewPager vpCaseDetail;

    /**
     * Page order must match tabTitles: index 0 is the info fragment, index 1 the reimbursement
     * fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"案件信息", "收款信息"};

    private CaseDetailInfoFragment infoFragment;
    private ReimburseDetailFragment reimburseFragment;

    /**
     * Defaults to 0 when the intent carries no intent_id extra.
     */
    private int caseId;

    @Override
    protected BaseApiRequest createPresenter() {
        // Returns no presenter; the activity issues no requests of its own here, and each fragment
        // receives the case id instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initData() {
        setToolbarTitle("案件详情");
        caseId = getIntent().getIntExtra("intent_id",0);
        infoFragment = CaseDetailInfoFragment.newInstance(caseId);
        reimburseFragment = ReimburseDetailFragment.newInstance(caseId);
        fragments.add(infoFragment);
        fragments.add(reimburseFragment);
        // Pager and indicator are set up only after the list is filled, because the pager adapter
        // reads its count and pages from that list.
        initViewPager();
        initIndicator();
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        // The adapter just hands out the instances already created in initData, so each page keeps
        // the fragment built with the case id.
        vpCaseDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

    /**
     * 初始化 MagicIndicator
     */
    private void initIndicator() {
        indCaseDetail.setBackgroundColor(0xFFFFFFFF);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tapping a title moves the pager to its index; the reverse direction, a swipe
                // updating the selected title, comes from ViewPagerHelper.bind below.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(CaseDetailActivity.this);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TApplication.getInstance(), R.color.text_color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TApplication.getInstance(), R.color.text_color_FF6600));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpCaseDetail.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(CaseDetailActivity.this);
                indicator.setMode(2);
                // Line size is given in dp and converted to pixels: 42 wide and 2 high.
                indicator.setLineWidth(DisplayUtils.dpToPx(TApplication.getInstance(), 42));
                indicator.setLineHeight(DisplayUtils.dpToPx(TApplication.getInstance(), 2));
                indicator.setColors(ContextCompat.getColor(TApplication.getInstance(), R.color.bg_FF6600));
                return indicator;
            }
        });
        indCaseDetail.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indCaseDetail, vpCaseDetail);

    }

    @OnClick({R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The case id is passed on under the key caseId, not intent_id as it was received.
            case R.id.tv_toolbar_right: // 资料总览
                Bundle bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                openActivity(MaterialOverviewActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
