/*
 * Screen that pages through services and returns the checked ones to its caller. initView wires
 * the adapter to the shared services list and the refresh callbacks to the presenter, then
 * requests page 1. The presenter answers through onUpdate, which replaces the list via
 * onRefreshLoaded, through onAdd, which appends via onMoreLoaded, or through onWarning on failure.
 * Submit packs the checked items into the result Intent and finishes.
 */
package com.brimebex.seller.ui.main.message.im.servicelist;

import android.content.Intent;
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
import com.brimebex.seller.model.ServiceListBean;
import com.brimebex.seller.ui.adapter.ServiceListAdapter;
import com.brimebex.seller.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends BaseActivity implements ServiceListView{

    @BindView(R.id.rlv_services)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvbtn_service_list_submit)
    TextView tvbtnServiceListSubmit;

    private List<ServiceListBean.ListBean> services;
    private ServiceListAdapter adapter;
    /**
     * Holds the last page loaded successfully. Load-more asks for pageNum+1, and only onMoreLoaded
     * advances it, so a failed next page is retried with the same number. For example, after a
     * refresh pageNum is 1, so the request is for 2; success sets 2, while a failure leaves 1.
     */
    private int pageNum = 1;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }
    /**
     * The casts of presenter to ServiceListPresenter elsewhere in this class rely on this return
     * type.
     */
    protected ServiceListPresenter newPresenter() {
        return new ServiceListPresenter(this);
    }

    @Override
    public void onUpdate(ServiceListBean objects) {
        onRefreshLoaded((ServiceListBean) objects);
    }

    @Override
    public void onAdd(ServiceListBean objects) {
        onMoreLoaded((ServiceListBean) objects);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void initView() {
        setTitleText("选择服务");
        services = new ArrayList<>();
        // The adapter holds this same list object, so the list is always changed in place and
        // followed by notifyDataSetChanged, never reassigned.
        adapter = new ServiceListAdapter(R.layout.recyclerview_item_service_list,services);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlv.setAdapter(adapter);
        // 数据为空时的占位布局
        adapter.setEmptyView(R.layout.view_empty_service_list,(ViewGroup) rlv.getParent());
        refreshLayout.a(new d_2() {
            @Override
            public void a_(j refreshlayout) {
                loadFirstPage();
            }

            // The override above reloads from page 1; this one asks the presenter for the page
            // after pageNum.
            @Override
            public void a(j refreshlayout) {
                ((ServiceListPresenter)presenter).loadNextPage(pageNum+1);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are handled only when TabLayoutHelper.isIdle(rlv) returns true. Every item
                // is unchecked first, so !service.isChecked() is always true: the tapped row ends
                // up checked, and at most one row is checked at a time.
                if(TabLayoutHelper.isIdle(rlv)){
                    for (int i = 0; i < services.size(); i++) {
                        services.get(i).setChecked(false);
                    }
                    ServiceListBean.ListBean service = services.get(position);
                    services.get(position).setChecked(!service.isChecked());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        loadFirstPage();
    }

    // 加载第一页
    private void loadFirstPage() {
        ((ServiceListPresenter)presenter).loadPage(1);
    }

    // 第一页数据刷新
    public void onRefreshLoaded(ServiceListBean serviceListBean) {
        pageNum = 1;
        services.clear();
        // Restores the normal empty layout, since onWarning may have swapped in the network-error
        // layout.
        adapter.setEmptyView(R.layout.view_empty_service_list,(ViewGroup) rlv.getParent());
        refreshLayout.g();
        // A null list leaves services empty after the clear above, so the empty layout is what
        // shows.
        if (serviceListBean.getList() != null) {
            services.addAll(serviceListBean.getList());
        }
        if (serviceListBean.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        adapter.notifyDataSetChanged();
    }

    // 刷新数据 和 下一页数据失败的统一警告提示
    @Override
    public void onWarning(String msg) {
        showToast(msg);
        // services is left untouched, so rows already loaded stay on screen after a failed refresh
        // or next page.
        adapter.setEmptyView(R.layout.view_net_error,(ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    // 加载下一页
    public void onMoreLoaded(ServiceListBean serviceListBean) {
        refreshLayout.h();
        if(serviceListBean.isIsLastPage()){
            refreshLayout.a(false);
        }else{
            refreshLayout.a(true);
        }
        pageNum++;
        if (serviceListBean.getList() != null) {
            services.addAll(serviceListBean.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvbtn_service_list_submit)
    public void onViewClicked() {
        // 提交选中的服务数据返回
        ArrayList<ServiceListBean.ListBean> checkedServices = getCheckedServices();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("intent_info",checkedServices);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Collects the checked items in list order into a new list that shares the same item objects.
     */
    public ArrayList<ServiceListBean.ListBean> getCheckedServices() {
        ArrayList<ServiceListBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < services.size(); i++) {
            if(services.get(i).isChecked()){
                list.add(services.get(i));
            }
        }
        return list;
    }
}
