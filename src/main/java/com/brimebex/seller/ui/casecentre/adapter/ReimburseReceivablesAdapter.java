/*
 * Lists the receivable instalments of a reimbursement detail, one row per
 * ReimburseDetailBean.Receivables, showing a period number, a due date and a fee.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ReimburseDetailBean;

import java.util.List;

public class ReimburseReceivablesAdapter extends BaseQuickAdapter<ReimburseDetailBean.Receivables, BaseViewHolder> {

    /**
     * Takes a raw List, hence the unchecked suppression; convert receives each element typed as
     * Receivables.
     */
    @SuppressWarnings("unchecked")
    public ReimburseReceivablesAdapter(@Nullable List data) {
        super(R.layout.item_reimburse_receivables, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReimburseDetailBean.Receivables item) {
        bindReceivablesItem(helper, item);
    }

    protected void bindReceivablesItem(BaseViewHolder helper, ReimburseDetailBean.Receivables item) {

        // The period number is the row's layout position plus one, so the first row reads 1期 and
        // the third 3期.
        int position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_item_reimburse_receivables_num, ((position) + "期"));

        String date = item.getReceivablesDate();
        // A null or empty date shows the fixed 执行节点 label instead.
        helper.setText(R.id.tv_item_reimburse_receivables_date, date == null || date.isEmpty() ? "执行节点" : date);

        helper.setText(R.id.tv_item_reimburse_receivables_price, item.getFee());
    }
}
