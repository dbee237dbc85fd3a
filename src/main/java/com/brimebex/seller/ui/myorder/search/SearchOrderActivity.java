/*
 * Runs an order search screen: text typed into the search box starts a delayed search, and the
 * results fill a paged order list that can be refreshed or extended. Requests go through
 * SearchOrderPresenter. A fresh first page comes back in onUpdate, a further page in onAdd, and
 * any failure in onWarning. The list, the status list and the adapter are shared by these
 * callbacks and by the item click handlers. currentPage and searchKeyword carry state from a fresh
 * search to the pages loaded after it. initView must run before any callback, because it creates
 * the lists and the adapter.
 */
package com.brimebex.seller.ui.myorder.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.brimebex.seller.model.OrderListBean;
import com.brimebex.seller.ui.adapter.OrderListAdapter;
import com.brimebex.seller.ui.myorder.order.delivery.DeliveryActivity;
import com.brimebex.seller.ui.myorder.order.opt.ChangePriceActivity;
import com.brimebex.seller.ui.myorder.order.opt.CloseOrderActivity;
import com.brimebex.seller.ui.myorder.order.opt.RemarkActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity implements SearchOrderView {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.edt_search_input)
    TextInputEditText edtSearchInput;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    @BindView(R.id.rlv_search)
    RecyclerView rlvOrderlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 当前的页号
     */
    private int currentPage = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced. The click handlers index it directly by adapter position.
     */
    private List<OrderListBean.OrdersBean.ListBean> orderList;
    private OrderListAdapter orderAdapter;
    /**
     * Holds the status dictionary from the latest fresh search and is shared with the adapter.
     * renderOrders replaces its contents, and appendOrders leaves it as it is.
     */
    private List<OrderListBean.DictOrderStatusBean> orderStatusList;
    /**
     * Keyword sent with the last fresh search, reused for loading further pages.
     */
    private String searchKeyword = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    /**
     * The activity casts presenter back to SearchOrderPresenter when it searches, and this return
     * type keeps that cast valid for overrides too.
     */
    protected SearchOrderPresenter buildPresenter() {
        return new SearchOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        setStatusBar(false);
        initBaseView();
        // The text watcher set up here touches orderList and orderAdapter only when the text
        // changes, and initAdapter below has created both by then.
        initSearchInput();
        initAdapter();
        showSearchHistory(true);
    }

    /**
     * With flag true the history list is hidden and the results layout shown. With false the
     * reverse happens.
     */
    private void showSearchHistory(boolean flag) {
        if (flag) {
            hideViews(rlvSearchHistory);
            showViews(refreshLayout);
        } else {
            hideViews(refreshLayout);
            showViews(rlvSearchHistory);
        }

    }

    private void initAdapter() {
        orderList = new ArrayList<>();
        orderStatusList = new ArrayList<>();
        orderAdapter = new OrderListAdapter(R.layout.recyclerview_item_orderlist, orderList, orderStatusList);
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvOrderlist.setAdapter(orderAdapter);
        // Shows the no-hits layout while the list is empty. renderOrders sets it again because
        // onWarning swaps in an error layout.
        orderAdapter.setEmptyView(R.layout.view_empty_search_list, (ViewGroup) rlvOrderlist.getParent());
        // The first callback restarts the search from page 1 through doSearch. The second asks for
        // the next page.
        refreshLayout.a(new d_2() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                doSearch();
            }


            @Override
            public void a(@NonNull j refreshlayout) {
                // Load-more reuses the keyword of the last fresh search, and an empty keyword
                // sends no request. The page asked for is currentPage + 1. currentPage only
                // advances in appendOrders, so a failed load asks for the same page again.
                String keyword = searchKeyword;
                if (keyword.equals("")) {
                    refreshlayout.n();
                } else {
                    ((SearchOrderPresenter) presenter).loadMoreOrders(keyword, currentPage + 1);
                }
            }
        });

        setItemClickListeners();
    }

    private void setItemClickListeners() {
        // Each action handler reads the order at pos from orderList and passes its code under
        // "orderCode". The remark handler also passes the current supplier remark under "remark".
        orderAdapter.setOnCItemClickListener(new OrderListAdapter.OnOrderActionListener() {
            @Override
            public void onRemarkClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("remark", orderList.get(pos).getSupplierRemark());
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivity(RemarkActivity.class, bundle);
            }

            @Override
            public void onDeliveryClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivity(DeliveryActivity.class, bundle);
            }

            @Override
            public void onChangePriceClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivity(ChangePriceActivity.class, bundle);
            }

            @Override
            public void onCloseOrderClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(pos).getOrderCode());
                openActivity(CloseOrderActivity.class, bundle);
            }
        });
        // Tapping a row opens the detail screen for that row's order code.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderList.get(position).getOrderCode());
                openActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化搜索框
     */
    private void initSearchInput() {
        // The box starts out not focusable, so the keyboard does not appear until the click
        // listener below enables focus.
        edtSearchInput.setFocusable(false);
        edtSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap makes the field focusable and focuses it. The toolbar then swaps the back
                // icon for the right-hand text, and the keyboard is shown.
                edtSearchInput.setFocusable(true);
                edtSearchInput.setFocusableInTouchMode(true);
                edtSearchInput.requestFocus();
                edtSearchInput.findFocus();
                if (edtSearchInput.isFocusable()) {
                    showViews(tvToolbarRight);
                    hideViews(ivToolbarBack);
                    KeyboardUtil.showKeyboard(edtSearchInput, SearchOrderActivity.this);
                } else {
                    showViews(ivToolbarBack);
                    hideViews(tvToolbarRight);
                    KeyboardUtil.hideKeyboard(edtSearchInput, SearchOrderActivity.this);
                }
            }
        });
        // Local to this method and captured by the watcher below, so all edits share one helper.
        CountdownHelper countdownHelper = new CountdownHelper();
        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (countdownHelper != null) {
                    // Each edit cancels the countdown started by the previous edit before it
                    // starts a new one, so quick typing does not queue one search per character.
                    countdownHelper.cancel();
                }

                if (s.toString().equals("")) {
                    //当前为空，则不进行搜索 并清空结果
                    searchKeyword = "";
                    orderList.clear();
                    orderAdapter.notifyDataSetChanged();

                } else {
                    // When the countdown started with 2 finishes, doSearch reads whatever text the
                    // box holds at that moment.
                    countdownHelper.countdown(2, new CountdownHelper.CountdownFinishListener() {
                        @Override
                        public void onTick(Long time) {

                        }

                        @Override
                        public void onFinish() {
                            doSearch();
                        }
                    });
                }
            }
        });

    }

    /**
     * 进行搜索
     */
    private void doSearch() {
        // The results are made visible and the history hidden whether or not a request follows.
        refreshLayout.setVisibility(View.VISIBLE);
        rlvSearchHistory.setVisibility(View.GONE);
        // The raw text is checked and sent untrimmed, and load-more reuses it. Any non-empty input,
        // including only spaces, starts again from page 1.
        if (edtSearchInput.getText().toString().length() > 0) {
            searchKeyword = edtSearchInput.getText().toString();
            ((SearchOrderPresenter) presenter).searchOrders(searchKeyword, 1);
        } else {
            // Empty input sends no request. The list stays as it was.
            refreshLayout.g();
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        // The back icon closes the screen. The right-hand text ends editing: the field loses
        // focusability, the back icon returns and the keyboard is hidden.
        switch (view.getId()) {
            case R.id.iv_toolbar_back: {
                finish();
                break;
            }

            case R.id.tv_toolbar_right: {
                edtSearchInput.setFocusable(false);
                showViews(ivToolbarBack);
                hideViews(tvToolbarRight);
                KeyboardUtil.hideKeyboard(edtSearchInput, this);
                break;
            }
        }
    }

    @Override
    public void onUpdate(Object data) {
        // The cast relies on the presenter passing an OrderListBean. Any other type throws
        // ClassCastException.
        OrderListBean orderListBean = (OrderListBean) data;
        renderOrders(orderListBean);
    }

    @Override
    public void onAdd(Object data) {
        OrderListBean orderListBean = (OrderListBean) data;
        appendOrders(orderListBean);
    }

    /**
     * Replaces the list contents with the first page and resets currentPage to 1, so the next
     * load-more asks for page 2. It also refreshes the status dictionary. If the page is marked
     * last, false is passed to refreshLayout.a, otherwise true.
     */
    public void renderOrders(OrderListBean orderListBean) {
        currentPage = 1;
        orderList.clear();
        orderAdapter.setEmptyView(R.layout.view_empty_search_list, (ViewGroup) rlvOrderlist.getParent());
        orderList.addAll(orderListBean.getOrders().getList());
        orderStatusList.clear();
        orderStatusList.addAll(orderListBean.getDictOrderStatus());
        refreshLayout.g();
        orderAdapter.notifyDataSetChanged();
        if (orderListBean.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String msg) {
        showMessage(msg);
        orderAdapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvOrderlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * currentPage advances only here. For example, after renderOrders currentPage is 1, load-more
     * requests 2, and success makes it 2, so the next request asks for 3. The status dictionary is
     * not updated by further pages.
     */
    public void appendOrders(OrderListBean orderListBean) {
        refreshLayout.h();
        if (orderListBean.getOrders().isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        currentPage++;
        orderList.addAll(orderListBean.getOrders().getList());
        orderAdapter.notifyDataSetChanged();
    }
}
