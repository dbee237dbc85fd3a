/*
 * Displays images from path strings with no per-row controls: convert passes each path to loadPic,
 * which hands it to ImageLoader together with the row's image view.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.ImageLoader;

import java.util.List;

public class CheckServiceAddPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckServiceAddPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadPic(helper, item);
    }

    /**
     * 加载图片
     * @param holder
     * @param path
     */
    protected void loadPic(final BaseViewHolder holder, String path) {

        ImageView pic = holder.getView(R.id.iv_item_cs_pic);
        // The load runs on every bind, so a recycled row is given the path of the item now bound
        // to it rather than keeping the previous one.
        ImageLoader.loadImage(mContext, path, pic);
    }

}
