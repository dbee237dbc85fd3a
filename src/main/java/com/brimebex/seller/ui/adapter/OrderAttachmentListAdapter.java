/*
 * Lists an order's attachments by name: convert passes each item to convertAttachment, which
 * writes the original file name into the row's text view.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CommonAttachmentBean;

import java.util.List;

public class OrderAttachmentListAdapter extends BaseQuickAdapter<CommonAttachmentBean, BaseViewHolder> {
    public OrderAttachmentListAdapter(int layoutResId, @Nullable List<CommonAttachmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonAttachmentBean item) {
        convertAttachment(helper,item);

    }

    protected void convertAttachment(BaseViewHolder holder, CommonAttachmentBean item)
    {
        // No click handling or file path is set here, so each row is text only.
        holder.setText(R.id.tv_order_detail_attachment_name,item.getOriFilename());
    }

}
