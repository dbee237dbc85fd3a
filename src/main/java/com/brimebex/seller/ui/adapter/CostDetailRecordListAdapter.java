/*
 * Shows fee detail records in the asset record row layout: bindRecord hides that layout's checkbox
 * and fills in the fee type name, the creation date and the formatted fee amount.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.model.CostDetailRecordBean;

import java.util.List;

public class CostDetailRecordListAdapter extends BaseQuickAdapter<CostDetailRecordBean.FeeDetailBean,BaseViewHolder> {

    public CostDetailRecordListAdapter( @Nullable List<CostDetailRecordBean.FeeDetailBean> data) {
        super(R.layout.recyclerview_item_asset_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailRecordBean.FeeDetailBean item) {
        bindRecord(helper,item);
    }

    /**
     * 给各个控件填充内容
     *
     * @param holder
     * @param bean
     */
    protected void bindRecord(final BaseViewHolder holder, CostDetailRecordBean.FeeDetailBean bean) {

        CheckBox box = holder.getView(R.id.cb_item_asset_record_ischeck);
        // Fee rows have no use for the layout's selection checkbox, so it is hidden on every bind.
        box.setVisibility(View.GONE);

        holder.setText(R.id.tv_item_asset_record_title, bean.getFeeTypeName());
        holder.setText(R.id.tv_item_asset_record_time, bean.getCreateDate());
        // The amount is prefixed with ¥ and followed by a trailing space, while the number
        // formatting itself is left to StringUtils.formatAmount.
        holder.setText(R.id.tv_item_asset_record_money, "¥"+ StringUtils.formatAmount(bean.getFee())+" ");

    }

}
