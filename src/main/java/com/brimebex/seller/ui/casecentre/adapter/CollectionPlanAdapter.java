/*
 * Renders a collection plan as numbered instalments, each with a due date or placeholder, an
 * amount text and edit and delete icons. Rows without a receivables date show a fixed label and
 * hide both icons.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CollectionPlanDetailBean;

import java.util.List;

public class CollectionPlanAdapter extends BaseQuickAdapter<CollectionPlanDetailBean.DetailsBean, BaseViewHolder> {

    public CollectionPlanAdapter(@Nullable List data) {
        super(R.layout.item_collection_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionPlanDetailBean.DetailsBean item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, CollectionPlanDetailBean.DetailsBean bean) {

        // Numbered from layout position, so the first row reads "1期"; numbers follow the row's
        // place in the list, not any field of the bean.
        helper.setText(R.id.tv_item_collection_plan_num, (helper.getLayoutPosition() + 1) + "期");

        String dateText = bean.getReceivablesDate();
        // Both branches set visibility because rows are reused, and a row that once hid its icons
        // would otherwise keep them hidden.
        if (dateText == null || dateText.isEmpty()) {
            dateText = "执行节点";
            helper.setVisible(R.id.iv_item_collection_plan_edit, false);
            helper.setVisible(R.id.iv_item_collection_plan_del, false);
        } else {
            helper.setVisible(R.id.iv_item_collection_plan_edit, true);
            helper.setVisible(R.id.iv_item_collection_plan_del, true);
        }
        helper.setText(R.id.tv_item_collection_plan_date, dateText);

        String rate = bean.getRatio();
        // An empty ratio shows nothing, a ratio of "0" shows the fixed fee, and any other ratio
        // shows a formula, e.g. ratio "5" gives "标的额×5%".
        helper.setText(R.id.tv_item_collection_plan_price, rate.isEmpty()? "" : (rate.equals("0") ? bean.getFee() : "标的额×" + rate + "%"));

        // Listeners are registered for every row, but hidden icons in rows without a date cannot
        // be tapped.
        helper.addOnClickListener(R.id.iv_item_collection_plan_del);
        helper.addOnClickListener(R.id.iv_item_collection_plan_edit);

    }
}
