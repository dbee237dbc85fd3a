/*
 * Shows one status tab's paged order list. The status comes from the "status" argument set by
 * newInstance, the keyword is read from a text view in the host activity, and requests go through
 * OrderListPresenter. The presenter answers through onUpdate (first page, replaces the list),
 * onAdd (next page, appends) or onWarning (failure). Pull-to-refresh, load-more, item actions and
 * returns from the opened screens all lead to loadFirstPage or to a next-page request. The adapter
 * is given orderList and statusList themselves, so after it is built those lists are only cleared
 * and refilled.
 */
package com.brimebex.seller.ui.myorder.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.OrderListBean;
import com.brimebex.seller.ui.adapter.OrderListAdapter;
import com.brimebex.seller.ui.myorder.order.delivery.DeliveryActivity;
import com.brimebex.seller.ui.myorder.order.opt.ChangePriceActivity;
import com.brimebex.seller.ui.myorder.order.opt.CloseOrderActivity;
import com.brimebex.seller.ui.myorder.order.opt.RemarkActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListView {

    /**
     * Not bound with the fragment's views. initViews looks it up in the host activity's layout, so
     * it stays null until initViews runs, and the activity must contain tv_orderlist_search.
     */
    TextView searchText;

    @BindView(R.id.rlv_orderlist)
    RecyclerView rlvOrderlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds these same list objects, so changes show only after notifyDataSetChanged.
     */
    private List<OrderListBean.OrdersBean.ListBean> orderList;
    private List<OrderListBean.DictOrderStatusBean> statusList;
    private OrderListAdapter adapter;
    /**
     * Last page loaded successfully. refreshOrders resets it to 1 and only appendOrders raises it,
     * so a failed load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Used for every screen opened from a list item; onActivityResult compares against the literal
     * 1001, so the two values must stay equal.
     */
    private final int requestCode = 1001;

    @Override
    public void onUpdate(Object data) {
        // The presenter only passes OrderListBean here; any other type would throw
        // ClassCastException.
        refreshOrders((OrderListBean)data);
    }

    @Override
    public void onAdd(Object data) {
        appendOrders((OrderListBean)data);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return createOrderListPresenter();
    }

    /**
     * OrderListActivity passes the tab index plus one, and the value is sent unchanged as the
     * request's status parameter.
     */
    public static OrderListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        bundle.putInt("status", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected OrderListPresenter createOrderListPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        searchText = (TextView) getActivity().findViewById(R.id.tv_orderlist_search);
        orderList = new ArrayList<>();
        statusList = new ArrayList<>();
        // statusList is handed over empty and filled by each refreshOrders, so the adapter has no
        // status entries before the first page arrives.
        adapter = new OrderListAdapter(R.layout.recyclerview_item_orderlist, orderList, statusList);
        adapter.openLoadAnimation(1);
        rlvOrderlist.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent, and refreshOrders and onWarning
        // later swap its layout.
        adapter.setEmptyView(R.layout.view_empty_order_list, (ViewGroup) rlvOrderlist.getParent());

        refreshLayout.a(new d_2() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void a(@NonNull j refreshLayout) {
                // Load-more asks for the page after the last one loaded: after pages 1 and 2 have
                // arrived, pageNum is 2 and page 3 is requested.
                String keyword = searchText.getText().toString().trim();
                ((OrderListPresenter) presenter).requestMoreOrders(keyword, getArguments().getInt("status"), pageNum + 1);
            }
        });

        initItemListeners();
        // The first load runs only after the adapter, the refresh callbacks and the item listeners
        // are in place.
        loadFirstPage();
    }

    private void initItemListeners() {
        // Each callback receives an adapter position used as an index into orderList. Every screen
        // is opened with requestCode, so a RESULT_OK return reloads page 1.
        adapter.setOnCItemClickListener(new OrderListAdapter.OnOrderActionListener() {
            @Override
            public void onRemarkClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("remark",orderList.get(pos).getSupplierRemark());
                bundle.putString("orderCode",orderList.get(pos).getOrderCode());
                openActivityForResult(RemarkActivity.class, requestCode,bundle);
            }

            @Override
            public void onDeliveryClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivityForResult(DeliveryActivity.class, requestCode, bundle);
            }

            @Override
            public void onChangePriceClick(int pos) {
                // A price can be changed only once; a flag of 1 shows a toast instead of opening
                // ChangePriceActivity.
                if (orderList.get(pos).getIsUpdatedPrice() == 1){
                    showToast("订单已修改过价格");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                    openActivityForResult(ChangePriceActivity.class, requestCode, bundle);
                }
            }

            @Override
            public void onCloseOrderClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivityForResult(CloseOrderActivity.class, requestCode, bundle);
            }
        });

        // A tap on the row itself opens the order detail, also with requestCode, so changes made
        // there reload the list too.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode",
                        orderList.get(position).getOrderCode());
                openActivityForResult(OrderDetailActivity.class,requestCode,bundle);
            }
        });
    }

    /**
     * The keyword is trimmed, so whitespace-only input sends no keyword; the reply arrives through
     * onUpdate.
     */
    private void loadFirstPage() {
        String keyword = searchText.getText().toString().trim();
        int status = getArguments().getInt("status");

        ((OrderListPresenter) presenter).requestOrders(keyword, status, 1);
    }

    /**
     * Replaces both lists in place so the adapter's references stay valid, and resets pageNum so
     * the next load-more asks for page 2.
     */
    public void refreshOrders(OrderListBean bean) {
        pageNum = 1;
        orderList.clear();
        orderList.addAll(bean.getOrders().getList());
        statusList.clear();
        statusList.addAll(bean.getDictOrderStatus());
        // Puts back the normal empty layout, since an earlier onWarning may have switched it to
        // the network-error layout.
        adapter.setEmptyView(R.layout.view_empty_order_list, (ViewGroup) rlvOrderlist.getParent());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        // Passes false when the reply marks the last page and true otherwise.
        if (bean.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    /**
     * Shared by both request kinds. Rows already shown are kept; only the empty layout changes,
     * and pageNum stays as it was.
     */
    @Override
    public void onWarning(String msg) {
        showToast(msg);
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvOrderlist.getParent());
        refreshLayout.g();
        refreshLayout.h();

    }

    /**
     * Appends one page. statusList is left as the last first-page reply set it.
     */
    public void appendOrders(OrderListBean bean) {
        refreshLayout.h();
        if (bean.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        // pageNum rises only here, on success: from 2 to 3 once page 3 has arrived.
        pageNum += 1;
        orderList.addAll(bean.getOrders().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads page 1 only when a screen opened with 1001 reports RESULT_OK; cancelled or other
        // results leave the list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loadFirstPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }
}
