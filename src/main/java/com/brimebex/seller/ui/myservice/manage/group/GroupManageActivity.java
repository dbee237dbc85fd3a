/*
 * Shows the seller's groups as a paged list fetched through GroupManagePresenter, with a normal
 * mode where tapping a row opens its detail screen and an edit mode with per-row check boxes,
 * select-all and batch delete. The presenter answers through onUpdate, onAdd and onWarning:
 * refreshGroups replaces the list with page 1 and resets pageNum, and appendGroups adds a later
 * page and advances it. Both re-run setMode(mode) so new rows get the current mode's check-box
 * visibility. The group list is handed to the adapter and changed in place, followed by
 * notifyDataSetChanged. Page 1 is reloaded on every onResume, after a successful delete and after
 * the create screen returns RESULT_OK.
 */
package com.brimebex.seller.ui.myservice.manage.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.GroupListBean;
import com.brimebex.seller.ui.adapter.GroupManageAdapter;
import com.brimebex.seller.ui.myservice.manage.group.create.CreateGroupActivity;
import com.brimebex.seller.ui.myservice.manage.group.edit.GroupDetailActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 分组管理
 */

public class GroupManageActivity extends BaseActivity implements GroupManageView {

    /**
     * These fields are filled in by GroupManageActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.rlv_group_manage)
    RecyclerView rlvGroupManage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_group_or_save)
    TextView tvAddGroupOrSave;
    @BindView(R.id.cb_group_manage_allpick)
    CheckBox cbGroupManageAllpick;
    @BindView(R.id.tv_gruop_manage_del)
    TextView tvGruopManageDel;
    @BindView(R.id.rly_group_manage_batch_manage_mode)
    RelativeLayout rlyGroupManageBatchManageMode;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Rows shown by the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<GroupListBean.ListBean> groups;
    private GroupManageAdapter adapter;
    /**
     * Either normalMode or editMode; only setMode writes it, and every load re-applies it.
     */
    private int mode = 1001;

    /**
     * These are final with constant initializers, which lets them serve as switch case labels in
     * onViewClicked and setMode.
     */
    private final int normalMode = 1001;
    private final int editMode = 1002;
    /**
     * Last page shown: refreshGroups sets it to 1 and appendGroups raises it, so load-more asks
     * for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Passed to CreateGroupActivity, and checked in onActivityResult before reloading.
     */
    private final int requestCode = 1001;

    /**
     * Key under which the tapped group's id is put, as a string, into the bundle for
     * GroupDetailActivity.
     */
    private final String bundleKeyGroupId = "groupId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        // Returns a GroupManagePresenter, the type that presenter is cast to in the load and
        // delete calls.
        return newPresenter();
    }

    /**
     * Page-1 result: replaces the whole list.
     */
    @Override
    public void onUpdate(GroupListBean data) {
        refreshGroups((GroupListBean) data);
    }

    /**
     * Later-page result: appended after the rows already shown.
     */
    @Override
    public void onAdd(GroupListBean data) {
        appendGroups((GroupListBean) data);
    }

    protected GroupManagePresenter newPresenter() {
        return new GroupManagePresenter(this);
    }

    @Override
    protected void initViews() {
        tvToolbarRight.setVisibility(View.VISIBLE);
        setToolbarTitle(getString(R.string.title_group_manage));
        groups = new ArrayList<GroupListBean.ListBean>();
        adapter = new GroupManageAdapter(R.layout.recyclerview_item_group_manage, groups);
        adapter.openLoadAnimation(1);
        rlvGroupManage.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_group_list, (ViewGroup) rlvGroupManage.getParent());
        // Applied before any data arrives, so the toolbar reads "编辑" and the add button shows over
        // an empty list.
        setMode(normalMode);
        // Only a real press fans out to the rows; the programmatic setChecked calls from
        // setAllChecked and the row listener change the box alone.
        cbGroupManageAllpick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) { //非点击事件方法返回
                    return;
                }
                setAllChecked(isChecked);
            }
        });
        // One callback asks for the page after pageNum, the other reloads page 1; results come
        // back through onAdd and onUpdate.
        refreshLayout.a(new d_2() {
            @Override
            public void a(j refreshLayout) {
                ((GroupManagePresenter) presenter).loadMoreGroups(pageNum + 1);
            }

            @Override
            public void a_(j refreshLayout) {
                loadFirstPage();
            }
        });
        // Must run after the adapter is created.
        setListeners();
        // The toolbar arrow goes through back() so edit mode asks for confirmation, the same as
        // the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    private void setListeners() {
        adapter.setOnCItemClickListener(new GroupManageAdapter.GroupItemCheckedListener() {
            @Override
            public void onItemChecked(int position, boolean checked) {
                // Unchecking an item clears the select-all box. Because that change is not a press,
                // the box listener leaves the other items' checks alone.
                if (!checked) {
                    cbGroupManageAllpick.setChecked(false);
                }
                // The check is kept on the bean, so it survives notifyDataSetChanged and the
                // delete action reads it from there.
                groups.get(position).setChecked(checked);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap opens nothing; rows are picked with their check boxes
                // instead.
                if (mode == normalMode) {
                    Bundle bundle = new Bundle();
                    // The int id is turned into a string by concatenation, e.g. 42 becomes "42".
                    bundle.putString(bundleKeyGroupId, groups.get(position).getGroupId() + "");
                    openActivity(GroupDetailActivity.class, bundle);
                }
            }
        });
    }

    private void loadFirstPage() {
        ((GroupManagePresenter) presenter).loadGroups(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the load when presenter is null; otherwise every return to this screen refetches
        // page 1.
        if (presenter != null) {
            loadFirstPage();
        }
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_gruop_manage_del, R.id.tv_add_group_or_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // The toolbar button switches between the two modes.
                switch (mode) {
                    case normalMode:
                        setMode(editMode);
                        break;
                    case editMode:
                        setMode(normalMode);
                        break;
                }
                break;
            case R.id.tv_gruop_manage_del:
                // Gathers the ids of every checked row, including rows on pages added by
                // load-more.
                final List<Integer> ids = new ArrayList<Integer>();
                for (GroupListBean.ListBean bean : groups) {
                    if (bean.isChecked()) {
                        ids.add(bean.getGroupId());
                    }
                }
                // With nothing checked only a toast is shown and no request is sent.
                if (ids.size() <= 0) {
                    showToast("请选择所需要删除的分组！");
                    break;
                }
                // The loading indicator is hidden in onDeleteFailed; on success the list is
                // reloaded.
                showLoading();
                ((GroupManagePresenter) presenter).deleteGroups(ids);
                break;
            case R.id.tv_add_group_or_save:
                // The result comes back in onActivityResult, which reloads page 1 on RESULT_OK.
                openActivityForResult(CreateGroupActivity.class, requestCode);
                break;
        }
    }

    /**
     * Both modes clear every check. Because each load calls setMode(mode), a refresh or an
     * appended page also drops any selection made before it.
     */
    private void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case normalMode:
                setAllChecked(false);
                showViews(tvAddGroupOrSave);
                hideViews(rlyGroupManageBatchManageMode);
                tvAddGroupOrSave.setText(getResources().getString(R.string.group_manage_new));
                tvToolbarRight.setText("编辑");
                setItemsVisible(false);
                break;
            case editMode:
                setAllChecked(false);
                showViews(rlyGroupManageBatchManageMode);
                hideViews(tvAddGroupOrSave);
                // The add button stays hidden in edit mode, so its text is left as it is.
                tvToolbarRight.setText("完成");
                setItemsVisible(true);
                break;
            // Any other value falls back to normal mode; for example setMode(0) calls
            // setMode(1001).
            default:
                setMode(normalMode);
        }
    }

    /**
     * 控制checkbox显示
     *
     * @param visible true:显示
     */
    private void setItemsVisible(boolean visible) {
        // Sets the check-box flag on each bean, then redraws all rows at once.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setVisibility(visible);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选或取消全选
     *
     * @param checked true 全选
     */
    private void setAllChecked(boolean checked) {
        // This change is not a press, so the box listener returns early and does not call back in
        // here.
        cbGroupManageAllpick.setChecked(checked);
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshGroups(GroupListBean groupListBean) {
        // A fresh first page resets the count, so the next load-more asks for page 2.
        pageNum = 1;
        groups.clear();
        // Restores the empty view in case onWarning had swapped in the network-error view.
        adapter.setEmptyView(R.layout.view_empty_group_list, (ViewGroup) rlvGroupManage.getParent());
        refreshLayout.g();
        // A null list leaves the rows empty, so the empty view shows.
        if (groupListBean.getList() != null) {
            this.groups.addAll(groupListBean.getList());
        }
        // Re-applies the current mode so the new beans get the right check-box visibility.
        setMode(mode);
        adapter.notifyDataSetChanged();
        // Passes false when the server marks this page as the last one, and true otherwise.
        if (groupListBean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String message) {
        showToast(message);
        // The error view shows until the next successful first page puts the empty view back.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvGroupManage.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    public void appendGroups(GroupListBean groupListBean) {
        // pageNum only rises when a page arrives, so a failed load-more retries the same page:
        // from pageNum 2, a failure keeps 2 and the next try again asks for 3.
        refreshLayout.h();
        if (groupListBean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        pageNum++;
        if (groupListBean.getList() != null) {
            groups.addAll(groupListBean.getList());
        }
        setMode(mode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(String msg) {
        // The server message is ignored, and page 1 is reloaded to drop the deleted groups.
        showToast("操作成功");
        loadFirstPage();
    }

    @Override
    public void onDeleteFailed(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled create screen causes no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                loadFirstPage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // In edit mode, back asks for confirmation first. The left "确定" button dismisses the
        // dialog and finishes, and the right "取消" button is given no listener.
        if (mode == editMode) {
            AbsDialog.newInstance().setMessageText("确定放弃加入分组吗？？")
                    .setRightButton("取消", null)
                    .setLeftButton("确定", new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                            fragment.dismiss();
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }
}
