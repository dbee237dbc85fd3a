/*
 * Shows images for a delivery as path strings with a delete icon on each row. bindPic loads the
 * picture through ImageLoader and makes the icon pass the row's current position to the
 * DeliveryPicDeleteListener. The list is left unchanged here, and the listener decides what
 * deletion means.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.ImageLoader;

import java.util.List;

public class DeliveryAddPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set through setOnCItemClickListener; a tap on a delete icon calls it without a null check,
     * so it must be assigned first.
     */
    private DeliveryPicDeleteListener picDeleteListener = null;

    public DeliveryAddPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPic(helper, item);
    }

    /**
     * 设置addPic的点击事件
     * @param listener
     */
    public void setOnCItemClickListener(DeliveryPicDeleteListener listener) {
        this.picDeleteListener = listener;
    }

    /**
     * 加载图片
     * @param holder
     * @param path
     */
    protected void bindPic(final BaseViewHolder holder, String path) {

        ImageView pic = holder.getView(R.id.iv_item_ds_pic);
        ImageLoader.loadImage(mContext, path, pic);

        ImageView delete = holder.getView(R.id.iv_item_ds_del);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is evaluated when tapped, not when bound, so it stays correct
                // after earlier rows are removed; it is NO_POSITION (-1) during a pending layout.
                picDeleteListener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    public interface DeliveryPicDeleteListener{
        void onDelete(int position);
    }

}
