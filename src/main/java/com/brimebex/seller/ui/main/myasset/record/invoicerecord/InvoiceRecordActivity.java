/*
 * Shows a paged, filterable list of invoice records and opens the detail screen for a tapped row.
 * invoiceType, statusList and pageNum are shared between the filter toggle, the refresh layout
 * callbacks and the presenter calls. A first-page load goes through loadMoreRecords and returns
 * via onUpdate to refreshRecords, which replaces invoiceList and sets pageNum to 1. A next-page
 * load goes through loadRecords and returns via onAdd to appendRecords, which appends rows and
 * increments pageNum. Errors from either path arrive at onWarning, and since the adapter holds
 * invoiceList itself, every change is a list mutation followed by notifyDataSetChanged.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.brimebex.seller.model.InvoiceRecordListBean;
import com.brimebex.seller.ui.adapter.InvoiceRecordListAdapter;
import com.brimebex.seller.widget.dialog.InvoiceFilterMenu;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRecordActivity extends BaseActivity implements InvoiceRecordView {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Flips on each toolbar tap; true means the filter menu was just opened and the next tap
     * applies it.
     */
    private boolean filterShowing = false;
    private List<InvoiceRecordListBean.ListBean> invoiceList;
    private InvoiceRecordListAdapter adapter;
    private InvoiceFilterMenu filterDialog;
    /**
     * Holds the server status codes for the chosen filter; the same list object is passed to the
     * presenter on every load, so clearing or refilling it changes the next request.
     */
    private List<String> statusList = new ArrayList<>();
    /**
     * An empty string means no type filter, and the presenter then leaves invoiceType out of the
     * query.
     */
    private String invoiceType = "";
    /**
     * The last page held in invoiceList. Example: after page 1 loads it is 1, the next-page
     * callback asks for 2, and only a successful append raises it to 2, so a failed request asks
     * for the same page again.
     */
    private int pageNum = 1;

    @Override
    protected void initViews() {
        setToolbarTitle("开票记录");
        tvToolbarRight.setText("筛选");
        tvToolbarRight.setVisibility(View.VISIBLE);
        invoiceList = new ArrayList<>();
        adapter = new InvoiceRecordListAdapter(invoiceList);
        adapter.openLoadAnimation(1);
        rlv.addItemDecoration(new RecycleViewDivider(this));
        rlv.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and is shown by the adapter
        // while invoiceList has no rows.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        // The override a asks for the page after pageNum with the current filters and is answered
        // through onAdd; a_ reloads page 1.
        refreshLayout.a(new d_2() {
            @Override
            public void a(@NonNull j refreshlayout) {
                ((InvoiceRecordPresenter) presenter).loadRecords(invoiceType, statusList, pageNum + 1);
            }

            @Override
            public void a_(@NonNull j refreshlayout) {
                loadFirstPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's invoice order code is passed under the key intent_code; position
                // indexes invoiceList directly, which matches the adapter because both share that
                // list.
                bundle.putString("intent_code", invoiceList.get(position).getInvoiceOrderCode());
                openActivity(InvoiceDetailActivity.class, bundle);
            }
        });
    }

    /**
     * This always requests page 1 with the current filter. The response goes to onUpdate, which
     * replaces the whole list.
     */
    private void loadFirstPage() {
        ((InvoiceRecordPresenter) presenter).loadMoreRecords(invoiceType, statusList, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_record;
    }

    /**
     * Each call builds a new presenter bound to this activity.
     */
    protected InvoiceRecordPresenter createPresenter() {
        return new InvoiceRecordPresenter(this);
    }

    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 with the current filters and discards any
        // pages appended before; the null check skips the load while no presenter is set.
        if (presenter != null) {
            loadFirstPage();
        }
    }

    @Override
    public void onUpdate(InvoiceRecordListBean records) {
        refreshRecords(records);
    }

    @Override
    public void onAdd(InvoiceRecordListBean records) {
        appendRecords(records);
    }

    /**
     * The first tap opens a new InvoiceFilterMenu below appbar. The second tap dismisses it, turns
     * its selections into invoiceType and statusList, and reloads page 1.
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        filterShowing = !filterShowing;
        if (filterShowing) {
            tvToolbarRight.setText("确定");
            filterDialog = new InvoiceFilterMenu();
            filterDialog.show(this, appbar);
        } else {
            tvToolbarRight.setText("筛选");
            if (filterDialog != null) {
                filterDialog.dismiss();
            }
            //设置筛选项
            if (filterDialog.getSelectedType() >= 0) {
                int selectedType = filterDialog.getSelectedType();
                // statusList is rebuilt from scratch, so an empty status selection leaves it empty
                // and the query omits status.
                statusList.clear();
                // Menu indexes are mapped to server codes rather than passed through. Example:
                // type 0 with status indexes 1 and 3 gives invoiceType "1" and statusList ["3",
                // "2"], while type 1 with index 0 gives "2" and ["0"]. A type other than 0 or 1
                // matches no case, which leaves invoiceType at its previous value with an empty
                // statusList.
                switch (selectedType) {
                    case 0:
                        invoiceType = "1";
                        if (filterDialog.getSelectedStatuses().size() > 0) {
                            for (Integer seletedStatus : filterDialog.getSelectedStatuses()) {
                                // Status indexes outside the listed cases add nothing.
                                switch (seletedStatus) {
                                    case 0:
                                        statusList.add("1");
                                        break;
                                    case 1:
                                        statusList.add("3");
                                        break;
                                    case 2:
                                        statusList.add("4");
                                        break;
                                    case 3:
                                        statusList.add("2");
                                        break;
                                }
                            }
                        }
                        break;
                    case 1:
                        invoiceType = "2";
                        if (filterDialog.getSelectedStatuses().size() > 0) {
                            for (Integer seletedStatus : filterDialog.getSelectedStatuses()) {
                                switch (seletedStatus) {
                                    case 0:
                                        statusList.add("0");
                                        break;
                                    case 1:
                                        statusList.add("1");
                                        break;
                                    case 2:
                                        statusList.add("3");
                                        break;
                                    case 3:
                                        statusList.add("4");
                                        break;
                                    case 4:
                                        statusList.add("2");
                                        break;
                                }
                            }
                        }
                        break;
                }
            } else {
                // A negative selected type clears the type and status filters.
                invoiceType = "";//清空筛选状态
                statusList.clear();
            }
            // Both branches end with a page-1 reload so the list reflects the new filters.
            loadFirstPage();
        }
        // The listener is registered on every tap, including the opening one; when the menu is
        // dismissed from outside this method, the toolbar text goes back to the opening label.
        filterDialog.setDismissListener(new InvoiceFilterMenu.InvoiceFilterDismissListener() {
            @Override
            public void onDismiss2() {
                tvToolbarRight.setText("筛选");
            }
        });
    }

    /**
     * Resets pageNum to 1 and replaces the list, so only page-1 responses may reach this method.
     */
    public void refreshRecords(InvoiceRecordListBean records) {
        pageNum = 1;
        invoiceList.clear();
        // Setting the normal empty view again undoes the network-error view that onWarning may
        // have installed.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        invoiceList.addAll(records.getList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        if (records.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String msg) {
        showToast(msg);
        // invoiceList and pageNum are left unchanged, so the next-page callback asks again for the
        // same page; the error layout stays as the empty view until refreshRecords replaces it.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * pageNum is incremented only after a successful page, which keeps it equal to the highest
     * page in invoiceList.
     */
    public void appendRecords(InvoiceRecordListBean records) {
        refreshLayout.h();
        if (records.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        pageNum++;
        invoiceList.addAll(records.getList());
        adapter.notifyDataSetChanged();
    }
}
