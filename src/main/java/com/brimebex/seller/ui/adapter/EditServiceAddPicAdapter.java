/*
 * Shows uploaded pictures described by LoadPicFileBean items, each with a delete icon. bindPic
 * loads the bean's file path through ImageLoader and wires the icon to send the row's current
 * position to the EditServicePicDeleteListener given to setOnCItemClickListener. Removing the
 * entry and refreshing the list are left to that listener.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.model.LoadPicFileBean;

import java.util.List;

public class EditServiceAddPicAdapter extends BaseQuickAdapter<LoadPicFileBean, BaseViewHolder> {

    /**
     * Stays null until setOnCItemClickListener is called, and a delete tap calls it directly, so
     * it has to be set first.
     */
    private EditServicePicDeleteListener picDeleteListener = null;

    public EditServiceAddPicAdapter(int layoutResId, @Nullable List<LoadPicFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoadPicFileBean item) {
        bindPic(helper, item);
    }

    /**
     * 设置addAPic的点击事件
     * @param listener
     */
    public void setOnCItemClickListener(EditServicePicDeleteListener listener) {
        this.picDeleteListener = listener;
    }

    /**
     * 加载图片
     * @param holder
     * @param bean
     */
    protected void bindPic(final BaseViewHolder holder, LoadPicFileBean bean) {

        ImageView pic = holder.getView(R.id.iv_item_cs_pic);
        // Only getFilepath is used for display; other fields of the bean do not affect the row.
        ImageLoader.loadImage(mContext, bean.getFilepath(), pic);

        ImageView delete = holder.getView(R.id.iv_item_cs_del);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken when the icon is tapped, so it matches the row's place in
                // the list at that moment, or NO_POSITION (-1) if a layout pass is pending.
                picDeleteListener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    public interface EditServicePicDeleteListener{
        void onDelete(int position);
    }

}
