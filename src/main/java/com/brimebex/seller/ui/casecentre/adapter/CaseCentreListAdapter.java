/*
 * Binds case list entries to the case row layout: acceptance date, case type name, case number,
 * and a multi-line summary of contract code, client with phone, trial lawyer and court. Taps on
 * the whole row are reported through the adapter's child-click listener.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CaseCentreListBean;

import java.util.List;

public class CaseCentreListAdapter extends BaseQuickAdapter<CaseCentreListBean, BaseViewHolder> {

    /**
     * The list is raw, so the caller must pass CaseCentreListBean items or convert will fail with
     * a cast error.
     */
    public CaseCentreListAdapter(@Nullable List data) {
        super(R.layout.item_case_centre, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CaseCentreListBean item) {

        fillItem(helper, item);

    }

    protected void fillItem(BaseViewHolder helper, CaseCentreListBean bean) {

        helper.addOnClickListener(R.id.layout_item_case_centre);
        helper.setText(R.id.tv_item_case_centre_date, "案件受理时间：" + bean.getAcceptDate());
        helper.setText(R.id.tv_item_case_centre_description, bean.getCaseTypeName());
        helper.setText(R.id.tv_item_case_centre_description2, bean.getCaseNum());
        // Four lines joined with newlines; a null getter value is printed as the text "null" by
        // string concatenation.
        helper.setText(R.id.tv_item_case_centre_content, "合同编号：" + bean.getCaseContractCode() +
                "\n委托人：" + bean.getClient() + "  " + bean.getMobile() +
                "\n出庭律师：" + bean.getLawyer() +
                "\n受理法院：" + bean.getCourt());

    }
}
