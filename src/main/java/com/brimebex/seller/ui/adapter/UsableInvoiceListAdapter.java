/*
 * Binds record rows: the date, the fee type name, the amount and an optional checkbox. Two flags,
 * read at bind time, choose the display. showSign picks between sign-based colouring and a plain
 * "¥" amount, and editable shows the checkbox with the bean's checked flag. The setters do not
 * refresh the list, so a change shows only on rows bound after it.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.model.RecordAssetPageListBean;

import java.util.List;

public class UsableInvoiceListAdapter extends BaseQuickAdapter {

    /**
     * true by default, so rows get sign colouring unless setShowSign(false) is called.
     */
    private boolean showSign = true;
    /**
     * false by default, so the checkbox stays hidden until setEditable(true).
     */
    private boolean editable = false;

    public UsableInvoiceListAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_asset_record, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertRecord(holder, (RecordAssetPageListBean.ListBean) object);
    }

    //设置是否显示正负号
    public void setShowSign(boolean showSign) {
        this.showSign = showSign;
    }

    //是否可以编辑
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    //绑定数据
    protected void convertRecord(BaseViewHolder holder, RecordAssetPageListBean.ListBean bean) {
        //设置时间
        holder.setText(R.id.tv_item_asset_record_time, bean.getCreateDate());
        //设置标题
        holder.setText(R.id.tv_item_asset_record_title, bean.getInvoiceFeeTypeName());
        //设置金额
        if (showSign) {
            try {
                // Parses the fee to choose the branch. For fee "12.5" the row shows "+" followed
                // by the formatted amount and a space, in the highlight colour. Zero or a negative
                // fee gets no added sign and the dark colour.
                Double money = Double.valueOf(bean.getFee());
                if (money > 0) {
                    holder.setTextColor(R.id.tv_item_asset_record_money, mContext.getResources().getColor(R.color.text_color_FF6600));
                    holder.setText(R.id.tv_item_asset_record_money, "+" + StringUtils.formatAmount(bean.getFee()) + " ");
                } else {
                    holder.setTextColor(R.id.tv_item_asset_record_money, mContext.getResources().getColor(R.color.text_color_212121));
                    holder.setText(R.id.tv_item_asset_record_money, StringUtils.formatAmount(bean.getFee()) + " ");
                }
            } catch (Exception e) {//不处理异常
            }
        } else {
            // Without signs, every amount gets the same dark colour and a "¥" prefix, with no
            // trailing space.
            holder.setTextColor(R.id.tv_item_asset_record_money, mContext.getResources().getColor(R.color.text_color_212121));
            holder.setText(R.id.tv_item_asset_record_money, "¥" + StringUtils.formatAmount(bean.getFee()));
        }

        //是否可编辑
        CheckBox checkBox = holder.getView(R.id.cb_item_asset_record_ischeck);
        // The checked state is read from the bean only while the box is visible.
        if (editable) {
            checkBox.setVisibility(View.VISIBLE);
            //读取是否选中
            checkBox.setChecked(bean.isChecked());
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
