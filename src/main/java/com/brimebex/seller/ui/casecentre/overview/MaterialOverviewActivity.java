/*
 * Shows a case's materials as five tabs: a list of tab names on the left and, on the right, one
 * file-list fragment per tab, hidden and shown through fragment transactions. initData picks up
 * any tagged fragments, builds the tabs, shows the first one and then asks the presenter for the
 * case's material detail by id. The detail comes back through showDetail, which keeps each file
 * list in a field and passes it to the fragments that already exist; fragments created later get
 * their list in showTab. Tab position, tab name, fragment field, file field and fragment tag
 * follow the same order throughout: plaintiff, defendant, agent, charge, other.
 */
package com.brimebex.seller.ui.casecentre.overview;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.MaterialOverviewDetailBean;
import com.brimebex.seller.ui.casecentre.adapter.MaterialOverviewLeftAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialOverviewActivity extends BaseActivity implements MaterialOverviewView {
    @BindView(R.id.rlv_material_overview_left)
    RecyclerView rlvLeft;

    private MaterialOverviewLeftAdapter leftAdapter;

    private List<String> tabNames = new ArrayList<>();

    /**
     * Read from the "caseId" extra; it is -1 when the extra is absent, and that value is still
     * sent to the presenter.
     */
    private int caseId;

    /**
     * Null until showDetail runs; showTab checks them so a tab opened before the detail arrives
     * starts with an empty list.
     */
    private List<MaterialOverviewDetailBean.FileBean> plaintiffFiles, defendantFiles, agentFiles, chargeFiles, otherFiles;

    private FragmentManager fragmentManager;

    private MaterialOverviewRightFragment plaintiffFragment;
    private MaterialOverviewRightFragment defendantFragment;
    private MaterialOverviewRightFragment agentFragment;
    private MaterialOverviewRightFragment chargeFragment;
    private MaterialOverviewRightFragment otherFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_overview;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return createMaterialPresenter();
    }

    protected MaterialOverviewPresenter createMaterialPresenter() {
        return new MaterialOverviewPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText("材料信息");

        caseId = getIntent().getIntExtra("caseId", -1);
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold fragments added
        // under these tags; picking them up here stops showTab from adding a second copy of each.
        plaintiffFragment = (MaterialOverviewRightFragment) fragmentManager.findFragmentByTag("plaintiff");
        defendantFragment = (MaterialOverviewRightFragment) fragmentManager.findFragmentByTag("defendant");
        agentFragment = (MaterialOverviewRightFragment) fragmentManager.findFragmentByTag("agent");
        chargeFragment = (MaterialOverviewRightFragment) fragmentManager.findFragmentByTag("charge");
        otherFragment = (MaterialOverviewRightFragment) fragmentManager.findFragmentByTag("other");

        initTabs();
        // Runs before the request, so the first tab's fragment is normally created without files
        // and filled later by showDetail.
        showDefaultTab();

        ((MaterialOverviewPresenter) mPresenter).loadMaterialOverview(caseId);
    }

    private void showDefaultTab() {
        showTab(0);
    }

    /**
     * The order of these names fixes which adapter position maps to which case in showTab.
     */
    private void initTabs() {
        tabNames.add("原告材料");
        tabNames.add("被告材料");
        tabNames.add("代理人材料");
        tabNames.add("起诉材料");
        tabNames.add("其他附件");

        leftAdapter = new MaterialOverviewLeftAdapter(tabNames);
        rlvLeft.setAdapter(leftAdapter);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected position is stored and the list redrawn so the highlight moves to
                // the tapped tab before its fragment is shown.
                leftAdapter.setSelectedPosition(position);
                leftAdapter.notifyDataSetChanged();
                showTab(position);
            }
        });
    }

    /**
     * Each call hides every existing fragment, then creates the chosen one on first use and shows
     * it, all in one transaction; a position outside 0 to 4 leaves all of them hidden.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (position) {
            case 0:
                if (null == plaintiffFragment) {
                    plaintiffFragment = new MaterialOverviewRightFragment();
                    if (null != plaintiffFiles)
                        plaintiffFragment.setFiles(plaintiffFiles);
                    transaction.add(R.id.fl_material_overview_right, plaintiffFragment, "plaintiff");
                }
                transaction.show(plaintiffFragment);
                break;
            case 1:
                if (null == defendantFragment) {
                    defendantFragment = new MaterialOverviewRightFragment();
                    if (null != defendantFiles)
                        defendantFragment.setFiles(defendantFiles);
                    transaction.add(R.id.fl_material_overview_right, defendantFragment, "defendant");
                }
                transaction.show(defendantFragment);
                break;
            case 2:
                if (null == agentFragment) {
                    agentFragment = new MaterialOverviewRightFragment();
                    if (null != agentFiles)
                        agentFragment.setFiles(agentFiles);
                    transaction.add(R.id.fl_material_overview_right, agentFragment, "agent");
                }
                transaction.show(agentFragment);
                break;
            case 3:
                if (null == chargeFragment) {
                    chargeFragment = new MaterialOverviewRightFragment();
                    if (null != chargeFiles)
                        chargeFragment.setFiles(chargeFiles);
                    transaction.add(R.id.fl_material_overview_right, chargeFragment, "charge");
                }
                transaction.show(chargeFragment);
                break;
            case 4:
                if (null == otherFragment) {
                    otherFragment = new MaterialOverviewRightFragment();
                    if (null != otherFiles)
                        otherFragment.setFiles(otherFiles);
                    transaction.add(R.id.fl_material_overview_right, otherFragment, "other");
                }
                transaction.show(otherFragment);
                break;
        }
        // Commits even if the activity state has already been saved; such a transaction can be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (null != plaintiffFragment)
            transaction.hide(plaintiffFragment);
        if (null != defendantFragment)
            transaction.hide(defendantFragment);
        if (null != agentFragment)
            transaction.hide(agentFragment);
        if (null != chargeFragment)
            transaction.hide(chargeFragment);
        if (null != otherFragment)
            transaction.hide(otherFragment);
    }

    @Override
    public void showDetail(MaterialOverviewDetailBean detail) {
        // All five lists are stored before any fragment is updated, so tabs opened afterwards get
        // their list from these fields in showTab.
        agentFiles = detail.getAgent();
        chargeFiles = detail.getCharge();
        defendantFiles = detail.getDefendant();
        plaintiffFiles = detail.getPlaintiff();
        otherFiles = detail.getOther();

        if (null != plaintiffFragment)
            plaintiffFragment.setFiles(plaintiffFiles);
        if (null != defendantFragment)
            defendantFragment.setFiles(defendantFiles);
        if (null != agentFragment)
            agentFragment.setFiles(agentFiles);
        if (null != chargeFragment)
            chargeFragment.setFiles(chargeFiles);
        if (null != otherFragment)
            otherFragment.setFiles(otherFiles);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
