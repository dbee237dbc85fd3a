/*
 * Shows a seller's services for one status as a paged, refreshable list, and turns per-item menu
 * picks and batch actions into WarehousePresenter calls. initView reads the starting status from
 * the intent and asks the presenter for audit statuses; showSaleStatus later rebuilds the list
 * adapter, binds the item listeners and loads page 1. Results come back through the WarehouseView
 * callbacks: showRefreshedList replaces the items and resets page, appendLoadedList adds a page,
 * and showSuccess reloads page 1 after any write. The fields status, mode and page, together with
 * the items list shared with the adapter, carry the screen state between these calls.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.brimebex.seller.model.OnWareHouseBean;
import com.brimebex.seller.model.datadictionary.BmcOnWaitAuditStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductStatus;
import com.brimebex.seller.ui.adapter.OnWaitSaleAdapter;
import com.brimebex.seller.ui.myservice.create.CreateServiceActivity;
import com.brimebex.seller.ui.myservice.edit.EditServiceActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup.ItemGroupActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.ListPopup;
import com.brimebex.seller.widget.dialog.ToolbarPopup;
import com.brimebex.seller.widget.listener.OnDialogItemListener;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class WarehouseActivity extends BaseActivity implements WarehouseView {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_warehouse_toolbar_drop)
    ImageView ivWarehouseToolbarDrop;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Backing list handed to the adapter, so in-place changes show once notifyDataSetChanged runs;
     * showSaleStatus swaps in a new list and a new adapter together so the two stay paired.
     */
    private List<OnWareHouseBean.ListBean> items;
    /**
     * Data-dictionary beans stored by the presenter callbacks; saleStatus supplies the ENABLE
     * value sent when services are put on sale, and auditStatus is passed to the adapter when it
     * is built.
     */
    private BmcOnWaitAuditStatusBean auditStatus = null;
    private BmcProductSaleStatusBean saleStatus = null;
    private BmcProductStatus productStatus = null;
    private OnWaitSaleAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_warehouse_allpick)
    CheckBox cbWarehouseAllpick;
    /**
     * Number of the last page added to items: showRefreshedList sets it to 1, appendLoadedList
     * adds one, and the next-page request asks for page + 1.
     */
    private int page = 1;
    @BindView(R.id.lly_warehouse_batchshelves)
    TextView llyWarehouseBatchshelves;
    /**
     * Current display mode, one of the two codes below; it is re-applied after each load so newly
     * added items get the same checkbox visibility.
     */
    private int mode = 1001;
    private final int normalModeCode = 1001;
    private final int editModeCode = 1002;
    @BindView(R.id.tv_warehouse_batch_shelves)
    TextView tvWarehouseOut;
    @BindView(R.id.rly_warehouse_batch_manage_mode)
    RelativeLayout rlyWarehouseBatchManageMode;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Chooses what the button at lly_warehouse_batchshelves does and is set by
     * updateBatchButtonText: publish opens the create screen, shelve enters batch edit mode.
     */
    private int actionType = 1004;
    private final int publishActionCode = 1003;
    private final int shelveActionCode = 1004;
    // status code of the service list currently shown
    private String status = "5";
    /**
     * Request code for the edit screen; onActivityResult reloads only for this code. createOptCode
     * is put into the extras as intent_opt when editing a status 3 service.
     */
    private final int editOptCode = 1002;
    private final int createOptCode = 1003;

    @Override
    protected void initView() {
        initBaseView();
        items = new ArrayList<>();
        ((WarehousePresenter) presenter).loadAuditStatuses();
        // Built with whatever auditStatus holds now, null unless showAuditStatus has already run
        // after the request just above; showSaleStatus later replaces this adapter with one built
        // from the current value.
        adapter = new OnWaitSaleAdapter(R.layout.recyclerview_item_on_warehouse, items, auditStatus);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlv.getParent());
        // Maps the intent_page extra to a status and title, e.g. 3 gives status "3" with the
        // forbid title; a missing extra counts as 5, and a value outside 2 to 6 keeps the field's
        // initial "5" and leaves the title as laid out.
        switch (getIntent().getIntExtra("intent_page", 5)) {
            case 2:
                status = "2";
                tvTitle.setText(getString(R.string.warehouse_submit_failure));
                break;
            case 3:
                status = "3";
                tvTitle.setText(getString(R.string.warehouse_forbid));
                break;
            case 4:
                status = "4";
                tvTitle.setText(getString(R.string.warehouse_wait4submit));
                break;
            case 5:
                status = "5";
                tvTitle.setText(getString(R.string.warehouse_wait4sell));
                break;
            case 6:
                status = "6";
                tvTitle.setText(getString(R.string.warehouse_onsubmit));
                break;
        }
        // Must follow the status switch because the button label and action depend on the status.
        updateBatchButtonText();
        cbWarehouseAllpick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only touches by the user change every item; programmatic setChecked calls, such
                // as clearing the box when one item is unchecked or from setAllChecked, are
                // ignored so they don't wipe the other items' checks.
                if (!compoundButton.isPressed()) {
                    return;
                }
                setAllChecked(b);
            }
        });
        refreshLayout.a(new d_2() {
            // Asks for the page after the last one added; with page at 1 this requests page 2, and
            // page only advances in appendLoadedList, so a request that brings nothing back asks
            // for the same page next time.
            @Override
            public void a(final j refreshLayout) {
                ((WarehousePresenter) presenter).reloadWarehouseList(status, page + 1);
            }

            // Starts over from page 1 through refreshData.
            @Override
            public void a_(j refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Called only from showSaleStatus, once the adapter for the current items list exists; every
     * handler reads items by the adapter position it receives.
     */
    private void bindListeners() {
        adapter.setOnCItemClickListener(new OnWaitSaleAdapter.OnWaitSaleActionListener() {
            @Override
            public void onCheckChanged(int i, boolean b) {
                // Unchecking any item clears the select-all box; checking an item never sets it,
                // even when all items end up checked.
                if (!b) {
                    cbWarehouseAllpick.setChecked(false);
                }
                items.get(i).setChecked(b);
            }

            @Override
            public void onGroupClick(int i) {
                // Opens the item-group screen, passing the item's title along with a bundle of its
                // product code and id.
                Bundle bun = new Bundle();
                bun.putString("code", items.get(i).getProductCode());
                bun.putInt("id", items.get(i).getProductId());
                launch(ItemGroupActivity.class, items.get(i).getTitle(), bun);
            }

            @Override
            public void onOptClick(View view, int i) {
                // The menu depends on the list's status: 2 offers submit for audit, edit, delete;
                // 3 edit, delete; 4 submit, edit, copy, delete; 5 the same as 4 but with put on
                // sale in place of submit; 6 only copy and delete. Any other status shows no menu.
                // Each pick runs its action and then dismisses the popup.
                int statusNo = Integer.valueOf(status);
                // The code is read before the popup opens and captured by the listener, so the
                // action uses the tapped item's code even if items changes while the popup is
                // open.
                final String productCode = items.get(i).getProductCode();
                ListPopup list;
                switch (statusNo) {
                    case 2:
                        list = new ListPopup()
                                .addItem("提交审核")
                                .addItem("编辑")
                                .addItem("删除")
                                .setItemClickListener(new OnDialogItemListener() {
                                    @Override
                                    public void onDialogItemSelected(ListPopup mDialog, int position) {
                                        switch (position) {
                                            case 0:
                                                submitAudit(productCode);
                                                break;
                                            case 1:
                                                editService(productCode);
                                                break;
                                            case 2:
                                                confirmDelete(productCode);
                                                break;
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                        list.showList(view, WarehouseActivity.this);
                        break;
                    case 3:
                        list = new ListPopup()
                                .addItem("编辑")
                                .addItem("删除")
                                .setItemClickListener(new OnDialogItemListener() {
                                    @Override
                                    public void onDialogItemSelected(ListPopup mDialog, int position) {
                                        switch (position) {
                                            case 0:
                                                editService(productCode);
                                                break;
                                            case 1:
                                                confirmDelete(productCode);
                                                break;
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                        list.showList(view, WarehouseActivity.this);
                        break;
                    case 4:
                        list = new ListPopup()
                                .addItem("提交审核")
                                .addItem("编辑")
                                .addItem("复制")
                                .addItem("删除")
                                .setItemClickListener(new OnDialogItemListener() {
                                    @Override
                                    public void onDialogItemSelected(ListPopup mDialog, int position) {
                                        switch (position) {
                                            case 0:
                                                submitAudit(productCode);
                                                break;
                                            case 1:
                                                editService(productCode);
                                                break;
                                            case 2:
                                                copyService(productCode);
                                                break;
                                            case 3:
                                                confirmDelete(productCode);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                        list.showList(view, WarehouseActivity.this);
                        break;
                    case 5:
                        list = new ListPopup()
                                .addItem("上架")
                                .addItem("编辑")
                                .addItem("复制")
                                .addItem("删除")
                                .setItemClickListener(new OnDialogItemListener() {
                                    @Override
                                    public void onDialogItemSelected(ListPopup mDialog, int position) {
                                        switch (position) {
                                            case 0:
                                                shelveService(productCode);
                                                break;
                                            case 1:
                                                editService(productCode);
                                                break;
                                            case 2:
                                                copyService(productCode);
                                                break;
                                            case 3:
                                                confirmDelete(productCode);
                                                break;
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                        list.showList(view, WarehouseActivity.this);
                        break;
                    case 6:
                        list = new ListPopup()
                                .addItem("复制")
                                .addItem("删除")
                                .setItemClickListener(new OnDialogItemListener() {
                                    @Override
                                    public void onDialogItemSelected(ListPopup mDialog, int position) {
                                        switch (position) {
                                            case 0:
                                                copyService(productCode);
                                                break;
                                            case 1:
                                                confirmDelete(productCode);
                                                break;
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                        list.showList(view, WarehouseActivity.this);
                }
            }
        });
        // Tapping the row itself opens the edit screen without the status 3 extra that editService
        // adds.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                openEditService(items.get(i).getProductCode());
            }
        });
    }

    /**
     * The presenter call runs only from the left 确认 (confirm) button; the right 取消 (cancel) button
     * gets no listener.
     */
    private void confirmDelete(final String productCode) {
        AbsDialog dialog = AbsDialog.newInstance();
        dialog.setMessageText("确认删除该服务?")
                .setLeftButton("确认", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                        ((WarehousePresenter) presenter).cancelSale(productCode);
                        fragment.dismiss();
                    }
                })
                .setRightButton("取消", null)
                .showDialog(getSupportFragmentManager());
    }

    private void copyService(String productCode) {
        ((WarehousePresenter) presenter).withdrawProduct(productCode);
    }

    /**
     * Uses the same request code as editService so a successful edit triggers a reload in
     * onActivityResult.
     */
    private void openEditService(String productCode) {
        Bundle bun = new Bundle();
        bun.putString("productCode", productCode);
        launchForResult(EditServiceActivity.class, editOptCode, bun);
    }

    private void submitAudit(String productCode) {
        ((WarehousePresenter) presenter).resubmitProduct(productCode);
    }

    /**
     * Sends a one-element list to the same presenter call the batch action uses, with the ENABLE
     * value from the sale-status dictionary.
     */
    private void shelveService(String productCode) {
        List<String> data = new ArrayList<>();
        data.add(productCode);
        ((WarehousePresenter) presenter).updateSaleStatus(data, saleStatus.getMARKET_PRODUCT_SALE_STATUS().getENABLE().getValue());
    }

    private void editService(String productCode) {
        Bundle bun = new Bundle();
        bun.putString("productCode", productCode);
        // Status 3 lists add intent_opt set to createOptCode; other statuses send only the product
        // code.
        if (status.equals("3")) {
            bun.putInt("intent_opt", createOptCode);
        }
        launchForResult(EditServiceActivity.class, editOptCode, bun);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    /**
     * Single click entry for the five views that WarehouseActivity_ViewBinding wires up.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_title, R.id.lly_warehouse_batchshelves, R.id.tv_warehouse_batch_shelves, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_title:
                // A second tap on the title closes the open status popup instead of building
                // another one.
                if (dropdownOpen && statusPopup != null) {
                    statusPopup.dismiss();
                    dropdownOpen = false;
                    return;
                }
                dropdownOpen = true;
                ivWarehouseToolbarDrop.setImageResource(R.mipmap.ico_sale_upward);
                // The entry order here fixes the popup positions handled below: positions 0 to 4
                // map to status 5, 4, 6, 2 and 3.
                List<String> array = new ArrayList<>();
                array.add(getString(R.string.warehouse_wait4sell));
                array.add(getString(R.string.warehouse_wait4submit));
                array.add(getString(R.string.warehouse_onsubmit));
                array.add(getString(R.string.warehouse_submit_failure));
                array.add(getString(R.string.warehouse_forbid));
                statusPopup = new ToolbarPopup();
                statusPopup.setListener(new ToolbarPopup.ToolbarListener() {
                    @Override
                    public void onItemSelected(PopupWindow popup, int position) {

                        switch (position) {
                            case 0:
                                status = "5";
                                tvTitle.setText(getString(R.string.warehouse_wait4sell));
                                break;
                            case 1:
                                status = "4";
                                tvTitle.setText(getString(R.string.warehouse_wait4submit));
                                break;
                            case 2:
                                status = "6";
                                tvTitle.setText(getString(R.string.warehouse_onsubmit));
                                break;
                            case 3:
                                status = "2";
                                tvTitle.setText(getString(R.string.warehouse_submit_failure));
                                break;
                            case 4:
                                status = "3";
                                tvTitle.setText(getString(R.string.warehouse_forbid));
                                break;
                        }
                        // Before reloading, checks are cleared, the screen drops back to normal
                        // mode and the batch button is relabelled, so showRefreshedList re-applies
                        // normal mode to the new page.
                        setAllChecked(false);
                        switchMode(normalModeCode);
                        updateBatchButtonText();
                        statusPopup.dismiss();
                        refreshData();
                    }

                    // Runs on any dismissal, including the one after a pick, so the flag and the
                    // arrow icon reset in every case.
                    @Override
                    public void onDismissed() {
                        dropdownOpen = false;
                        ivWarehouseToolbarDrop.setImageResource(R.mipmap.ico_sale_drop_down);
                    }
                }).show(this, array, appbar);
                break;
            case R.id.tv_toolbar_right:
                // The right toolbar text is visible only in edit mode and leads back to normal
                // mode.
                switchMode(normalModeCode);
                break;
            case R.id.lly_warehouse_batchshelves:
                // actionType comes from updateBatchButtonText: status 5 enters batch edit mode,
                // any other status opens the create screen.
                if (actionType == publishActionCode) {
                    launch(CreateServiceActivity.class);
                } else if (actionType == shelveActionCode) {
                    switchMode(editModeCode);
                }
                break;
            case R.id.tv_warehouse_batch_shelves:
                // Collects the codes of checked items; e.g. three items with the first and third
                // checked send two codes. An empty selection shows a toast asking the user to pick
                // services to put on sale and sends nothing.
                List<String> data = new ArrayList<>();
                for (OnWareHouseBean.ListBean item : items) {
                    if (item.isChecked()) {
                        data.add(item.getProductCode());
                    }
                }
                if (data.size() <= 0) {
                    showToast("请选择所需要上架的服务！");
                } else {
                    // The loading indicator is hidden again by showSuccess or showError.
                    showLoading();
                    ((WarehousePresenter) presenter).updateSaleStatus(data, saleStatus.getMARKET_PRODUCT_SALE_STATUS().getENABLE().getValue());
                }
                break;
        }
    }

    /**
     * True while the status popup is showing; set when it opens, cleared by its onDismissed
     * callback or by a second title tap.
     */
    private boolean dropdownOpen = false;

    /**
     * Sets both the select-all box and every item's flag; the box change is programmatic, so its
     * listener returns early and does not loop back here.
     */
    private void setAllChecked(boolean isChecked) {
        cbWarehouseAllpick.setChecked(isChecked);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Always asks for page 1 of the current status, whatever page has been reached.
     */
    private void refreshData() {
        ((WarehousePresenter) presenter).loadWarehouseList(status, 1);
    }

    /**
     * Replaces the whole list: page goes back to 1, the empty-list layout is restored in case
     * onWarning swapped in the network-error one, and the current mode is re-applied, which also
     * clears every check.
     */
    public void showRefreshedList(OnWareHouseBean res) {
        this.page = 1;
        this.items.clear();
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        // A null list leaves items empty, so the empty-list layout shows.
        if (res.getList() != null) {
            this.items.addAll(res.getList());
        }
        switchMode(mode);
        adapter.notifyDataSetChanged();
        if (res.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }


    @Override
    public void onWarning(String message) {
        showToast(message);
        // Empty results show the network-error layout until the next first page puts the
        // empty-list layout back.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();

    }

    /**
     * onAdd appends a page through appendLoadedList, while onUpdate replaces the list through
     * showRefreshedList.
     */
    @Override
    public void onAdd(OnWareHouseBean result) {
        appendLoadedList((OnWareHouseBean) result);
    }

    @Override
    public void onUpdate(OnWareHouseBean result) {
        showRefreshedList((OnWareHouseBean) result);
    }

    /**
     * Adds one page to the end of items and advances page by one, e.g. from 2 to 3. Re-applying
     * mode afterwards clears all checks, including those on items loaded earlier.
     */
    public void appendLoadedList(OnWareHouseBean res) {
        refreshLayout.h();
        if (res.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        this.page++;
        if (res.getList() != null) {
            this.items.addAll(res.getList());
        }
        switchMode(mode);
        adapter.notifyDataSetChanged();
    }

    protected WarehousePresenter newPresenter() {
        return new WarehousePresenter(this);
    }

    /**
     * Every presenter cast in this class relies on this returning the WarehousePresenter built by
     * newPresenter.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Any successful write reloads page 1 and sets this activity's result to RESULT_OK for the
     * screen that started it.
     */
    @Override
    public void showSuccess(String message) {
        showToast("操作成功");
        hideLoading();
        refreshData();
        setResult(RESULT_OK);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void showProductStatus(BmcProductStatus bmc) {
        this.productStatus = bmc;
    }

    @Override
    public void showAuditStatus(BmcOnWaitAuditStatusBean bmc) {
        this.auditStatus = bmc;
    }

    /**
     * Besides storing the dictionary, this sets the list up for use: a new items list and adapter,
     * built with the current auditStatus, replace the ones from initView, the item listeners are
     * bound to the new adapter, page 1 is requested and normal mode is applied.
     */
    @Override
    public void showSaleStatus(BmcProductSaleStatusBean bmc) {
        this.saleStatus = bmc;
        items = new ArrayList<>();
        adapter = new OnWaitSaleAdapter(R.layout.recyclerview_item_on_warehouse, items, auditStatus);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlv.getParent());
        bindListeners();
        refreshData();
        switchMode(normalModeCode);
    }

    @Override
    public void showStatusError(String message) {
        showToast(message);
    }

    /**
     * Both modes clear all checks and push the checkbox visibility to every item; edit mode shows
     * the batch bar and the right toolbar text and hides the batch button, normal mode does the
     * reverse. An unknown code falls back to normal mode, which then becomes the stored mode.
     */
    private void switchMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case normalModeCode:
                tvToolbarRight.setVisibility(View.GONE);
                setAllChecked(false);
                rlyWarehouseBatchManageMode.setVisibility(View.GONE);
                llyWarehouseBatchshelves.setVisibility(View.VISIBLE);
                setItemsVisible(false);
                break;
            case editModeCode:
                tvToolbarRight.setVisibility(View.VISIBLE);
                setAllChecked(false);
                rlyWarehouseBatchManageMode.setVisibility(View.VISIBLE);
                llyWarehouseBatchshelves.setVisibility(View.GONE);
                setItemsVisible(true);
                break;
            default:
                switchMode(normalModeCode);
                break;
        }
    }

    /**
     * Stores the flag on each item bean and then redraws, so items loaded later only get it when
     * switchMode runs again.
     */
    private void setItemsVisible(boolean b) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(b);
        }
        adapter.notifyDataSetChanged();
    }

    private ToolbarPopup statusPopup;

    /**
     * Status 5 makes the button a batch put-on-sale (批量上架) that enters edit mode; every other
     * status makes it publish service (发布服务), which opens the create screen.
     */
    private void updateBatchButtonText() {
        if (status.equals("5")) {
            actionType = shelveActionCode;
            llyWarehouseBatchshelves.setText("批量上架");
        } else {
            actionType = publishActionCode;
            llyWarehouseBatchshelves.setText("发布服务");
        }
    }

    /**
     * Reloads page 1 only for a RESULT_OK from the edit screen's request code; other results
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == editOptCode) {
            refreshData();
        }
    }
}
