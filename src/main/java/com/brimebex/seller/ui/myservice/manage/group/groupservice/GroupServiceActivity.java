/*
 * Shows the services of one group as a paged list, in either a normal mode that offers adding
 * services or a batch mode that shows per-item checkboxes for removal. The presenter fetches pages
 * and removes services. Its success callbacks either replace the list with page 1 or append a
 * later page, and both reapply the current mode so new rows match it. A successful removal, or a
 * RESULT_OK return from the selection screen, reloads page 1.
 */
package com.brimebex.seller.ui.myservice.manage.group.groupservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.GroupDetailBean;
import com.brimebex.seller.model.GroupServiceBean;
import com.brimebex.seller.ui.adapter.GroupServiceAdapter;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupServiceActivity extends BaseActivity<GroupServicePresenter> implements GroupServiceView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rlv_group_service)
    RecyclerView rlvGroupService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_groupservice_add_service)
    TextView tvGroupserviceAddService;
    @BindView(R.id.cb_groupservice_allpick)
    CheckBox cbGroupserviceAllpick;
    @BindView(R.id.tv_groupservice_remove)
    TextView tvGroupserviceRemove;
    @BindView(R.id.rly_groupservice_batch_manage_mode)
    RelativeLayout rlyGroupserviceBatchManageMode;

    /**
     * Filled and cleared in place and never reassigned, because this same list object is handed to
     * the adapter.
     */
    private List<GroupServiceBean.ListBean> items;
    private GroupServiceAdapter adapter;
    /**
     * Last page loaded: replaceData resets it to 1 and appendData increments it, so a load-more
     * asks for pageNum + 1. After page 1 a load-more requests 2, and on success pageNum becomes 2;
     * a failed load-more leaves it unchanged, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    private int mode = 1001;

    private GroupDetailBean detail;

    /**
     * The mode values are compile-time constants, which lets them serve as case labels in setMode
     * and onViewClicked.
     */
    private final int modeNormal = 1001;
    private final int modeBatch = 1002;
    private final int requestCodeSelect = 2001;
    /**
     * The launching intent must carry the GroupDetailBean under this key, since every request from
     * this screen uses its group id.
     */
    private final String extraKey = "info";

    /**
     * The result arrives through onUpdate and replaces the list rather than appending.
     */
    private void loadFirstPage() {
        presenter.loadServices(detail.getGroupId(), 1);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onUpdate(GroupServiceBean object) {
        replaceData((GroupServiceBean) object);
    }

    @Override
    public void onAdd(GroupServiceBean object) {
        appendData((GroupServiceBean) object);
    }


    protected GroupServicePresenter buildPresenter() {
        return new GroupServicePresenter(this);
    }

    @Override
    protected void initViews() {
        detail = (GroupDetailBean) getIntent().getParcelableExtra(extraKey);
        initToolbar(detail.getName());
        tvToolbarRight.setVisibility(View.VISIBLE);

        items = new ArrayList<>();
        adapter = new GroupServiceAdapter(R.layout.recyclerview_item_group_service, items);
        adapter.openLoadAnimation(1);
        rlvGroupService.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlvGroupService.getParent());
        setItemClickListener();
        setMode(modeNormal);
        cbGroupserviceAllpick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Only user touches count here. setAllChecked and the item listener both call
                // setChecked themselves, and without this guard unticking one row would run
                // setAllChecked(false) and clear every row.
                if (!button.isPressed()) return;
                setAllChecked(isChecked);
            }
        });

        // One callback fetches the page after pageNum through loadMoreServices; the other reloads
        // page 1.
        refreshLayout.a(new d_2() {
            @Override
            public void a(j refreshLayout) {
                presenter.loadMoreServices(detail.getGroupId(), pageNum + 1);
            }

            @Override
            public void a_(j refreshLayout) {
                loadFirstPage();
            }
        });

        loadFirstPage();
    }

    private void setItemClickListener() {
        adapter.setOnCItemClickListener(new GroupServiceAdapter.GroupServiceCheckedListener() {
            @Override
            public void onItemChecked(int pos, boolean isChecked) {
                // Unchecking one item unticks the select-all box. It is not re-ticked when every
                // item becomes checked.
                if (!isChecked)
                    cbGroupserviceAllpick.setChecked(false);
                items.get(pos).setChecked(isChecked);
            }
        });
    }

    /**
     * Both modes clear all checks, so entering or leaving batch mode, or any reload, drops the
     * current selection. An unknown value falls back to normal mode.
     */
    private void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case modeNormal:
                tvToolbarRight.setText("批量编辑");
                setAllChecked(false);
                rlyGroupserviceBatchManageMode.setVisibility(View.GONE);
                tvGroupserviceAddService.setVisibility(View.VISIBLE);
                setItemsVisible(false);
                break;
            case modeBatch:
                tvToolbarRight.setText("完成");
                setAllChecked(false);
                rlyGroupserviceBatchManageMode.setVisibility(View.VISIBLE);
                tvGroupserviceAddService.setVisibility(View.GONE);
                setItemsVisible(true);
                break;
            default:
                setMode(modeNormal);
                break;
        }
    }

    /**
     * Sets a per-item flag for the adapter to read, which is why the whole data set is refreshed
     * afterwards.
     */
    private void setItemsVisible(boolean b) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(b);
        }
        adapter.notifyDataSetChanged();
    }

    private void setAllChecked(boolean checked) {
        cbGroupserviceAllpick.setChecked(checked);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }

    public void replaceData(GroupServiceBean result) {
        //替换数据的时候，重置当前页码
        pageNum = 1;
        //清除原来的数据
        items.clear();
        // Restores the normal empty layout, because onWarning may have swapped in the network
        // error layout.
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlvGroupService.getParent());
        //顺便关闭下拉刷新
        refreshLayout.g();

        // A null list is treated as an empty page.
        if (result.getList() != null) {
            items.addAll(result.getList());
        }
        // Reapplies the current mode so the new rows get the matching checkbox visibility; as a
        // side effect this also unticks every row.
        setMode(mode);
        adapter.notifyDataSetChanged();

        //根据是否是末页，判断上拉加载的开关状态
        if (result.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    /**
     * Receives failures from both first-page and load-more requests. It shows the message and
     * switches the empty view to the error layout.
     */
    @Override
    public void onWarning(String msg) {
        onError3(msg);
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvGroupService.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * Works like replaceData for later pages, except nothing is cleared; pageNum advances only
     * here, after a successful fetch.
     */
    public void appendData(GroupServiceBean result) {
        //加载更多，结束刷新
        refreshLayout.h();

        //根据是否是末页，判断上拉加载的开关状态
        if (result.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }

        pageNum++;
        if (result.getList() != null) {
            items.addAll(result.getList());
        }
        setMode(mode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads page 1 so the removed services disappear. The loading indicator shown before the
     * request is dismissed either here or in onRemoveFailed.
     */
    @Override
    public void onRemoveSuccess(String suc) {
        onError3("操作成功");
        dismissLoading();
        loadFirstPage();
    }

    @Override
    public void onRemoveFailed(String msg) {
        dismissLoading();
        onError3(msg);
    }


    @OnClick({R.id.tv_toolbar_right, R.id.tv_groupservice_add_service, R.id.tv_groupservice_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // The toolbar button toggles between the two modes.
                switch (mode) {
                    case modeNormal:
                        setMode(modeBatch);
                        break;
                    case modeBatch:
                        setMode(modeNormal);
                        break;
                }
                break;
            case R.id.tv_groupservice_add_service:
                // The selection screen receives the group id under "groupId", and onActivityResult
                // reloads only when that screen returns RESULT_OK for requestCodeSelect.
                Bundle b = new Bundle();
                b.putInt("groupId", detail.getGroupId());
                startPageForResultWithBundle(SelectServiceActivity.class, requestCodeSelect, b);
                break;
            case R.id.tv_groupservice_remove:
                //选出设置isChecked==true 然后批量移出
                List<Integer> removeList = new ArrayList<>();
                // Collects the product ids of checked rows. Since mode changes and reloads clear
                // all checks, only selections made after the last one count.
                for (GroupServiceBean.ListBean item : items) {
                    if (item.isChecked()) {
                        removeList.add(item.getProductId());
                    }
                }
                // With nothing checked, a message is shown and no request is sent.
                if (removeList.size() <= 0) { //判断size是否为0
                    onError3("请选择所需要移出的服务！");
                    return;
                }
                showLoading();
                presenter.removeServices(detail.getGroupId(), removeList);
                break;
            default:
                break;
        }
    }

    /**
     * Other request codes and cancelled results leave the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCodeSelect && resultCode == RESULT_OK) {
            loadFirstPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupservice;
    }

}
