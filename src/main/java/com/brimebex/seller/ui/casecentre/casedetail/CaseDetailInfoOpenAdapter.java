/*
 * Turns the open-session list of a case into list rows. The base adapter calls convert for each
 * position, and convert passes the item to convertOpenDetail, which a subclass can override. That
 * method writes seven fields of the item into text views of the row layout given to the
 * constructor.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CaseDetailInfoBean;

import java.util.List;

public class CaseDetailInfoOpenAdapter extends BaseQuickAdapter<CaseDetailInfoBean.OpenDetails, BaseViewHolder> {
    public CaseDetailInfoOpenAdapter(int layoutResId, @Nullable List<CaseDetailInfoBean.OpenDetails> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaseDetailInfoBean.OpenDetails openDetails) {
        convertOpenDetail(baseViewHolder, openDetails);
    }

    /**
     * A null item is skipped, so a recycled row keeps whatever text it showed for its previous
     * item.
     */
    protected void convertOpenDetail(BaseViewHolder baseViewHolder, CaseDetailInfoBean.OpenDetails openDetails) {
        if (openDetails != null) {
            baseViewHolder.setText(R.id.tv_numoftimes, openDetails.getNumOfTimes());
            baseViewHolder.setText(R.id.tv_arrive_date, openDetails.getArriveDate());
            baseViewHolder.setText(R.id.tv_open_court, openDetails.getCourt());
            baseViewHolder.setText(R.id.tv_open_lawyer, openDetails.getLawyer());
            baseViewHolder.setText(R.id.tv_open_result, openDetails.getResult());
            baseViewHolder.setText(R.id.tv_open_remark, openDetails.getOpenRemark());
            baseViewHolder.setText(R.id.tv_result_remark, openDetails.getResultRemark());
        }
    }
}
