/*
 * Lists the cities of one province by name, each with a delete icon. Tapping the icon reports the
 * row's adapter position to the OnDelClickListener and then redraws this list. Nothing is removed
 * here: the owner decides whether and when the city goes away, for example after a confirmation
 * dialog.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceAreaCityBean;

import java.util.List;

public class SeledctedCitysChildsAdapter extends BaseQuickAdapter {
    /**
     * The icon handler calls this without a null check, so it has to be set before the list can be
     * tapped.
     */
    private OnDelClickListener delClickListener = null;

    public SeledctedCitysChildsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertChild(holder, (ServiceAreaCityBean) object);
    }


    //设置删除事件
    public void setOnDelClickListener(OnDelClickListener listener) {
        this.delClickListener = listener;
    }

    //删除事件接口
    public interface OnDelClickListener {
        void onDelete(int position);
    }

    //子视图绑定数据
    protected void convertChild(final BaseViewHolder holder, ServiceAreaCityBean bean) {
        //设置名称
        holder.setText(R.id.tv_item_selected_item_name, bean.getName());
        ImageView ivDel = holder.getView(R.id.iv_item_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after earlier rows have shifted.
                delClickListener.onDelete(holder.getAdapterPosition());
                // Runs as soon as the callback returns. If the callback only opens a dialog, the
                // data has not changed yet at this point.
                notifyDataSetChanged();
            }
        });
    }
}
