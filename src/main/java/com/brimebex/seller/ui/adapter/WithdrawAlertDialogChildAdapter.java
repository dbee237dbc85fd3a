/*
 * Lists the text lines of one withdrawal notice section. When showStepNum is set, each line gets a
 * step label built from its position; otherwise the label view is hidden.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;

import java.util.List;

public class WithdrawAlertDialogChildAdapter extends BaseQuickAdapter {
    /**
     * false by default, so lines have no step labels unless the owner turns them on.
     */
    private boolean showStepNum = false;

    public WithdrawAlertDialogChildAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_withdraw_dialog_alert_child, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertStep(holder, (String) object);
    }

    //设置是否用数字序号
    public void setShowStepNum(boolean showStepNum) {
        // Read at bind time with no refresh, so it has to be set before the list is bound.
        this.showStepNum = showStepNum;
    }

    //分步骤提示
    protected void convertStep(BaseViewHolder holder, String content) {
        TextView tvNum = holder.getView(R.id.tv_item_withdraw_dialog_alert_child_num);

        if (showStepNum) {
            tvNum.setVisibility(View.VISIBLE);
            // Positions start at 0, so the first line shows 0 + 1, giving "第1步：".
            tvNum.setText("第" + (holder.getAdapterPosition() + 1) + "步：");
        } else {
            tvNum.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_item_withdraw_dialog_alert_child_content, content);
    }
}
