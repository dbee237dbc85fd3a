/*
 * Shows a paged list of asset records for one of two modes taken from the launching intent, and
 * opens a detail screen for a tapped row. initView builds the adapter over the shared records
 * list, wires the refresh layout and asks the presenter for page 1. The presenter answers through
 * onUpdate for a first page, onAdd for a later page and onWarning on failure. records and pageNum
 * are the state these paths share, and pageNum only moves forward when a later page arrives.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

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

import java.util.ArrayList;
import java.util.List;

public class UnableAssetRecordActivity extends BaseActivity implements UnableAssetRecordView {

    @BindView(R.id.rlv_adds)
    RecyclerView rlvlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AssetRecordListAdapter adapter;
    private List<RecordAssetPageListBean.ListBean> records;
    private int mode;
    /**
     * Last page that has been loaded; a load-more request asks for pageNum + 1.
     */
    private int pageNum = 1;

    @Override
    protected BaseApiRequest providePresenter() {
        return createPresenter();
    }

    @Override
    public void onUpdate(RecordAssetPageListBean t) {
        onFirstPageLoaded((RecordAssetPageListBean) t);
    }

    @Override
    public void onAdd(RecordAssetPageListBean t) {
        onNextPageLoaded((RecordAssetPageListBean) t);
    }

    protected UnableAssetRecordPresenter createPresenter() {
        return new UnableAssetRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unable_asset_record;
    }

    @Override
    protected void initView() {
        records = new ArrayList<>();

        //获取资产类型
        mode = getIntent().getIntExtra("intent_mode",1002);
        // A missing "intent_mode" extra gives 1002, which turns type names on and amounts off in
        // each row; 1001 keeps the adapter's defaults.
        if(mode == 1002){
            setTitleText("不可用余额");
            adapter = new AssetRecordListAdapter(records);
            adapter.setShowTypeName(true);
            adapter.setShowMoney(false);
        }else if(mode == 1001){
            setTitleText("待结算明细");
            adapter = new AssetRecordListAdapter(records);
        }
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvlist.addItemDecoration(
                new RecycleViewDivider(this));
        rlvlist.setAdapter(adapter);
        // Shown while records is empty; onWarning swaps in an error layout and onFirstPageLoaded
        // puts this one back.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlvlist.getParent());

        // The first callback requests the page after pageNum and the second reloads page 1;
        // neither changes pageNum, which only changes when the presenter replies.
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                ((UnableAssetRecordPresenter)presenter).loadMoreRecords(mode,pageNum + 1);
            }

            @Override
            public void a_(@NonNull j refreshLayout) {
                loadFirstPage();
            }
        });
        loadFirstPage();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_mode", mode);
                if (mode == 1002){
                    // position indexes records directly, and the mode and serial code go to the
                    // detail screen under the same keys it reads back.
                    bundle.putString("intent_code",records.get(position).getSerialCode());
                }else if (mode == 1001){
                    bundle.putString("intent_code",records.get(position).getSerialCode());
                }
                openActivity(UnableAssetRecordDetailActivity.class,bundle);
            }
        });
    }

    private void loadFirstPage() {
        ((UnableAssetRecordPresenter)presenter).loadRecords(mode,1);
    }


    /**
     * Replaces rather than appends: records is cleared and pageNum reset to 1, so a refresh after
     * several pages starts paging again from page 2.
     */
    public void onFirstPageLoaded(RecordAssetPageListBean values) {
        pageNum = 1;
        records.clear();
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlvlist.getParent());
        records.addAll(values.getList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        // a(...) gets false on the last page and true otherwise.
        if (values.isIsLastPage()){
            refreshLayout.a(false);
        }else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String msg) {
        onError3(msg);
        // records and pageNum stay as they were, so a retried load-more asks for the same page
        // again.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    public void onNextPageLoaded(RecordAssetPageListBean values) {
        refreshLayout.h();
        if (values.isIsLastPage()){
            refreshLayout.a(false);
        }else {
            refreshLayout.a(true);
        }
        // Example: after page 1, load-more asks for page 2; when it arrives, pageNum becomes 2 and
        // the next request asks for 3.
        pageNum ++;
        records.addAll(values.getList());
        adapter.notifyDataSetChanged();
    }
}
