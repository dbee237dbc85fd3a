/*
 * Shows each ServiceTypeBean as a row holding its name. convert casts every item to that type, so
 * the data list must hold only service types.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.List;

public class ServiceTypePopuAdapter extends BaseQuickAdapter {
    public ServiceTypePopuAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertType(holder, (ServiceTypeBean) object);
    }


    protected void convertType(BaseViewHolder holder, ServiceTypeBean bean) {
        holder.setText(R.id.tv_item_type_name, bean.getName());

    }
}
