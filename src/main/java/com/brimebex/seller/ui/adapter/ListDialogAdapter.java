/*
 * Binds the rows of a list dialog with the fixed listview_item_listdialog layout; convertItem
 * writes each item's content text and an icon.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;

import java.util.List;

public class ListDialogAdapter extends BaseQuickAdapter<ListDialogBean, BaseViewHolder> {
    public ListDialogAdapter(@Nullable List<ListDialogBean> data) {
        super(R.layout.listview_item_listdialog,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListDialogBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(BaseViewHolder holder,final ListDialogBean item)
    {
        holder.setText(R.id.tv_item_list_dialog_content,item.getContent());
        // getBg is passed as a drawable resource id, so each row's icon comes from app resources
        // rather than a loaded image.
        holder.setImageResource(R.id.iv_item_listdialog_icon,item.getBg());
    }
}
