/*
 * Shows each ServiceAreaProvinceBean as one row holding only its name. convert casts every item to
 * that type, so the data list must hold provinces only.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public class ServiceAreaProvinceAdapter extends BaseQuickAdapter {
    public ServiceAreaProvinceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertProvince(holder, (ServiceAreaProvinceBean) object);
    }

    protected void convertProvince(BaseViewHolder holder, final ServiceAreaProvinceBean bean) {
        holder.setText(R.id.tv_item_servicearea_name, bean.getName());

    }
}
