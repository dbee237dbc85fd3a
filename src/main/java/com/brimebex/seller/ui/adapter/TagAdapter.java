/*
 * Shows ItemGroupBean names as tags, each with a delete icon. Tapping the icon passes the row's
 * current adapter position to the OnItemDelClickListener set through setOnCItemClickListener.
 * Removing the item and refreshing the list are left to that listener.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ItemGroupBean;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter {
    /**
     * The icon handler calls this without a null check, so it has to be set before a tag can be
     * tapped.
     */
    private OnItemDelClickListener itemClickListener = null;

    public TagAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertTag(holder, (ItemGroupBean) object);
    }


    //设置删除事件
    public void setOnCItemClickListener(OnItemDelClickListener listener) {
        this.itemClickListener = listener;
    }

    //删除事件接口
    public interface OnItemDelClickListener {
        void onItemDelete(int position);
    }

    protected void convertTag(final BaseViewHolder holder, ItemGroupBean bean) {
        ImageView ivDel = holder.getView(R.id.iv_item_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it is still right after earlier tags have
                // been removed.
                itemClickListener.onItemDelete(holder.getAdapterPosition());
            }
        });

        holder.setText(R.id.tv_item_selected_item_name, bean.getName());
    }
}
