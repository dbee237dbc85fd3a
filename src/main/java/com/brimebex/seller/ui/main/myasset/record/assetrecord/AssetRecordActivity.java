/*
 * Shows a paged, filterable list of asset records and opens a detail screen for a tapped record.
 * initData builds the list, wires the two refresh-layout callbacks and the toolbar tabs, then
 * loads the first page. The tab index in selectedTab is turned into a type code that
 * AssetRecordPresenter sends with each request. The presenter answers through onUpdate, which
 * replaces the list, through onAdd, which appends a page, or through onWarning on failure. records
 * and pageIndex are shared state: a first page resets both, and each appended page adds to records
 * and advances pageIndex.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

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

public class AssetRecordActivity extends BaseActivity implements AssetRecordView{
    @BindView(R.id.rlv_adds)
    RecyclerView rlvlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tb_asset_record)
    ToolbarSelector tbAssetRecord;
    private AssetRecordListAdapter adapter;
    /**
     * Backs the adapter. showRecords clears and refills it, appendRecords extends it, and item
     * clicks index into it by position.
     */
    private List<RecordAssetPageListBean.ListBean> records;
    /**
     * Tab index 0 to 3, in the order initToolbarSelector adds the items. It picks the type value that is
     * sent with the request.
     */
    private int selectedTab = 0;
    /**
     * Number of the last page loaded, starting at 1. The next load-more asks for pageIndex + 1,
     * and only a successful append advances it.
     */
    private int pageIndex = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_record;
    }

    @Override
    protected BaseApiRequest providePresenter() {
        return createPresenter();
    }

    @Override
    public void onUpdate(RecordAssetPageListBean data) {
        showRecords((RecordAssetPageListBean) data);
    }

    @Override
    public void onAdd(RecordAssetPageListBean data) {
        appendRecords((RecordAssetPageListBean) data);
    }

    /**
     * This is protected so a subclass can supply its own presenter, but the casts of presenter in
     * this class still need an AssetRecordPresenter.
     */
    protected AssetRecordPresenter createPresenter() {
        return new AssetRecordPresenter(this);
    }

    @Override
    protected void initData() {

        initBaseView();

        records = new ArrayList<>();
        adapter = new AssetRecordListAdapter(records);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvlist.addItemDecoration(new RecycleViewDivider(this));
        rlvlist.setAdapter(adapter);
        //空view
        adapter.setEmptyView(R.layout.view_empty_asset_record_list,(ViewGroup)rlvlist.getParent());
        setItemClickListener();

        // 设置上拉加载、下拉刷新监听
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // Maps the tab to the same type codes as loadFirstPage, so both switches must
                // change together. Tab 0 sends an empty type, 1 sends "1", 2 sends "4" and 3 sends
                // "2".
                String type = "";
                switch (selectedTab){
                    case 0:
                        type="";
                        break;
                    case 1:
                        type="1";
                        break;
                    case 2:
                        type="4";
                        break;
                    case 3:
                        type="2";
                        break;
                }
                ((AssetRecordPresenter)presenter).requestMoreRecords(type,pageIndex+1);
            }
            @Override
            public void a_(@NonNull j refreshLayout) {
                // This callback always restarts at page 1 for the current tab, by the same path a
                // tab change takes.
                loadFirstPage();
            }
        });

        initToolbarSelector();

        // selectedTab is still 0 here, so the first request is page 1 with an empty type.
        loadFirstPage();

    }

    private void initToolbarSelector(){
        tbAssetRecord.setInitItem("全部");
        tbAssetRecord.addItem("订单入账");
        tbAssetRecord.addItem("账户提现");
        tbAssetRecord.addItem("手续费");
        tbAssetRecord.setSelectorListener(new ToolbarSelector.OnSelectorListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onItemSelected(int index) {
                // A tab change discards the loaded pages, because the page-1 result goes to
                // onUpdate, which resets pageIndex and clears records.
                selectedTab = index;
                loadFirstPage();
            }
        });
    }

    /**
     * Requests page 1 for the current tab. The result arrives in onUpdate, not onAdd, so it
     * replaces the list instead of appending to it.
     */
    private void loadFirstPage(){
        switch (selectedTab){
            case 0:
                ((AssetRecordPresenter)presenter).requestRecords("",1);
                break;
            case 1:
                ((AssetRecordPresenter)presenter).requestRecords("1",1);
                break;
            case 2:
                ((AssetRecordPresenter)presenter).requestRecords("4",1);
                break;
            case 3:
                ((AssetRecordPresenter)presenter).requestRecords("2",1);
                break;
        }
    }

    private void setItemClickListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The serial code travels under the key "intent_code", which
                // AssetRecordDetailActivity reads back in initData to request the detail.
                bundle.putString("intent_code",records.get(position).getSerialCode());
                openActivity(AssetRecordDetailActivity.class,bundle);
            }
        });
    }

    /**
     * Replaces the list with a first page. pageIndex goes back to 1, so the next load-more asks
     * for page 2.
     */
    public void showRecords(RecordAssetPageListBean recordAssetBean){
        pageIndex=1;
        records.clear();
        // Restores the normal empty view, because onWarning swaps in the network-error layout and
        // a later successful load would otherwise keep it.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list,(ViewGroup)rlvlist.getParent());
        records.addAll(recordAssetBean.getList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        // The flag passed to the refresh layout's a is true while isIsLastPage is false, that is,
        // while more pages remain.
        if(recordAssetBean.isIsLastPage()){
            refreshLayout.a(false);
        }
        else{
            refreshLayout.a(true);
        }
    }

    /**
     * Handles a failure of either request: the message goes to onError3 and the empty view becomes
     * the network-error layout, while records and pageIndex stay as they were.
     */
    @Override
    public void onWarning(String errMsg) {
        onError3(errMsg);
        adapter.setEmptyView(R.layout.view_net_error,(ViewGroup)rlvlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * Adds a further page, and pageIndex rises only here, on success. From pageIndex 1 a load-more
     * asks for page 2; if it arrives, pageIndex becomes 2 and the next asks for 3. If it fails,
     * pageIndex stays 1 and the retry asks for page 2 again.
     */
    public void appendRecords(RecordAssetPageListBean recordAssetBean){
        refreshLayout.h();
        if(recordAssetBean.isIsLastPage()){
            refreshLayout.a(false);
        }
        else{
            refreshLayout.a(true);
        }
        pageIndex++;
        records.addAll(recordAssetBean.getList());
        adapter.notifyDataSetChanged();
    }
}
