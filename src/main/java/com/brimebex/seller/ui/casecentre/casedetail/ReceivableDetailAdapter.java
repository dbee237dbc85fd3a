/*
 * Shows the receivables of a reimbursement as list rows of sequence name, date and fee. The base
 * adapter calls convert per item, and convert delegates to the overridable convertReceivable,
 * which writes the three fields into the row layout given to the constructor.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ReimburseDetailBean;

import java.util.List;

public class ReceivableDetailAdapter extends BaseQuickAdapter<ReimburseDetailBean.Receivables, BaseViewHolder> {
    public ReceivableDetailAdapter(int layoutResId, @Nullable List<ReimburseDetailBean.Receivables> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReimburseDetailBean.Receivables receivables) {
        convertReceivable(baseViewHolder, receivables);
    }

    protected void convertReceivable(BaseViewHolder baseViewHolder, ReimburseDetailBean.Receivables receivables) {
        baseViewHolder.setText(R.id.tv_seq_name, receivables.getSeqName());
        // TextUtils.isEmpty is true for both null and the empty string, so a receivable with no
        // date shows a fixed label in the time column instead; any non-empty date string is shown
        // unchanged.
        baseViewHolder.setText(R.id.tv_receivables_time, TextUtils.isEmpty(receivables.getReceivablesDate()) ? "执行节点" : receivables.getReceivablesDate());
        baseViewHolder.setText(R.id.tv_fee, receivables.getFee());
    }
}
