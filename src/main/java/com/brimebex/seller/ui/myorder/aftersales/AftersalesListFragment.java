/*
 * Shows one page-by-page list of after-sales orders for the status passed to newInstance, with
 * pull-to-refresh and load-more. The fragment owns the order list and three status dictionary
 * lists and hands the same instances to the adapter, so refreshOrders and appendOrders change them
 * in place and then notify it. Requests go through AftersalesPresenter, whose replies return on
 * onUpdate for page 1 (replace everything), onAdd for later pages (append) and onWarning on
 * failure. pageNum resets to 1 on refresh and rises by one for each appended page.
 */
package com.brimebex.seller.ui.myorder.aftersales;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.OrderListBean;
import com.brimebex.seller.ui.adapter.AftersalesListAdapter;
import com.brimebex.seller.ui.myorder.aftersales.exchange.ExchangeDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表Fragment
 */

public class AftersalesListFragment extends BaseFragment implements AftersalesView{

    @BindView(R.id.rlv_aftersales)
    RecyclerView rlvAftersales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AftersalesListAdapter adapter;
    private List<OrderListBean.OrdersBean.ListBean> orders;
    /**
     * Last page shown. After a refresh it is 1, load-more asks for 2, and a success moves it to 2;
     * a failure leaves it at 1, so the retry asks for 2 again.
     */
    private int pageNum = 1;

    /**
     * Tags detail screens opened from this list; the onActivityResult parameter shadows it, hence
     * this.requestCode there.
     */
    private final int requestCode = 0x3E9;



    @Override
    public void onUpdate(OrderListBean data) {
        refreshOrders((OrderListBean) data);
    }

    @Override
    public void onAdd(OrderListBean data) {
        appendOrders((OrderListBean) data);
    }


    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    /**
     * The status is stored in the arguments, which initView, requestData and the click handler all
     * read, so the fragment must be created through this method.
     */
    public static AftersalesListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("status", type);
        AftersalesListFragment fragment = new AftersalesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected AftersalesPresenter buildPresenter() {
        return new AftersalesPresenter(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The lists are created before the adapter because the adapter is given these same
        // instances and sees every later change made to them.
        orders = new ArrayList<>();
        refundStatusList = new ArrayList<>();
        repairStatusList = new ArrayList<>();
        orderStatusList = new ArrayList<>();
        adapter = new AftersalesListAdapter(R.layout.recyclerview_item_aftersaleslist,
                orders , refundStatusList  , repairStatusList, orderStatusList, getArguments().getInt("status"));
        adapter.openLoadAnimation(1);
        rlvAftersales.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_order_list, (ViewGroup) rlvAftersales.getParent());
        // The load-more callback asks for pageNum+1 without changing pageNum; only appendOrders
        // raises it.
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            // load the next page
            @Override
            public void a(@NonNull j refreshlayout) {
                ((AftersalesPresenter)mPresenter).requestNextPage(getArguments().getInt("status"), pageNum+1);
            }

            // reload from the first page
            @Override
            public void a_(@NonNull j refreshlayout) {
                requestData();
            }
        });
        setItemClickListener();
        // Runs last, once the adapter and click listener exist.
        requestData();

    }
    private List<OrderListBean.DictOrderRefundStatusBean> refundStatusList;
    private List<OrderListBean.DictOrderRepairStatusBean> repairStatusList;
    private List<OrderListBean.DictOrderStatusBean> orderStatusList;
    /**
     * This always asks for page 1; the reply goes to onUpdate.
     */
    private void requestData() {
        ((AftersalesPresenter)mPresenter).requestPage(getArguments().getInt("status"), 1);
    }

    /**
     * 列表项点击事件
     */
    private void setItemClickListener() {
        adapter.setOnCItemClickListener(new AftersalesListAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position) {
                Bundle bundle = new Bundle();
                // Status 6 rows open the refund detail by refund code, status 7 rows open the
                // exchange detail by repair code, and any other status ignores the click.
                switch (getArguments().getInt("status")) {
                    case 6:         //退款
                        bundle.putString("code", orders.get(position).getRefundCode());
                        openActivityForResult(RefundDetailActivity.class, requestCode, bundle);
                        break;
                    case 7:       //换货
                        bundle.putString("code", orders.get(position).getRepairCode());
                        openActivityForResult(ExchangeDetailActivity.class, requestCode, bundle);
                        break;
                    default:
                }
            }
        });
    }

    public void refreshOrders(OrderListBean data) {
        pageNum = 1;
        // The contents are replaced rather than the list being reassigned, since the adapter holds
        // this instance.
        orders.clear();
        orders.addAll(data.getOrders().getList());
        refundStatusList.clear();
        repairStatusList.clear();
        orderStatusList.clear();
        refundStatusList.addAll(data.getDictOrderRefundStatus());
        repairStatusList.addAll(data.getDictOrderRepairStatus());
        orderStatusList.addAll(data.getDictOrderStatus());
        refreshLayout.g();
        // Restores the empty-order layout in case onWarning had swapped in the network-error
        // layout.
        adapter.setEmptyView(R.layout.view_empty_order_list, (ViewGroup) rlvAftersales.getParent());
        adapter.notifyDataSetChanged();
        if (data.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        }else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String message) {
        onError3(message);
        // A failed refresh and a failed load-more both land here and leave orders and pageNum
        // unchanged.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvAftersales.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    public void appendOrders(OrderListBean data) {
        refreshLayout.h();
        if (data.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        }else {
            refreshLayout.a(true);
        }
        pageNum++;
        orders.addAll(data.getOrders().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        // A detail screen opened here that returns RESULT_OK reloads page 1; any other result
        // keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                requestData();
            }
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aftersales_list;
    }
}
