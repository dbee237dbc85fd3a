/*
 * Shows six case-stage lists as swipeable pages under a tab strip whose labels carry per-stage
 * counts. initViews fills the titles and pages, wires the ViewPager and the MagicIndicator
 * navigator, and then asks MyCasePresenter for the counts. The counts come back through
 * showColumns and are written into the titles. Each page is created with this fragment as its
 * MyCaseView, whose methods update one tab's count, switch pages, or pass a change on to the host
 * activity. titles, counts and pages are parallel lists indexed by stage number minus one.
 */
package com.brimebex.seller.ui.casecentre.mycase;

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
import com.brimebex.seller.model.MyCaseColumnBean;
import com.brimebex.seller.ui.casecentre.CaseCentreTabListener;
import com.brimebex.seller.ui.casecentre.mycase.list.MyCaseDetailListFragment;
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

public class MyCaseFragment extends BaseFragment implements MyCaseView, MyCaseContract {

    @BindView(R.id.indicator_my_case)
    MagicIndicator indicator;
    @BindView(R.id.vp_my_case)
    ViewPager viewPager;

    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Tab labels. Index i belongs to the page at the same index and is rewritten with a bracketed
     * count once counts arrive.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Stage counts in page order. The list is empty until showColumns runs, and updateCount uses
     * that emptiness to ignore updates that arrive before the first load.
     */
    private List<Integer> counts = new ArrayList<>();
    private List<MyCaseDetailListFragment> pages = new ArrayList<>();
    /**
     * Set only when the attaching context implements CaseCentreTabListener. Otherwise it stays
     * null, and onCaseListChanged does nothing.
     */
    private CaseCentreTabListener listener;

    public static MyCaseFragment newInstance() {
        return new MyCaseFragment();
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CaseCentreTabListener) {
            listener = (CaseCentreTabListener) context;
        }
    }

    /**
     * Protected factory that createPresenter delegates to, so a subclass can override it to supply
     * a different MyCasePresenter.
     */
    protected MyCasePresenter newPresenter() {
        return new MyCasePresenter(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        titles.add("案件签约");
        titles.add("文书整理");
        titles.add("案件立案");
        titles.add("案件开庭");
        titles.add("判决结果");
        titles.add("案件执行");

        // Stage numbers run from 1 to 6, so the page at list index i was created for stage i + 1,
        // in the same order as titles.
        pages.add(MyCaseDetailListFragment.newInstance(1, this));
        pages.add(MyCaseDetailListFragment.newInstance(2, this));
        pages.add(MyCaseDetailListFragment.newInstance(3, this));
        pages.add(MyCaseDetailListFragment.newInstance(4, this));
        pages.add(MyCaseDetailListFragment.newInstance(5, this));
        pages.add(MyCaseDetailListFragment.newInstance(6, this));

        // The load starts only after setupIndicator, because showColumns calls
        // notifyDataSetChanged on navigatorAdapter, which is null until then.
        setupPager();
        setupIndicator();

        ((MyCasePresenter)presenter).loadColumns();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_case;
    }

    private void setupPager() {
        // getItem returns the prebuilt fragments from pages instead of creating new ones, so the
        // pager and refreshPage work on the same instances.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // A limit of 6 is more than the five neighbours any of the six pages has, so every page
        // stays alive and keeps its list while swiping.
        viewPager.setOffscreenPageLimit(6);
    }

    private void setupIndicator() {
        indicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator navigator = new CommonNavigator(context);
        // The tab count follows titles, so calling notifyDataSetChanged after editing a title
        // redraws the strip with the new label.
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(MyCaseFragment.this.context);
                lineIndicator.setMode(2);
                lineIndicator.setLineWidth(DisplayUtils.dpToPx(MyCaseFragment.this.context, 56));
                lineIndicator.setLineHeight(DisplayUtils.dpToPx(MyCaseFragment.this.context, 2));
                lineIndicator.setColors(ContextCompat.getColor(MyCaseFragment.this.context, R.color.bg_FF6600));
                return lineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(MyCaseFragment.this.context);
                titleView.setPadding(DisplayUtils.dpToPx(MyCaseFragment.this.context, 16), 0, DisplayUtils.dpToPx(MyCaseFragment.this.context, 16), 0);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(MyCaseFragment.this.context, R.color.text_color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(MyCaseFragment.this.context, R.color.text_color_FF6600));
                titleView.setTextSize(14f);

                final int position = index;
                // Clicking a tab jumps to its page without the scroll animation and then reloads
                // that page's list, even if it is already shown.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(position, false);
                        refreshPage(position);
                    }
                });
                return titleView;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        // Links the indicator to the ViewPager, so swiping also moves the selected tab and its
        // line.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void showColumns(MyCaseColumnBean caseColumn) {
        // Counts are appended in page order, and updateCount later reads them by stage number
        // minus one.
        counts.add(caseColumn.getSignature());
        counts.add(caseColumn.getDocumentation());
        counts.add(caseColumn.getRegister());
        counts.add(caseColumn.getOpen());
        counts.add(caseColumn.getJudgment());
        counts.add(caseColumn.getExecution());

        // Each label becomes its base text plus the count in brackets. For example, a signature
        // count of 12 makes the first tab read 案件签约(12).
        titles.set(0, "案件签约(" + caseColumn.getSignature() + ")");
        titles.set(1, "文书整理(" + caseColumn.getDocumentation() + ")");
        titles.set(2, "案件立案(" + caseColumn.getRegister() + ")");
        titles.set(3, "案件开庭(" + caseColumn.getOpen() + ")");
        titles.set(4, "判决结果(" + caseColumn.getJudgment() + ")");
        titles.set(5, "案件执行(" + caseColumn.getExecution() + ")");

        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        onError3(error);
    }

    /**
     * operation is the 1-based stage number. Example: updateCount(3, 7) while counts holds 5 at
     * index 2 sets that entry to 7 and turns 案件立案(5) into 案件立案(7). An equal count or an empty
     * counts list leaves everything untouched.
     */
    @Override
    public void updateCount(int operation, int count) {
        // Keep the four-character label and replace only the count in brackets
        if (counts.size() > 0 && counts.get(operation - 1) != count) {
            counts.set(operation - 1, count);
            titles.set(operation - 1, titles.get(operation - 1).substring(0, 4) + "(" + count + ")");
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the page at index and reloads both that page and the one just before it, if
     * there is one; for index 2, the lists at 1 and 2 reload. The viewPager null check skips the
     * work once the view bindings are cleared.
     */
    @Override
    public void selectPage(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            if (index > 0) {
                pages.get(index - 1).reloadList();
            }
            pages.get(index).reloadList();
        }
    }

    /**
     * Forwards a list change from a page to the host's case-centre tab, when the host implements
     * the listener.
     */
    @Override
    public void onCaseListChanged() {
        if (listener != null) {
            listener.selectCaseCentreTab();
        }
    }

    /**
     * Reloads one page. -1 means the page currently shown, any other value below the page count
     * picks that page, and larger values are ignored.
     */
    public void refreshPage(int position) {
        if (position == -1) {
            pages.get(viewPager.getCurrentItem()).reloadList();
        } else if (position < pages.size()) {
            pages.get(position).reloadList();
        }
    }
}
