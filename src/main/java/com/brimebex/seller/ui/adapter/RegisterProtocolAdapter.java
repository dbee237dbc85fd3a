/*
 * Shows each protocol name wrapped in 《》 title brackets, so a name X appears as 《X》.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ProtocolBean;

import java.util.List;

public class RegisterProtocolAdapter extends BaseQuickAdapter<ProtocolBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ProtocolBean item) {
        convertProtocol(helper,item);
    }

    /**
     * The raw List must hold only ProtocolBean elements, because convert treats each element as
     * one.
     */
    public RegisterProtocolAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertProtocol(BaseViewHolder holder,ProtocolBean bean){
        holder.setText(R.id.tv_item_register_protocol,"《"+bean.getName()+"》");
    }
}
