/*
 * Binds selectable services, each with a title, either a price or a negotiable label, and a
 * checkbox whose state comes from the bean. Checkbox changes go to an OnServiceCheckedListener
 * with the row's adapter position and new state, so whatever receives them has to write the state
 * back into the bean if a rebind is to keep it.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.SelectServiceBean;

import java.util.List;

public class SelectServiceAdapter extends BaseQuickAdapter<SelectServiceBean.ListBean,BaseViewHolder> {
    private OnServiceCheckedListener listener = null;

    public interface  OnServiceCheckedListener{
        void onServiceChecked(int position,boolean isCheck);
    }

    /**
     * Must be set before the user can toggle a checkbox, because the change handler calls it
     * without checking it.
     */
    public void setOnCItemClickListener(OnServiceCheckedListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectServiceBean.ListBean item) {
        convertSelectService(helper,item);
    }

    public SelectServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertSelectService(final BaseViewHolder holder, SelectServiceBean.ListBean bean){
        holder.setText(R.id.tv_item_ss_name,bean.getTitle());
        // getInterview must be non-null; "1" shows the 面议 label in place of a price, and any other
        // value shows ¥ followed by the price, so a price of 99 gives "¥99".
        if (bean.getInterview().equals("1")){
            holder.setText(R.id.tv_item_ss_price,"面议");
        }else {
            holder.setText(R.id.tv_item_ss_price,"¥"+bean.getPrice());
        }
        final CheckBox isCheck = holder.getView(R.id.cb_item_ss_ischeck);
        // The old listener is cleared and the state is set before the new listener is attached,
        // so binding does not report a change through either listener.
        isCheck.setOnCheckedChangeListener(null);
        isCheck.setChecked(bean.isChecked());
        isCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is read when the change happens, so a recycled holder reports
                // the row it currently shows.
                listener.onServiceChecked(holder.getAdapterPosition(),isChecked);
            }
        });
    }
}
