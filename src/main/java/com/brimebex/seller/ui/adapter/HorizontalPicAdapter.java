/*
 * Shows a horizontal row of attachment pictures: the library calls convert for each bound row,
 * which hands the item to convertPic to load its file path into the row's image view.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.util.ImageLoader;

import java.util.List;

public class HorizontalPicAdapter extends BaseQuickAdapter<CommonAttachmentBean, BaseViewHolder> {
    public HorizontalPicAdapter(int layoutResId, @Nullable List<CommonAttachmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommonAttachmentBean item) {
        convertPic(helper,item);
    }

    /**
     * Passes the adapter's mContext and the item's file path to ImageLoader.loadCroppedImage;
     * being protected, this hook can be overridden to show a picture differently.
     */
    protected void convertPic(BaseViewHolder holder,final CommonAttachmentBean item)
    {
        ImageView image = (ImageView) holder.getView(R.id.iv_item_ds_pic);
        ImageLoader.loadCroppedImage(mContext,item.getFilePath(),image);
    }
}
