/*
 * Fills invoice request records into a record row layout: convert hands each item to
 * convertRecord, which hides the row's checkbox and writes the type name, status, creation date
 * and formatted fee into the row's text views.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.InvoiceRecordListBean;
import com.brimebex.seller.util.StringUtils;

import java.util.List;

public class InvoiceRecordListAdapter extends BaseQuickAdapter<InvoiceRecordListBean.ListBean, BaseViewHolder>{
    public InvoiceRecordListAdapter(@Nullable List<InvoiceRecordListBean.ListBean> data) {
        super(R.layout.recyclerview_item_asset_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceRecordListBean.ListBean item) {
        convertRecord(helper,item);

    }

    protected void convertRecord(BaseViewHolder holder,final InvoiceRecordListBean.ListBean item)
    {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_asset_record_ischeck);
        // The checkbox is hidden on every bind, so this list never offers selection.
        checkBox.setVisibility(View.GONE);
        holder.setText(R.id.tv_item_asset_record_title,item.getInvoiceTypeName());
        // The status name goes into the view whose id mentions money, while the fee is written
        // into the type view below.
        holder.setText(R.id.tv_item_asset_record_money,item.getStatusName());
        holder.setText(R.id.tv_item_asset_record_time,item.getCreateDate());
        // The color is set on each bind rather than left to the layout's default.
        holder.setTextColor(R.id.tv_item_asset_record_type,mContext.getResources().getColor(R.color.text_color_212121));
        // The fee passes through StringUtils.formatAmount, then gets a ¥ prefix and a trailing
        // space.
        holder.setText(R.id.tv_item_asset_record_type,"¥"+ StringUtils.formatAmount(item.getInvoiceFee())+" ");

    }
}
