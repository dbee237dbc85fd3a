/*
 * Shows cities, each with a checkbox. A tap anywhere on the row flips the box and reports the row
 * position and the new checked state to the OnItemCheckClickListener. The bean's checked flag sets
 * the box only when the row is bound. This adapter does not write the flag back, so the listener
 * has to update the bean if the state should survive a rebind.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceAreaCityBean;

import java.util.List;

public class ServiceAreaCityAdapter extends BaseQuickAdapter {
    /**
     * The row handler calls this without a null check, so it has to be set before a row can be
     * tapped.
     */
    private ServiceAreaCityAdapter.OnItemCheckClickListener checkListener = null;

    public ServiceAreaCityAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertCity(holder, (ServiceAreaCityBean) object);
    }


    //设置选择事件
    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.checkListener = listener;
    }

    //选择事件接口
    public interface OnItemCheckClickListener {
        void onItemCheck(int position, boolean isCheck);
    }

    //绘制城市
    protected void convertCity(final BaseViewHolder holder, ServiceAreaCityBean bean) {
        //设置名称
        holder.setText(R.id.tv_item_servicearea_name, bean.getName());

        final CheckBox checkBox = holder.getView(R.id.cb_item_servicearea);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变视图状态
                checkBox.setChecked(!checkBox.isChecked());
                //调用 选择点击事件
                checkListener.onItemCheck(holder.getAdapterPosition(), checkBox.isChecked());
            }
        });
        // Set on every bind from the bean, so a recycled row does not keep the tick of the city it
        // showed before.
        checkBox.setChecked(bean.isChecked());
    }
}
