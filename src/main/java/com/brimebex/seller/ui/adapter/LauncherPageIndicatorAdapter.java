/*
 * Draws launcher page indicator dots: each Boolean in the list is one page, and convertIndicator
 * checks that row's radio button when the value is true.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;

import java.util.List;

public class LauncherPageIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {
    public LauncherPageIndicatorAdapter(int layoutResId, @Nullable List<Boolean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        convertIndicator(helper,item);
    }

    protected void convertIndicator(BaseViewHolder holder, Boolean item)
    {
        RadioButton radioButton = (RadioButton) holder.getView(R.id.iv_item_indicator);
        // For a list of [false, true, false] only the second dot is checked; showing another page
        // means changing the list values and rebinding.
        radioButton.setChecked(item);
    }
}
