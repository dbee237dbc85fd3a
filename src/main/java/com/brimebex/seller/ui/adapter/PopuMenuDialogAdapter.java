/*
 * Binds popup menu entries, each an icon resource and a content text taken from a ListDialogBean.
 */
package com.brimebex.seller.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;

public class PopuMenuDialogAdapter extends BaseQuickAdapter<ListDialogBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ListDialogBean item) {
        convertMenuItem(helper,item);
    }

    protected void convertMenuItem(BaseViewHolder holder, ListDialogBean bean){
        holder.setImageResource(R.id.iv_item_dialog_popu_menu,bean.getIcon());
        holder.setText(R.id.tv_item_dialog_popu_menu,bean.getContent());
    }

    /**
     * Passes layout id 0 and no data list to BaseQuickAdapter; because the constructor is
     * protected, only this package or a subclass can create the adapter.
     */
    protected PopuMenuDialogAdapter() {
        super(0);
    }
}
