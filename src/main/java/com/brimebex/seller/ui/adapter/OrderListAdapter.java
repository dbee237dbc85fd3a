/*
 * Binds each order in the seller's order list: contact name, order code, total income with a ¥
 * prefix, creation date, a nested list of the order's products, and a status label. The numeric
 * order status decides which of the four action buttons (close, change price, deliver, remark) are
 * visible. Button taps reach an OnOrderActionListener, which receives only the row's adapter
 * position, read at tap time.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.OrdersBean.ListBean,BaseViewHolder> {

    private List<OrderListBean.DictOrderStatusBean> statusList = null;
    private OnOrderActionListener listener = null;

    /**
     * Each callback gets only the adapter position, so the receiver must look the order up in the
     * adapter's data itself.
     */
    public interface  OnOrderActionListener{
        void onRemarkClick( int position);
        void onDeliveryClick(int position);
        void onChangePriceClick(int position);
        void onCloseOrderClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrdersBean.ListBean item) {
        convertOrder(helper,item);
    }

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean.OrdersBean.ListBean> data,
                            List<OrderListBean.DictOrderStatusBean> identityList) {
        super(layoutResId, data);
        this.statusList = identityList;
    }

    /**
     * Must be set before any action button is tapped, because the click handlers call it without a
     * null check.
     */
    public void setOnCItemClickListener(OnOrderActionListener listener){
        this.listener = listener;
    }

    protected void convertOrder(final BaseViewHolder holder, OrderListBean.OrdersBean.ListBean bean){
        // A new child adapter is built on every bind, so a recycled row never shows the product
        // list of the order it held before.
        OrderListChildAdapter adapter = new OrderListChildAdapter(R.layout.recyclerview_item_orderlist_child,
                bean.getProducts());
        RecyclerView rlv = holder.getView(R.id.rlv_orderlist_chlid);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlv.setAdapter(adapter);
        holder.setText(R.id.tv_item_orderlist_name,bean.getContactName());
        holder.setText(R.id.tv_item_orderlist_orderid,bean.getOrderCode());
        holder.setText(R.id.tv_item_orderlist_price,"¥"+bean.getTotalIncome());
        holder.setText(R.id.tv_item_orderlist_time,bean.getCreateDate());
        final TextView remark = holder.getView(R.id.tv_item_orderlist_remark);
        final TextView delivery = holder.getView(R.id.tv_item_orderlist_delivery);
        final TextView closeOrder = holder.getView(R.id.tv_item_orderlist_close_order);
        final TextView changePrice = holder.getView(R.id.tv_item_orderlist_changeprice);
        // Handlers are set again on every bind, and holder.getAdapterPosition is evaluated at tap
        // time, not when the row is bound.
        changePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangePriceClick(holder.getAdapterPosition());
            }
        });
        closeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseOrderClick(holder.getAdapterPosition());
            }
        });
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeliveryClick(holder.getAdapterPosition());
            }
        });
        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemarkClick(holder.getAdapterPosition());
            }
        });
        // The order status arrives as a string and must hold a decimal integer; Integer.valueOf
        // throws NumberFormatException for anything else, including null or an empty string.
        int status = Integer.valueOf(bean.getOrderStatus());
        // All four buttons are hidden first, so a recycled row keeps none from its previous order;
        // each case then shows only its own buttons.
        changePrice.setVisibility(View.GONE);
        closeOrder.setVisibility(View.GONE);
        delivery.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);
        switch (status){
            // Status 1 always shows close; change price appears only while getIsUpdatedPrice is
            // not 1, so a value of 0 shows it and 1 hides it.
            case 1:
                closeOrder.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_item_orderlist_status,"待付款");
                if (bean.getIsUpdatedPrice() == 1){
                    changePrice.setVisibility(View.GONE);
                }else {
                    changePrice.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 shows deliver only when the refund status is null, empty or "4" (the value
            // the detail adapter labels as refund closed); any other value, for example "1", hides
            // it.
            case 2:
                remark.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_item_orderlist_status,"待交付");
                if (bean.getRefundStatus() == null || bean.getRefundStatus().equals("") ||
                        bean.getRefundStatus().equals("4")){
                    delivery.setVisibility(View.VISIBLE);
                }else {
                    delivery.setVisibility(View.GONE);
                }
                break;
            // Statuses 3, 4 and 5 show only the remark button and differ only in their label; a
            // status outside 1 to 5 leaves all four buttons hidden and sets no label.
            case 3:
                remark.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_item_orderlist_status,"已交付");
                break;
            case 4:
                remark.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_item_orderlist_status,"已完成");
                break;
            case 5:
                remark.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_item_orderlist_status,"已关闭");
                break;
        }
    }
}
