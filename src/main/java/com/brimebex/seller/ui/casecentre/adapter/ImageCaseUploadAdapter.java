/*
 * Shows attachment thumbnails for four bean types in a grid with delete buttons. convert reads the
 * file path from whichever type the item is, then loads a path under "/storage" as a local file
 * and anything else as a remote image carrying the session cookie. When a row is recycled, its
 * pending Glide request is cleared and the placeholder restored, so reused views do not show an
 * old picture or receive a late result.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.DocumentationInfoDetailBean;
import com.brimebex.seller.model.ExecutionInfoDetailBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;

import java.io.File;
import java.util.List;

/**
 * T is unconstrained; only the four attachment bean types checked in convert yield a path.
 */
public class ImageCaseUploadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ImageCaseUploadAdapter(@Nullable List<T> data) {
        super(R.layout.item_image_upload_case, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T t) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_image_upload);
        holder.addOnClickListener(R.id.iv_item_image_upload_del);
        holder.addOnClickListener(R.id.iv_item_image_upload);
        // Stays empty unless the item matches one of the four types below.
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

        // A path containing "/storage", such as a photo just picked from the device, is read from
        // disk through a file Uri; any other path is treated as a server address.
        if (url.contains("/storage")) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(url)))
                    .error(R.mipmap.img_picture_no)
                    .placeholder(R.mipmap.img_picture_no)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(buildGlideUrl(url))
                    .error(R.mipmap.img_picture_no)
                    .placeholder(R.mipmap.img_picture_no)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

    }

    /**
     * Delegates to recycleItem, which also calls the base implementation, so the adapter's own
     * recycle handling still runs.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleItem((BaseViewHolder) holder);
    }


    public void recycleItem(@NonNull BaseViewHolder holder) {
        if (holder != null) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_item_image_upload);
            // Cancels any request still in flight so its result cannot land in the view after it
            // is bound to another item.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.img_picture_no);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Wraps the address with a Cookie header of "sessionId=" plus the current token, which is read
     * each time a row is bound, so a later token change affects later loads.
     */
    private static GlideUrl buildGlideUrl(final String ur) {
        String cookieUrl = ur;
        GlideUrl url = new GlideUrl(cookieUrl, new LazyHeaders.Builder()
                .addHeader("Cookie", "sessionId=" + SessionStore.getAuthToken())
                .build());
        return url;
    }
}
