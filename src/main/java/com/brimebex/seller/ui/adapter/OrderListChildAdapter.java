/*
 * Inner list adapter that shows the title of each product in an order; OrderListAdapter creates
 * one for the nested RecyclerView of each order row.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OrderListBean;

import java.util.List;

public class OrderListChildAdapter extends BaseQuickAdapter<OrderListBean.OrdersBean.ListBean.ProductsBean,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrdersBean.ListBean.ProductsBean item) {
        convertChildProduct(helper,item);
    }

    /**
     * The data list is a raw List, but convert treats each element as a ProductsBean, so the list
     * must hold only that type.
     */
    public OrderListChildAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertChildProduct(BaseViewHolder holder,OrderListBean.OrdersBean.ListBean.ProductsBean bean ) {
        holder.setText(R.id.tv_item_orderlist_service_name,bean.getTitle());
    }
}
