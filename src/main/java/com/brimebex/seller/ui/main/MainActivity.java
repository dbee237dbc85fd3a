/*
 * Hosts three tab pages in one container, driven by a RadioGroup whose checked button picks the
 * page. selectTab only checks a radio button, and the change listener then calls showPage, which
 * hides the current fragment and shows or creates the chosen one in a single transaction.
 * Fragments are tagged "page" plus their index. On the first showPage after the activity is
 * created, existing fragments are looked up by those tags, so pages restored by the fragment
 * manager are reused rather than added twice.
 */
package com.brimebex.seller.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.ui.main.mine.MineFragment;
import com.brimebex.seller.ui.main.myasset.AssetFragment;
import com.brimebex.seller.ui.main.workbench.WorkBenchFragment;
import com.brimebex.seller.util.UpdateChecker;

/**
 * The main page: the workbench, the lawyer's dashboard and the assets, one tab each. The page the
 * opener asks for comes in the "intent_page" extra (0 when absent); pages stay alive and are
 * hidden and shown as the tabs change, so each reloads when it is shown again.
 */
public class MainActivity extends BaseActivity implements WorkBenchFragment.TabSwitchListener {

    /**
     * Tab index i matches TAB_IDS[i], pages[i], the tag "page" + i and the case i in newPage; the
     * four must stay in step.
     */
    private static final int[] TAB_IDS = {R.id.rb_main_workbench, R.id.rb_main_mine, R.id.rb_main_asset};
    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    private RadioGroup tabs;
    /**
     * A value of -1 means no page has been shown by this instance yet, which sends showPage into
     * the tag lookup.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = (RadioGroup) findViewById(R.id.rg_main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id back to its index. An id not in TAB_IDS, such as -1
                // after a cleared check, shows nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showPage(i);
                    }
                }
            }
        });
        // Checking the button fires the listener above, and that is how the first page appears.
        selectTab(getIntent().getIntExtra("intent_page", 0));
        UpdateChecker.getInstance().checkUpdate(this, getSupportFragmentManager());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // If the requested tab is already checked, RadioGroup fires no change, so the shown page
        // stays as it is.
        selectTab(intent.getIntExtra("intent_page", 0));
    }

    @Override
    public void selectTab(int index) {
        // index must be 0 to 2; a value outside that range from "intent_page" throws here.
        tabs.check(TAB_IDS[index]);
    }

    private void showPage(int index) {
        // Stops a repeat call from hiding and showing the same page in one transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        } else {
            // After the activity is recreated, the fragment manager may already hold pages. They
            // are found by tag, and every page except the target is hidden so that only one shows.
            for (int i = 0; i < pages.length; i++) {
                pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
                if (pages[i] != null && i != index) {
                    transaction.hide(pages[i]);
                }
            }
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            // The tag is what lets the lookup above find this page after the activity is
            // recreated.
            transaction.add(R.id.fly_main_content, pages[index], "page" + index);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commit();
        // commit only schedules the transaction, but current is updated at once, so a later call
        // compares against the page being shown.
        current = index;
    }

    private static Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new WorkBenchFragment();
            case 1:
                return MineFragment.newInstance();
            // Any index other than 0 or 1 gives the asset page.
            default:
                return new AssetFragment();
        }
    }
}
