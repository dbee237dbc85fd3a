/*
 * Shows message categories with icon, name and unread badge; convertType decides from the item's
 * message count whether the badge appears and what text it carries.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ViewMsgCountBean;

import java.util.List;

public class MessageTypeAdapter extends BaseQuickAdapter<ViewMsgCountBean, BaseViewHolder> {
    public MessageTypeAdapter(int layoutResId, @Nullable List<ViewMsgCountBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ViewMsgCountBean item) {
        convertType(helper,item);
    }

    protected void convertType(BaseViewHolder holder,ViewMsgCountBean item)
    {
        holder.setImageResource(R.id.iv_logo,item.getPic());
        holder.setText(R.id.tv_content,item.getName());

        // Zero or negative counts hide the badge; otherwise it is made visible again explicitly,
        // since a recycled row may have hidden it.
        if(item.getMsgcount() <=0) holder.setVisible(R.id.tv_msg_count,false);
        else {
            holder.setVisible(R.id.tv_msg_count,true);
            // Counts above 999 collapse to "...", so 999 shows as "999" while 1000 shows "...".
            if(item.getMsgcount() > 999)
                holder.setText(R.id.tv_msg_count,"...");
            else
                holder.setText(R.id.tv_msg_count,item.getMsgcount()+"");
        }
    }
}
