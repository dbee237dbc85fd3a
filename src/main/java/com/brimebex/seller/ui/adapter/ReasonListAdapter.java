/*
 * Binds the list of order-close reasons, each a name and a checkbox, and reports checkbox changes
 * to an OnReasonCheckedListener with the row's adapter position and new state. Every bind reads
 * the checked state from the bean, so a change is kept after rebinding only if it is written back
 * into the bean.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;

import java.util.List;

public class ReasonListAdapter extends BaseQuickAdapter<CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean,BaseViewHolder> {

    private OnReasonCheckedListener listener = null;

    public interface  OnReasonCheckedListener{
        void onReasonChecked(int position,boolean isCheck);
    }

    /**
     * Must be set before the user can toggle a checkbox, because the change handler calls it
     * without checking it.
     */
    public void setOnCItemClickListener(OnReasonCheckedListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean item) {
        convertReason(helper,item);
    }

    public ReasonListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertReason(final BaseViewHolder holder,
                                 CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean bean){
        holder.setText(R.id.tv_item_popu_reason,bean.getName());
        final CheckBox isCheck = holder.getView(R.id.cb_item_popu_reason);
        // Clearing the listener before setChecked keeps the bind from firing a callback, including
        // through the listener left behind by the row this holder showed before.
        isCheck.setOnCheckedChangeListener(null);
        // An isDefault of 1 takes precedence over isChecked, so a default reason is drawn checked
        // on every bind even when its isChecked flag is false.
        if (bean.getIsDefault() == 1 || bean.isChecked()){
            isCheck.setChecked(true);
        }else {
            isCheck.setChecked(false);
        }
        isCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onReasonChecked(holder.getAdapterPosition(),isChecked);
            }
        });
    }
}
