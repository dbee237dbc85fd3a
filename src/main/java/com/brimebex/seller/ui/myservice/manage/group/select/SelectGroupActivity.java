/*
 * Shows a paged, checkable list of groups and runs in one of two modes chosen by the "mode" extra.
 * In select mode the save button is hidden, and leaving the screen returns the ids of the checked
 * groups as the "result" extra. In add mode the save button sends the checked group ids and the
 * "products" extra to SelectGroupPresenter.saveGroups, and leaving with groups checked first asks
 * for confirmation. The presenter reports through onUpdate for page 1, onAdd for a later page,
 * onLoaded after a save, and onWarning or onFail on errors. Check marks live on the list beans,
 * and restoreChecked sets them again from selectedGroups whenever a page arrives.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.GroupListBean;
import com.brimebex.seller.ui.adapter.SelectGroupAdapter;
import com.brimebex.seller.ui.myservice.manage.group.create.CreateGroupActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseActivity implements SelectGroupView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @BindView(R.id.rlv_group_manage)
    RecyclerView rlvGroupManage;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_add_group_or_save)
    TextView tvAddGroupOrSave;


    /**
     * After initView this list is only cleared and appended to, never reassigned. Each change is
     * followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<GroupListBean.ListBean> groupList;
    private SelectGroupAdapter adapter;

    /**
     * Both mode values are compile-time constants, which lets setMode and back use them as switch
     * case labels. A "mode" extra matching neither hits no case in either switch.
     */
    private final int modeSelect = 1002;
    private final int modeAdd = 1003;
    //指定模式
    private int mode = modeSelect;


    //服务商品id集合
    private ArrayList<Integer> products;

    // Ids from the "selected" extra, kept in step with the user's checks and unchecks of them.
    private final ArrayList<Integer> preselectedGroups = new ArrayList<>();
    /**
     * Ids that restoreChecked marks whenever a page arrives; it starts as a copy of the "selected"
     * extra. The checked listener removes an id on every toggle and adds it back only when the
     * group is checked again and was in the extra. Groups first checked during this visit
     * therefore never enter it and rely only on their bean's checked flag.
     */
    private final ArrayList<Integer> selectedGroups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }


    @Override
    public void onUpdate(GroupListBean obj) {
        handleGroupList(obj);
    }

    @Override
    public void onAdd(GroupListBean obj) {
        handleMoreGroups(obj);
    }

    @Override
    public void onLoaded(BaseCommonBean obj) {
        handleSaveSuccess(obj);
    }

    /**
     * Last page shown. It is reset to 1 by handleGroupList and raised only after a later page
     * arrives, so a failed load-more leaves it unchanged and the next attempt asks for the same
     * page.
     */
    private int pageNum = 1;

    /**
     * Supplies the presenter returned by createPresenter; the casts of presenter to
     * SelectGroupPresenter in this class depend on it returning that type.
     */
    protected SelectGroupPresenter newPresenter() {
        return new SelectGroupPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.title_select_group));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getString(R.string.group_manage_new));
        groupList = new ArrayList<>();
        adapter = new SelectGroupAdapter(R.layout.recyclerview_item_select_group, groupList);
        adapter.openLoadAnimation(1); //条目出现动画
        rlvGroupManage.setAdapter(adapter);
        //设置空白view
        adapter.setEmptyView(R.layout.view_empty_group_list, (ViewGroup) rlvGroupManage.getParent());
        // Android returns null here when the extra is absent, and the value is passed to
        // saveGroups as is.
        products = getIntent().getIntegerArrayListExtra(productsKey);
        // The preselected ids seed both lists before the first load starts, so restoreChecked can
        // mark them when page 1 arrives.
        ArrayList<Integer> preselected = getIntent().getIntegerArrayListExtra("selected");
        if (preselected != null) {
            preselectedGroups.addAll(preselected);
            selectedGroups.addAll(preselected);
        }
        //指定模式
        mode = getIntent().getIntExtra("mode", modeSelect);
        setMode(mode);
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            // Asks for the page after the last one shown, e.g. page 3 when pageNum is 2; the reply
            // goes to onAdd.
            @Override
            public void a(j refreshLayout) {
                //加载更多
                ((SelectGroupPresenter) presenter).loadMoreGroups(pageNum + 1);
            }

            // Starts over from page 1; the reply goes to onUpdate, which replaces the list.
            @Override
            public void a_(j refreshLayout) {
                //刷新
                loadFirstPage();
            }
        });
        // The toolbar arrow goes through back() like the system back key, so both return results
        // or ask for confirmation the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        bindAdapterListener();
        // The first load's reply arrives in onUpdate, or in onWarning if it fails.
        loadFirstPage();
    }

    private final String productsKey = "products";

    /**
     * Shows the save button only in add mode; select mode hides it because results are returned on
     * leaving the screen instead.
     */
    private void setMode(int mode) {
        this.mode = mode;
        switch (this.mode) {
            case modeSelect:
                tvAddGroupOrSave.setVisibility(View.GONE);
                break;
            case modeAdd:
                tvAddGroupOrSave.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 获取所有选中的分组
     */
    private List<GroupListBean.ListBean> getCheckedGroups() {
        // Builds a new list on each call from the beans' checked flags, not from selectedGroups;
        // it is empty when nothing is loaded or checked.
        List<GroupListBean.ListBean> listBeans = new ArrayList<>();
        for (GroupListBean.ListBean listBean : groupList) {
            if (listBean.isChecked()) {
                listBeans.add(listBean);
            }
        }
        return listBeans;
    }

    private void bindAdapterListener() {
        adapter.setOnCItemClickListener(new SelectGroupAdapter.OnGroupCheckedListener() {
            @Override
            public void onGroupChecked(int position, boolean isChecked) {
                groupList.get(position).setChecked(isChecked);
                Integer groupId = groupList.get(position).getGroupId();
                // groupId is a boxed Integer, so this calls remove(Object) and drops the first
                // matching value, not the element at that index.
                selectedGroups.remove(groupId);
                // Re-adds the id only when it is now checked and came from the "selected" extra.
                // An unchecked preselected id stays out, so later page loads do not mark it again.
                if (isChecked && preselectedGroups.contains(groupId)) {
                    selectedGroups.add(groupId);
                }
            }
        });
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        ((SelectGroupPresenter) presenter).loadGroups(1);
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_add_group_or_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // A successful create comes back through onActivityResult with this requestCode,
                // which reloads page 1 so the new group shows.
                openActivityForResult(CreateGroupActivity.class, requestCode);
                break;
            case R.id.tv_add_group_or_save:
                //点击添加分组
                if (getCheckedGroups().size() > 0) {
                    // The loading indicator goes up before the request; the result arrives in
                    // onLoaded or onFail.
                    showLoading();
                    // Collects ids in list order, e.g. checked groups 7 and 12 give [7, 12], which
                    // go with the products list in one saveGroups call.
                    List<Integer> groupIds = new ArrayList<>();
                    for (GroupListBean.ListBean groupBean : getCheckedGroups()) {
                        groupIds.add(groupBean.getGroupId());
                    }
                    ((SelectGroupPresenter) presenter).saveGroups(groupIds, products);
                } else {
                    showToast("请至少选择一个分组");
                }
                break;
        }
    }

    /**
     * 恢复选中
     */
    private void restoreChecked() {
        // Marks every group whose id is in selectedGroups. It runs after each page so appended
        // groups are marked too. Ids the user unchecked are no longer in selectedGroups.
        if (selectedGroups.size() > 0) {
            // Every loaded group is tested against every selected id. The loop only sets flags to
            // true and never clears them.
            for (int i = 0; i < groupList.size(); i++) {
                for (int j = 0; j < selectedGroups.size(); j++) {
                    if (selectedGroups.get(j) == groupList.get(i).getGroupId()) {
                        groupList.get(i).setChecked(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 第一页的处理过程
     */
    public void handleGroupList(GroupListBean dataBean) {
        // Replaces the list with page 1. pageNum resets so the next load-more asks for page 2, and
        // the empty view is set back in case onWarning had switched it to the network-error
        // layout.
        pageNum = 1;
        groupList.clear();
        adapter.setEmptyView(R.layout.view_empty_group_list, (ViewGroup) rlvGroupManage.getParent());
        refreshLayout.g(); //调此方法关闭刷新动画
        // A null list leaves the screen empty instead of failing.
        if (dataBean.getList() != null) {
            groupList.addAll(dataBean.getList());
        }
        // The new beans replaced the ones the user checked, so marks from selectedGroups must be
        // set on them again.
        restoreChecked();
        adapter.notifyDataSetChanged();

        //没有下一页时关闭加载更多
        if (dataBean.isIsLastPage()) { //没有下一页
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String warning) {
        showToast(warning);
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvGroupManage.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * 第二页之后的处理过程
     */
    public void handleMoreGroups(GroupListBean dataBean) {
        // Appends a later page. pageNum is raised only here, on success: once page 2 arrives it
        // becomes 2, and the next load-more asks for 3.
        refreshLayout.h();
        //没有下一页时关闭加载更多
        if (dataBean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        pageNum += 1;
        if (dataBean.getList() != null) {
            groupList.addAll(dataBean.getList());
        }
        // Marks preselected ids among the newly appended groups; earlier groups keep their flags.
        restoreChecked();
        adapter.notifyDataSetChanged();
    }

    /**
     * Request code for CreateGroupActivity. onActivityResult reacts only to this code together
     * with RESULT_OK, so a cancelled create causes no reload.
     */
    private final int requestCode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, hence this.requestCode for the stored value.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            //创建新分组成功
            loadFirstPage();
        }
    }

    //保存分组成功后的回调
    public void handleSaveSuccess(BaseCommonBean dataBean) {
        // Reloads page 1 and sets RESULT_OK without data; unlike back() in select mode, no
        // "result" extra is set, and the screen stays open.
        loadFirstPage();
        setResult(RESULT_OK);
        showSuccessToast("保存成功!");
    }

    @Override
    public void onFail(String errMsg) {
        // Only save failures reach this callback; list-load failures go to onWarning.
        showToast(errMsg);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * In add mode any checked group brings up a confirm dialog whose left button dismisses it and
     * closes the screen, while the right button gets no listener. In select mode it always
     * finishes with RESULT_OK and a "result" list.
     */
    private void back() {
        switch (mode) {
            case modeAdd:
                if (getCheckedGroups().size() > 0) {
                    AbsDialog.newInstance()
                            .setMessageText("确定放弃加入分组吗？")
                            .setLeftButton("确定", new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment dialogFragment, int whichButton) {
                                    dialogFragment.dismiss();
                                    finish();
                                }
                            })
                            .setRightButton("取消", null)
                            .show(getSupportFragmentManager());
                } else {
                    finish();
                }
                break;
            case modeSelect:
                Intent data = new Intent();
                ArrayList<Integer> groups = new ArrayList<>();
                for (GroupListBean.ListBean groupBean : getCheckedGroups()) {
                    groups.add(groupBean.getGroupId());
                }
                // The caller reads the checked ids under "result"; the list is empty, not null,
                // when nothing is checked.
                data.putIntegerArrayListExtra("result", groups);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
