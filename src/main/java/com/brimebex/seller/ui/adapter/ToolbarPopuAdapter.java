/*
 * Shows each String item as one row of text in the popup list. convert casts every item to String,
 * so the data list must hold only strings.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;

import java.util.List;

public class ToolbarPopuAdapter extends BaseQuickAdapter {

    public ToolbarPopuAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertToolbar(holder, (String) object);
    }

    protected void convertToolbar(BaseViewHolder holder, String toolbar) {
        holder.setText(R.id.tv_item_top_name, toolbar);

    }
}
