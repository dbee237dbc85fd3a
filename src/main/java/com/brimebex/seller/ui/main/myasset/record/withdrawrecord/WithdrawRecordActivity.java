/*
 * Lists withdrawal records page by page, filtered by the tab chosen in the toolbar selector. The
 * tab index in selectedStatus maps to a status string, and loadRecords asks the presenter for page
 * 1. The presenter answers through onUpdate or onAdd, which replace or extend the records list
 * shared with the adapter. pageNum tracks the last page loaded, so the next-page request asks for
 * pageNum+1. Tapping a row opens WithdrawDetailActivity with that row's withdraw code.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.RecordAssetPageListBean;
import com.brimebex.seller.ui.adapter.AssetRecordListAdapter;
import com.brimebex.seller.widget.view.RecycleViewDivider;
import com.brimebex.seller.widget.view.ToolbarSelector;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity implements WithdrawRecordView {
    @BindView(R.id.tb_asset_record)
    ToolbarSelector tbAssetRecord;
    @BindView(R.id.rlv_adds)
    RecyclerView rlvlist;
    private AssetRecordListAdapter adapter;
    /**
     * Shared with the adapter, so clearing or adding here and then calling notifyDataSetChanged is
     * how the list redraws.
     */
    private List<RecordAssetPageListBean.ListBean> records;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index of the selected tab, 0 to 5; 0 means all statuses, and 1 to 5 are sent as the matching
     * status string.
     */
    private int selectedStatus = 0;
    /**
     * Last page successfully loaded; showFirstPage resets it to 1, and appendPage advances it only
     * after a page arrives.
     */
    private int pageNum =1;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onUpdate(RecordAssetPageListBean o) {
        showFirstPage((RecordAssetPageListBean)o);
    }

    @Override
    public void onAdd(RecordAssetPageListBean o) {
        appendPage((RecordAssetPageListBean)o);
    }

    @Override
    protected void setUpViews() {
        initToolbar();
        records = new ArrayList<>();
        adapter = new AssetRecordListAdapter(records);
        adapter.openLoadAnimation(1);
        rlvlist.addItemDecoration(new RecycleViewDivider(this));
        adapter.setShowMoney(false);
        adapter.setShowStatus(true);
        rlvlist.setAdapter(adapter);
        // The empty view is set before any data arrives, so an empty first result shows the
        // empty-record layout.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list,(ViewGroup)rlvlist.getParent());
        setUpItemClick();
        // The first callback loads the next page for the current filter; the second reloads page 1
        // through loadRecords.
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                String status ="";
                // Same tab-to-status mapping as loadRecords: tab 3 sends "3", and tab 0 sends an
                // empty string, which the presenter leaves out of the request.
                switch (selectedStatus){
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "1";
                        break;
                    case 2:
                        status = "2";
                        break;
                    case 3:
                        status = "3";
                        break;
                    case 4:
                        status = "4";
                        break;
                    case 5:
                        status = "5";
                        break;
                }
                ((WithdrawRecordPresenter) presenter).loadNextPage(status,pageNum+1);
            }

            @Override
            public void a_(@NonNull j refreshLayout) {
                loadRecords();
            }
        });
        setUpTabs();
        loadRecords();
    }

    private void setUpItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The withdraw code is passed under "intent_code", the extra
                // WithdrawDetailActivity reads to load its record.
                bundle.putString("intent_code",records.get(position).getWithdrawCode());
                openActivity(WithdrawDetailActivity.class, bundle);
            }
        });
    }

    protected WithdrawRecordPresenter newPresenter() {
        return new WithdrawRecordPresenter(this);
    }
    private void setUpTabs() {
        initToolbar();
        tbAssetRecord.setInitItem("全部");
        tbAssetRecord.addItem("待审核");
        tbAssetRecord.addItem("待转账");
        tbAssetRecord.addItem("审核失败");
        tbAssetRecord.addItem("转账失败");
        tbAssetRecord.addItem("提现成功");
        tbAssetRecord.setSelectorListener(new ToolbarSelector.OnSelectorListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onItemSelected(int position) {
                // Switching tabs stores the new index and reloads from page 1; the previous
                // filter's rows are replaced when that response arrives.
                selectedStatus = position;
                loadRecords();
            }
        });
    }
    private void loadRecords() {
        // An index outside 0 to 5 matches no case, and no request is sent.
        switch (selectedStatus){
            case 0:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("",1);
                break;
            case 1:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("1",1);
                break;
            case 2:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("2",1);
                break;
            case 3:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("3",1);
                break;
            case 4:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("4",1);
                break;
            case 5:
                ((WithdrawRecordPresenter) presenter).loadFirstPage("5",1);
                break;
        }
    }
    public void showFirstPage(RecordAssetPageListBean bean) {
        // Resets paging and replaces the rows; e.g. after pages 1 to 3 were shown, a refresh sets
        // pageNum back to 1 and keeps only the new page.
        pageNum = 1;
        records.clear();
        // Restores the normal empty layout in case onWarning had swapped in the network-error one.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list,(ViewGroup)rlvlist.getParent());
        records.addAll(bean.getList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        if (bean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    /**
     * Handles failures of both first-page and next-page requests by showing the message and
     * switching the empty view to the network-error layout. pageNum and records stay unchanged, so
     * a retried next page asks for the same page number.
     */
    @Override
    public void onWarning(String msg) {
        showToast(msg);
        adapter.setEmptyView(R.layout.view_net_error,(ViewGroup)rlvlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }
    /**
     * Example: with pageNum 1, the next-page request asks for 2, and on success pageNum becomes 2,
     * so the following request asks for 3; a failed request leaves pageNum at 1.
     */
    public void appendPage(RecordAssetPageListBean bean) {
        refreshLayout.h();
        if (bean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        pageNum++;
        records.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }
}
