/*
 * Lists the parties of a plaint for editing, with partyType, fixed at construction, choosing the
 * row background and the name prefix. Type 1 gives the plaintiff background and "原告：", type 2 the
 * defendant background and "被告："; a tap anywhere on the row is reported through the child-click
 * listener.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.PlaintDetailBean;

import java.util.List;

public class EditPlaintAdapter extends BaseQuickAdapter<PlaintDetailBean.ListBean, BaseViewHolder> {

    /**
     * Set once by the constructor; only 1 and 2 change how rows are drawn.
     */
    private int partyType;
    public EditPlaintAdapter(@Nullable List<PlaintDetailBean.ListBean> data, int type) {
        super(R.layout.item_edit_plaint, data);
        partyType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaintDetailBean.ListBean item) {

        fillItem(helper, item);

    }

    protected void fillItem(BaseViewHolder helper, PlaintDetailBean.ListBean bean) {

        ConstraintLayout layout = (ConstraintLayout) helper.getView(R.id.layout_item_edit_plaint);
        // Any other type leaves the background and name text as the layout or an earlier binding
        // left them.
        if (partyType == 1) {
            layout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_edit_plaint_accuser));
            helper.setText(R.id.tv_item_edit_plaint_name, "原告：" + bean.getName());
        } else if (partyType == 2) {
            layout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_edit_plaint_defendant));
            helper.setText(R.id.tv_item_edit_plaint_name, "被告：" + bean.getName());
        }

        helper.addOnClickListener(R.id.layout_item_edit_plaint);
    }
}
