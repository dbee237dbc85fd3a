/*
 * List adapter typed for SearchHistoryBean that sends each bind through convertHistory; it is
 * created with layout id 0 and no data list.
 */
package com.brimebex.seller.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.model.SearchHistoryBean;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        convertHistory(helper,item);
    }

    protected void convertHistory(BaseViewHolder holder,SearchHistoryBean bean){

    }

    protected SearchHistoryAdapter() {
        super(0);
    }
}
