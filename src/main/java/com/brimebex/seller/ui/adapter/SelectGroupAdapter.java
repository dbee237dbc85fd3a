/*
 * Binds groups for selection, each with a name, a product-count text and a checkbox that mirrors
 * the bean's isChecked flag. Checkbox changes go to an OnGroupCheckedListener with the row's
 * adapter position and new state; the bean is not updated here.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.GroupListBean;

import java.util.List;

public class SelectGroupAdapter extends BaseQuickAdapter<GroupListBean.ListBean,BaseViewHolder> {

    private OnGroupCheckedListener listener = null;

    public interface  OnGroupCheckedListener{
        void onGroupChecked(int position,boolean isCheck);
    }

    /**
     * Must be set before the user can toggle a checkbox, because the change handler calls it
     * without checking it.
     */
    public void setOnCItemClickListener(OnGroupCheckedListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.ListBean item) {
        convertGroup(helper,item);
    }

    public SelectGroupAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertGroup(final BaseViewHolder holder, GroupListBean.ListBean bean){
        holder.setText(R.id.tv_item_mg_name,bean.getName());
        // The count text puts two spaces after the label, so a product amount of 12 gives "商品数
        // 12件".
        holder.setText(R.id.tv_item_mg_content,"商品数  "+ bean.getProductAmount() + "件");
        final CheckBox isCheck = holder.getView(R.id.cb_item_mg_ischeck);
        // Clearing the listener before setChecked keeps the bind from firing a callback, including
        // through the listener a recycled holder still carries from its previous row.
        isCheck.setOnCheckedChangeListener(null);
        isCheck.setChecked(bean.isChecked());
        isCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onGroupChecked(holder.getAdapterPosition(),isChecked);
            }
        });
    }
}
