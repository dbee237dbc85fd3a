/*
 * Binds service list entries: the title, the price or a fixed negotiable-price label, a sales
 * count, the applicable scene, and a checkbox that shows the bean's checked flag. A listener can
 * be stored through setOnCItemClickListener; its interface declares no methods.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceListBean;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter {

    private ServiceListAdapter.OnItemClickListener2 itemClickListener = null;

    public ServiceListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // Every item is cast to ServiceListBean.ListBean, so the data list must hold only that
        // type.
        convertItem(holder, (ServiceListBean.ListBean) object);
    }


    //设置点击事件
    public void setOnCItemClickListener(ServiceListAdapter.OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    //点击事件接口
    public interface OnItemClickListener2 {

    }

    protected void convertItem(BaseViewHolder holder, ServiceListBean.ListBean bean) {
        holder.setText(R.id.tv_service_list_title, bean.getTitle());
        // An interview value of 0 shows the real price, for example price 99 gives "¥99". Any
        // other value shows the fixed label instead.
        if (bean.getInterview() == 0) {
            holder.setText(R.id.tv_service_list_price, "¥" + bean.getPrice());
        } else {
            holder.setText(R.id.tv_service_list_price, "¥面议");
        }
        // The suffix is appended to the raw count, so saleNum 12 gives "12人付款".
        holder.setText(R.id.tv_service_list_paid, bean.getSaleNum() + "人付款");
        holder.setText(R.id.tv_service_list_scene, "适用场景：" + bean.getApplicableScene());
        CheckBox cb_item_servicelist_ischeck = holder.getView(R.id.cb_item_servicelist_ischeck);
        // Set on every bind so a recycled row shows this bean's state. No listener is attached
        // here, so taps on the box do not reach the bean.
        cb_item_servicelist_ischeck.setChecked(bean.isChecked());


    }
}
