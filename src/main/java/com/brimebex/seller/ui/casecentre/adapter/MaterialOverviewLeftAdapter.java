/*
 * Renders the left-hand category list of the material overview, marking the selected row by
 * disabling its text view. Selection starts at row 0 and is moved with setSelectedPosition.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;

import java.util.List;

public class MaterialOverviewLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public MaterialOverviewLeftAdapter(@Nullable List data) {
        super(R.layout.item_material_overview_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, String bean) {

        TextView textView = (TextView) helper.getView(R.id.tv_item_material_overview_left);
        // Example: with selectedPosition 2, row 2 is disabled and all others are enabled, so the
        // disabled state is what marks the selection.
        textView.setEnabled(selectedPosition != helper.getLayoutPosition());
        textView.setText(bean);
        helper.addOnClickListener(R.id.tv_item_material_overview_left);

    }

    /**
     * Only stores the index; the caller must notify the adapter afterwards for rows to be redrawn
     * with the new state.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
