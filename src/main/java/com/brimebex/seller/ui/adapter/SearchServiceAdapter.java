/*
 * Binds search results for services on sale, showing each title and its price with a ¥ prefix.
 */
package com.brimebex.seller.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OnSaleListBean;

public class SearchServiceAdapter extends BaseQuickAdapter<OnSaleListBean.ListBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, OnSaleListBean.ListBean item) {
        convertService(helper,item);
    }

    protected void convertService(BaseViewHolder holder,OnSaleListBean.ListBean bean){
        holder.setText(R.id.tv_item_ss_name,bean.getTitle());
        holder.setText(R.id.tv_item_ss_price,"¥"+bean.getPrice());
    }

    /**
     * Passes layout id 0 and no data list to BaseQuickAdapter; because the constructor is
     * protected, only this package or a subclass can create the adapter.
     */
    protected SearchServiceAdapter() {
        super(0);
    }
}
