/*
 * Lists the services of a group with a title, a price text and a checkbox that shows only when the
 * bean's isVisibility flag is set. Checkbox toggles are passed with the row position to the
 * GroupServiceCheckedListener set through setOnCItemClickListener; the bean's own flag is left for
 * the listener to update.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.GroupServiceBean;

import java.util.List;

public class GroupServiceAdapter extends BaseQuickAdapter<GroupServiceBean.ListBean,BaseViewHolder> {

    private GroupServiceCheckedListener serviceCheckedListener = null;

    public GroupServiceAdapter(int layoutResId, @Nullable List<GroupServiceBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupServiceBean.ListBean item) {
        bindService(helper,item);
    }

    public void setOnCItemClickListener(GroupServiceAdapter.GroupServiceCheckedListener listener){
        this.serviceCheckedListener=listener;
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindService(final BaseViewHolder holder,final GroupServiceBean.ListBean bean){

        holder.setText(R.id.tv_item_warehouse_name, bean.getTitle());
        // getInterview must be non-null because equals is called on it. "1" shows "面议", and any
        // other value shows ¥ plus the price as given, for example "¥99" for a price of 99.
        if(bean.getInterview().equals("1")){
            holder.setText(R.id.tv_item_warehouse_price, "面议");
        }else{
            holder.setText(R.id.tv_item_warehouse_price,"¥"+bean.getPrice());
        }


        //左侧按钮
        final CheckBox checkBox = holder.getView(R.id.cb_item_warehouse_ischeck);
        // Detached before restoring the state, so binding a recycled row does not report a change
        // for its previous item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked());

        if(bean.isVisibility()){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }

        // Added last, so it reacts to later changes rather than to the bind.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                serviceCheckedListener.onItemChecked(holder.getAdapterPosition(),b);
            }
        });


    }

    public interface GroupServiceCheckedListener{
        void onItemChecked(int position, boolean isCheck);
    }

}
