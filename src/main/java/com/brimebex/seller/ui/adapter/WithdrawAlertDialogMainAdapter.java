/*
 * Shows each protocol item of the withdrawal data as a title above a nested list of its content
 * lines, and builds a new child adapter on every bind. Only the section at position 1 gets
 * numbered steps. Position 0 is set to none, and later sections keep the child adapter's default
 * of none.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.WithdrawApplyInitBean;

import java.util.List;

public class WithdrawAlertDialogMainAdapter extends BaseQuickAdapter {
    /**
     * Holds only the child adapter of the most recently bound row; each bind replaces it.
     */
    private WithdrawAlertDialogChildAdapter childAdapter;

    public WithdrawAlertDialogMainAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_withdraw_dialog_alert_main, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertGroup(holder, (WithdrawApplyInitBean.ProtocolBean.ItemsBean) object);

    }

    //对应一行主视图
    protected void convertGroup(BaseViewHolder holder, WithdrawApplyInitBean.ProtocolBean.ItemsBean bean) {
        //一行儿子视图
        RecyclerView rlvChilds = holder.getView(R.id.rlv_item_withdraw_dialog_alert_main_items);
        //绑定标题
        holder.setText(R.id.tv_item_withdraw_dialog_alert_main_title, bean.getTitle());

        childAdapter = new WithdrawAlertDialogChildAdapter(bean.getContents());
        // Position 0 gives false and position 1 gives true. Position 2 or later makes no call, so
        // it keeps false. The flag is set before setAdapter so the first binding of the child rows
        // already sees it.
        if (holder.getAdapterPosition() == 0)//第一个标题不显示序号
            childAdapter.setShowStepNum(false);
        else if (holder.getAdapterPosition() == 1) //第二个标题显示序号
            childAdapter.setShowStepNum(true);
        //显示
        rlvChilds.setAdapter(childAdapter);
    }
}
