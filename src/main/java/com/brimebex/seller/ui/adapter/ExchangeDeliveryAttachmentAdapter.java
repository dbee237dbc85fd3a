/*
 * Lists a re-service request's delivery attachments by file name: convert passes each bean to
 * bindAttachment, which puts its original file name into the row's name view.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ExchangeDetailBean;

import java.util.List;

/**
 * 重新服务 交付附件列表
 */
public class ExchangeDeliveryAttachmentAdapter extends BaseQuickAdapter<ExchangeDetailBean.DeliverAttachmentsBean,BaseViewHolder> {

    public ExchangeDeliveryAttachmentAdapter(int layoutResId, @Nullable List<ExchangeDetailBean.DeliverAttachmentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeDetailBean.DeliverAttachmentsBean item) {
        bindAttachment(helper,item);
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindAttachment(final BaseViewHolder holder, ExchangeDetailBean.DeliverAttachmentsBean bean){
       // Uses the same view id as ExchangeDetailAttachmentAdapter, so one row layout containing
       // that id serves both adapters.
       holder.setText(R.id.tv_exchange_detail_attachment_name, bean.getOriFilename());
    }

}
