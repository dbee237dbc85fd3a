/*
 * Shows picked images from path strings, each with a delete icon. convert passes each path to
 * bindPic, which loads the image through ImageLoader and wires the icon to report the row's
 * position to the listener given to setOnCItemClickListener. The adapter never changes its own
 * list, so removing the item is up to that listener.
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

public class CreateServiceAddPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Needed before any delete icon is tapped, since the click handler calls it directly.
     */
    private CreateServicePicDeleteListener picDeleteListener = null;

    public CreateServiceAddPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPic(helper, item);
    }

    public void setOnCItemClickListener(CreateServicePicDeleteListener listener) {
        this.picDeleteListener = listener;
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param path
     */
    protected void bindPic(final BaseViewHolder holder, String path) {

        ImageView pic = holder.getView(R.id.iv_item_cs_pic);
        ImageLoader.loadImage(mContext, path, pic);

        ImageView delete = holder.getView(R.id.iv_item_cs_del);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows moves made after binding; while
                // a layout update is pending, RecyclerView returns NO_POSITION (-1).
                picDeleteListener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    public interface CreateServicePicDeleteListener{
        void onDelete(int position);
    }


}
