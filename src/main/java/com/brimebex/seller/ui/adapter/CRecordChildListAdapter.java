/*
 * Renders a list of plain strings, one per row, through the BaseQuickAdapter bind cycle, where
 * convert hands each item to bindContent.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;

import java.util.List;

public class CRecordChildListAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {

    public CRecordChildListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindContent(helper,item);
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param content
     */
    protected void bindContent(final BaseViewHolder holder, String content){
        // The string is shown exactly as given, so any label or prefix must already be part of it
        // when it is added to the list.
        holder.setText(R.id.tv_item_record_child_content, content);
    }


}
