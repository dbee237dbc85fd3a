/*
 * Lists an order's products, each with its title and a checkbox that mirrors the bean's checked
 * flag. Toggling a checkbox reports the row position and the new state through the
 * SelectGroupAdapter.OnGroupCheckedListener set with setOnCItemClickListener. The adapter does not
 * write the state back to the bean; that is left to the listener.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OrderDetailBean;

import java.util.List;

public class DeliveryServiceAdapter extends BaseQuickAdapter<OrderDetailBean.ProductsBean, BaseViewHolder> {

    /**
     * Must be assigned before the user toggles any checkbox, since the change handler calls it
     * directly.
     */
    private SelectGroupAdapter.OnGroupCheckedListener serviceCheckedListener = null;

    public DeliveryServiceAdapter(int layoutResId, @Nullable List<OrderDetailBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProductsBean item) {
        bindService(helper, item);
    }

    /**
     * 设置item的点击事件
     * @param listener
     */
    public void setOnCItemClickListener(SelectGroupAdapter.OnGroupCheckedListener listener) {
        this.serviceCheckedListener = listener;
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindService(final BaseViewHolder holder, final OrderDetailBean.ProductsBean bean) {

        /**
         * 每一个交付内容项item
         */
        holder.setText(R.id.tv_delivery_service_name,bean.getTitle());

        /**
         * 交付内容项item的warehouse
         */
        final CheckBox warehouse = holder.getView(R.id.cb_item_delivery_service_pick);
        // The previous listener is detached first, so restoring the bean's state on a recycled
        // view does not report a change for the item that view showed before.
        warehouse.setOnCheckedChangeListener(null);
        warehouse.setChecked(bean.isChecked());

        /**
         * 每个交付内容项item的选择图标点击时间
         */
        warehouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                serviceCheckedListener.onGroupChecked(holder.getAdapterPosition(), b);
            }
        });
    }

}
