/*
 * Hosts three case screens under a bottom navigation bar, showing one fragment at a time in a
 * shared container. initData first recovers any fragments the fragment manager kept under their
 * tags, so a recreated activity reuses them instead of adding copies, then builds the bar and
 * shows the first tab. Every tab change runs one transaction that hides all known fragments, then
 * shows the chosen one or creates it on first use; a fragment that already has views is asked to
 * reload. Other screens move between tabs through selectCaseCentreTab and filterMyCase, which
 * drive the bar.
 */
package com.brimebex.seller.ui.casecentre;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.casecentre.centre.CaseCentreFragment;
import com.brimebex.seller.ui.casecentre.mycase.MyCaseFragment;
import com.brimebex.seller.ui.casecentre.mytodo.MyTodoFragment;

public class CaseCentreActivity extends BaseActivity implements CaseCentreTabListener {


    /**
     * Filled in by the generated binding class, so it is null until binding has run.
     */
    @BindView(R.id.bnb_case_centre)
    BottomNavigationBar mBottomNavigationBar;
    TextBadgeItem bottomNavStyle;
    /**
     * Cached tab fragments; null means the fragment has not been added yet, and switchTab creates
     * it on first selection.
     */
    private MyTodoFragment myTodoFragment;
    private MyCaseFragment myCaseFragment;
    private CaseCentreFragment caseCentreFragment;

    /**
     * Indexed by tab position, so the order must match the addItem calls below; a fourth tab
     * without a fourth title would make onTabSelected index past the end.
     */
    private String[] tabTitles = {"我的待办", "我的案件", "案件中心"};

    @Override
    protected BaseApiRequest createPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_centre;
    }

    @Override
    protected void initData() {
        // The title is set here because the listener is attached only after initialise, and the
        // direct switchTab(0) call does not touch the title.
        setTitleText(tabTitles[0]);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores added fragments, so looking them up by
        // the tags used in switchTab restores the references; hideFragments can then hide them and
        // no duplicate is added. The tags must stay identical to those in switchTab.
        myTodoFragment = (MyTodoFragment) fm.findFragmentByTag("todo");
        myCaseFragment = (MyCaseFragment) fm.findFragmentByTag("mycase");
        caseCentreFragment = (CaseCentreFragment) fm.findFragmentByTag("centre");
        initBottomNavigation();
    }

    private void initBottomNavigation() {
        bottomNavStyle = new TextBadgeItem()
                .setBorderWidth(1)
                .setBackgroundColorResource(R.color.text_color_FF6600)
                .setTextColorResource(R.color.text_color_white);
        bottomNavStyle.hide();
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setBarBackgroundColor(R.color.bg_white)
                .addItem(new BottomNavigationItem(R.drawable.selector_tab_my_todo, "我的待办").setActiveColorResource(R.color.text_color_FF5A00).setInActiveColorResource(R.color.text_color_999999))
                .addItem(new BottomNavigationItem(R.drawable.selector_tab_my_case, "我的案件").setActiveColorResource(R.color.text_color_FF5A00).setInActiveColorResource(R.color.text_color_999999))
                .addItem(new BottomNavigationItem(R.drawable.selector_tab_case_centre, "案件中心").setActiveColorResource(R.color.text_color_FF5A00).setInActiveColorResource(R.color.text_color_999999))
                .setFirstSelectedPosition(0)
                .initialise();

        // Only onTabSelected acts: it keeps the title and the shown fragment in step with the tab.
        // The other two do nothing.
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mTvTitle.setText(tabTitles[position]);

                switchTab(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // Shows the first tab directly, since selecting position 0 through initialise happened
        // before the listener existed.
        switchTab(0);
    }

    /**
     * Example: position 1 with no MyCaseFragment yet hides the to-do fragment and adds a new
     * MyCaseFragment tagged "mycase"; on the next visit it is shown and refreshPage(-1) runs. A
     * position outside 0 to 2 hides every fragment and shows none.
     */
    public void switchTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Set before the hide and show operations so that the fade applies to them.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Hiding everything first means the case below only has to show one fragment, whichever
        // tab was active before.
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (myTodoFragment != null) {
                    transaction.show(myTodoFragment);
                    // A fragment restored by the system has no views yet; it loads when they are
                    // made.
                    if (myTodoFragment.getView() != null) {
                        myTodoFragment.refreshTab(-1);
                    }
                } else {
                    // A new fragment is not refreshed here; it loads its own data when its views
                    // are created.
                    myTodoFragment = MyTodoFragment.newInstance();
                    transaction.add(R.id.fl_case_centre, myTodoFragment, "todo");
                }
                break;
            case 1:
                if (myCaseFragment != null) {
                    transaction.show(myCaseFragment);
                    if (myCaseFragment.getView() != null) {
                        myCaseFragment.refreshPage(-1);
                    }
                } else {
                    myCaseFragment = MyCaseFragment.newInstance();
                    transaction.add(R.id.fl_case_centre, myCaseFragment, "mycase");
                }
                break;
            case 2:
                if (caseCentreFragment != null) {
                    transaction.show(caseCentreFragment);
                    if (caseCentreFragment.getView() != null) {
                        caseCentreFragment.refresh();
                    }
                } else {
                    caseCentreFragment = CaseCentreFragment.newInstance();
                    transaction.add(R.id.fl_case_centre, caseCentreFragment, "centre");
                }
                break;
        }
        // Commits even if the activity state has already been saved, accepting that this switch
        // may be lost on restore; the tag lookup in initData copes with either outcome.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Fragments never created are skipped, since hide needs an existing instance.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (myTodoFragment != null) {
            transaction.hide(myTodoFragment);
        }
        if (myCaseFragment != null) {
            transaction.hide(myCaseFragment);
        }
        if (caseCentreFragment != null) {
            transaction.hide(caseCentreFragment);
        }
    }

    @Override
    public void selectCaseCentreTab() {
        // Goes through the bar rather than switchTab so that the bar's selection, the title and
        // the shown fragment stay consistent via the listener.
        mBottomNavigationBar.selectTab(2);
    }

    /**
     * 筛选我的案件
     */
    public void filterMyCase(int position) {
        // The tab is selected first so that switchTab has had the chance to create myCaseFragment;
        // the null check covers the case where it still does not exist.
        mBottomNavigationBar.selectTab(1);
        if (myCaseFragment != null) {
            myCaseFragment.selectPage(position);
        }
    }
}
