/*
 * Shows attachment thumbnails for the same four bean types as the case upload adapter, with delete
 * and image tap targets. convert pulls the file path from whichever type the item is and hands
 * loading to the app's ImageLoader with a placeholder.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.DocumentationInfoDetailBean;
import com.brimebex.seller.model.ExecutionInfoDetailBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;
import com.brimebex.seller.util.ImageLoader;

import java.util.List;

public class ImageUploadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ImageUploadAdapter(@Nullable List<T> data) {
        super(R.layout.item_image_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T t) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_image_upload);
        holder.addOnClickListener(R.id.iv_item_image_upload_del);
        holder.addOnClickListener(R.id.iv_item_image_upload);
        // Stays empty for items that are none of the four types below.
        String url = "";
        if (t instanceof ContractDetailBean.AttachmentsBean) {
            url = ((ContractDetailBean.AttachmentsBean) t).getFilePath();
        } else if (t instanceof DocumentationInfoDetailBean.EvidencesBean) {
            url = ((DocumentationInfoDetailBean.EvidencesBean) t).getFilePath();
        } else if (t instanceof RegisterInfoDetailBean.AttachmentsBean) {
            url = ((RegisterInfoDetailBean.AttachmentsBean) t).getFilePath();
        } else if (t instanceof ExecutionInfoDetailBean.AttachmentsBean) {
            url = ((ExecutionInfoDetailBean.AttachmentsBean) t).getFilePath();
        }

        // Reset first so that a reused row shows the placeholder, not the previous item's picture,
        // until the new load finishes.
        imageView.setImageResource(R.mipmap.img_picture_no);
        ImageLoader.loadImageWithPlaceholder(mContext, url, imageView, R.mipmap.img_picture_no);
    }
}
