/*
 * Binds an asset record row: the time, a title and a type tag chosen by flags, a fee that may be
 * signed and coloured, and an optional checkbox. The flags are read on each bind, so the setters
 * affect rows only when they are bound again. showStatus is applied after showTypeName, so when it
 * is on it overrides the title and clears the type tag whatever showTypeName says. Items must be
 * RecordAssetPageListBean.ListBean, because convert casts every item to that type.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.RecordAssetPageListBean;
import com.brimebex.seller.util.StringUtils;

import java.util.List;

public class AssetRecordListAdapter extends BaseQuickAdapter{

    /**
     * Defaults: a fee-name title with a bracketed type tag, the signed money format, no status
     * title, and a hidden checkbox.
     */
    private boolean showTypeName=false;
    private boolean showMoney=true;
    private boolean showStatus=false;
    private boolean showCheckbox=false;

    public AssetRecordListAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_asset_record, data);
    }

    /**
     * Does not refresh the list; rows already on screen change only after the adapter rebinds
     * them.
     */
    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowTypeName(boolean showTypeName) {
        this.showTypeName = showTypeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecordAssetPageListBean.ListBean bean= (RecordAssetPageListBean.ListBean) item;
        bindRecord(helper,bean);
    }

    protected void bindRecord(BaseViewHolder helper,RecordAssetPageListBean.ListBean bean){
        helper.setText(R.id.tv_item_asset_record_time,bean.getCreateDate());
        if (showTypeName){
            helper.setText(R.id.tv_item_asset_record_title,bean.getTypeName());
            helper.setText(R.id.tv_item_asset_record_type,"");
        }else {
            helper.setText(R.id.tv_item_asset_record_title,bean.getFeeName());
            helper.setText(R.id.tv_item_asset_record_type,"【"+bean.getTypeName()+"】");
        }
        if (showStatus){
            helper.setText(R.id.tv_item_asset_record_title,bean.getStatusName());
            helper.setText(R.id.tv_item_asset_record_type,"");
            // Only status "3" or "4" gets the text_color_FF6666 title; every other status,
            // including an empty one, gets text_color_212121. The status must not be null, since
            // equals is called on it.
            if (bean.getStatus().equals("4")||bean.getStatus().equals("3")){
                helper.setTextColor(R.id.tv_item_asset_record_title,mContext.getResources().getColor(R.color.text_color_FF6666));
            }else {
                helper.setTextColor(R.id.tv_item_asset_record_title,mContext.getResources().getColor(R.color.text_color_212121));
            }
        }
        if (showMoney){
            // The fee is parsed as a double: a value above zero gets a "+" prefix and its own
            // colour, while zero or a negative value is shown plain. If parsing fails, the
            // money view is cleared and set to the plain colour for this row.
            try {
                if (Double.valueOf(bean.getFee())>0){
                    helper.setTextColor(R.id.tv_item_asset_record_money,mContext.getResources().getColor(R.color.text_color_FF6600));
                    // A trailing space is added after the formatted amount in both branches.
                    helper.setText(R.id.tv_item_asset_record_money, "+"+StringUtils.formatAmount(bean.getFee())+" ");
                }else {
                    helper.setTextColor(R.id.tv_item_asset_record_money,mContext.getResources().getColor(R.color.text_color_212121));
                    helper.setText(R.id.tv_item_asset_record_money, StringUtils.formatAmount(bean.getFee())+" ");
                }
            }catch (Exception e){
                helper.setTextColor(R.id.tv_item_asset_record_money,mContext.getResources().getColor(R.color.text_color_212121));
                helper.setText(R.id.tv_item_asset_record_money,"");
            }
        }else {
            // With showMoney off there is no parse, sign or colour choice: the fee is always plain
            // coloured with a "¥" prefix, and no exception handler surrounds the formatting.
            helper.setTextColor(R.id.tv_item_asset_record_money,mContext.getResources().getColor(R.color.text_color_212121));
            helper.setText(R.id.tv_item_asset_record_money,"¥"+StringUtils.formatAmount(bean.getFee()));
        }
        CheckBox cb=helper.getView(R.id.cb_item_asset_record_ischeck);
        // When shown, the checkbox only mirrors the bean's checked flag; no listener is attached
        // here, so a change must be stored in the bean and the row rebound.
        if (showCheckbox){
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(bean.isChecked());
        }else cb.setVisibility(View.GONE);
    }
}
