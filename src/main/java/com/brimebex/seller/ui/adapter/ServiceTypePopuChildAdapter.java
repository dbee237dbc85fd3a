/*
 * Shows each ServiceTypeBean.ChildsBeanXXX as a row holding its name, in the same item view id as
 * the type list. convert casts every item to that child type, so the data list must hold only
 * those.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.List;

public class ServiceTypePopuChildAdapter extends BaseQuickAdapter {
    public ServiceTypePopuChildAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertChild(holder, (ServiceTypeBean.ChildsBeanXXX) object);
    }


    protected void convertChild(BaseViewHolder holder, ServiceTypeBean.ChildsBeanXXX bean) {
        holder.setText(R.id.tv_item_type_name, bean.getName());
    }
}
