/*
 * Lists goods waiting to go on sale, built like the on-sale list: a per-item visibility flag
 * switches between a selection checkbox and an action menu. Checkbox changes plus opt and group
 * taps reach the OnWaitSaleActionListener with the row's adapter position. Each row also shows a
 * notice strip for items whose audit status is 1 or whose status is 0, filled with the matching
 * remark.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OnWareHouseBean;
import com.brimebex.seller.model.datadictionary.BmcOnWaitAuditStatusBean;

import java.util.List;

public class OnWaitSaleAdapter extends BaseQuickAdapter<OnWareHouseBean.ListBean, BaseViewHolder> {
    public OnWaitSaleAdapter(int layoutResId, @Nullable List<OnWareHouseBean.ListBean> data, BmcOnWaitAuditStatusBean status) {
        super(layoutResId, data);
        auditStatusBean = status;
    }
    private BmcOnWaitAuditStatusBean auditStatusBean;

    /**
     * Every handler calls it directly, so it has to be set through setOnCItemClickListener before
     * rows can be toggled or tapped.
     */
    private OnWaitSaleActionListener clickListener = null;

    public void setOnCItemClickListener(OnWaitSaleActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder waitHolder, final OnWareHouseBean.ListBean item) {
        convertWaitSale(waitHolder,item);
    }

    protected void convertWaitSale(final BaseViewHolder holder, final OnWareHouseBean.ListBean item)
    {
        holder.setText(R.id.tv_item_warehouse_name,item.getTitle());
        // As in the on-sale list, an interview value of "1" shows 面议 and any other value shows ¥
        // with the price.
        if(item.getInterview().equals("1")) holder.setText(R.id.tv_item_warehouse_price,"面议");
        else holder.setText(R.id.tv_item_warehouse_price, "¥"+item.getPrice());
        CheckBox saleCheckBox = (CheckBox) holder.getView(R.id.cb_item_warehouse_ischeck);
        LinearLayout menu = (LinearLayout) holder.getView(R.id.lly_warehouse_item_menu);
        // The previous bind's listener is detached first, so setting the stored value does not
        // report it through onCheckChanged.
        saleCheckBox.setOnCheckedChangeListener(null);
        saleCheckBox.setChecked(item.isChecked());
        // A true visibility flag means selection mode: checkbox shown, menu hidden; both are set
        // on each bind because rows are recycled.
        if(item.isVisibility())
        {
            saleCheckBox.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
        } else {
            saleCheckBox.setVisibility(View.GONE);
            menu.setVisibility(View.VISIBLE);
        }
        saleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clickListener.onCheckChanged(holder.getAdapterPosition(),b);
            }
        });
        AppCompatButton opt = (AppCompatButton) holder.getView(R.id.btn_item_warehouse_opt);
        opt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other callbacks, this one passes the tapped button view as well as
                // the position.
                clickListener.onOptClick(view,holder.getAdapterPosition());
            }
        });
        AppCompatButton group = (AppCompatButton) holder.getView(R.id.btn_item_warehouse_group);
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onGroupClick(holder.getAdapterPosition());
            }
        });

        LinearLayout authFailure = (LinearLayout) holder.getView(R.id.lly_warehouse_auth_failure);
        // Hidden first, so a recycled row from a flagged item does not keep showing the strip for
        // an unflagged one.
        authFailure.setVisibility(View.GONE);
        if(item.getAuditStatus() == 1) {
            authFailure.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_warehouse_auth_failure_msg,item.getAuditRemark());
        }
        // This check runs after the audit one, so when both apply the blocking remark replaces the
        // audit remark; an item with audit status 1 and status 0 shows getBlockingRemark.
        if(item.getStatus() == 0) {
            authFailure.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_warehouse_auth_failure_msg,item.getBlockingRemark());
        }
    }



    public interface OnWaitSaleActionListener
    {
        void onOptClick(View view,int position);
        void onGroupClick(int position);
        void onCheckChanged(int position,boolean isChecked);
    }



}
