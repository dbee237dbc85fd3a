/*
 * Binds extra input-menu entries in a list: for each row, convert passes the item to convertMenu,
 * which sets the row icon and the label from the item's name.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ViewMsgCountBean;

import java.util.List;

public class IMInputMenuExtendsAdapter extends BaseQuickAdapter<ViewMsgCountBean, BaseViewHolder> {
    public IMInputMenuExtendsAdapter(int layoutResId, @Nullable List<ViewMsgCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ViewMsgCountBean item) {
        convertMenu(helper,item);
    }

    /**
     * getPic is passed to setImageResource as a drawable resource id, so it has to name a resource
     * bundled in the app, not a path or URL.
     */
    protected void convertMenu(BaseViewHolder holder,final ViewMsgCountBean item)
    {
        holder.setImageResource(R.id.iv_logo, item.getPic());
        holder.setText(R.id.tv_content, item.getName());
    }
}
