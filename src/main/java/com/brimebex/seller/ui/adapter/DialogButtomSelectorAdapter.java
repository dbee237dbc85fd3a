/*
 * Renders dialog choices as rows with a checkbox and a text, both taken from ListDialogBean. The
 * checkbox only mirrors the bean's checked flag and has no listener here, so it shows the flag as
 * it stands at each bind.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;

import java.util.List;

public class DialogButtomSelectorAdapter extends BaseQuickAdapter<ListDialogBean,BaseViewHolder> {

    public DialogButtomSelectorAdapter(int layoutResId, @Nullable List<ListDialogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDialogBean item) {
        bindItem(helper,item);
    }

    /**
     * 给各个控件填充内容
     *
     * @param holder
     * @param bean
     */
    protected void bindItem(final BaseViewHolder holder, ListDialogBean bean) {

        final CheckBox checkBox = holder.getView(R.id.cb_item_dialog_ischeck);
        // Setting the state on every bind keeps a recycled checkbox from showing the previous
        // item's state.
        checkBox.setChecked(bean.isChecked());
        holder.setText(R.id.tv_item_dialog_content, bean.getContent());



    }

}
