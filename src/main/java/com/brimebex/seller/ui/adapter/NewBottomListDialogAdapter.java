/*
 * Binds rows of a bottom list dialog using recyclerview_item_new_bottom_list; each row shows only
 * the item's value text.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;

import java.util.List;

public class NewBottomListDialogAdapter extends BaseQuickAdapter<ListDialogBean, BaseViewHolder> {
    public NewBottomListDialogAdapter(@Nullable List<ListDialogBean> data) {
        super(R.layout.recyclerview_item_new_bottom_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListDialogBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(BaseViewHolder holder,final ListDialogBean item)
    {
        // Reads getValue, not getContent as ListDialogAdapter does for the same bean, so the two
        // dialogs show different fields.
        holder.setText(R.id.tv_item_title,item.getValue());
    }
}
