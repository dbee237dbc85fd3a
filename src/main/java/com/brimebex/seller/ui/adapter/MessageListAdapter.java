/*
 * Lists pushed messages: each row shows title, Android content text and push date, an unread
 * marker, and a check button whose taps go to the OnMessageClickListener set through
 * setOnCItemClickListener.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.MesssageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MesssageListBean.ListBean, BaseViewHolder> {
    public MessageListAdapter(int layoutResId, @Nullable List<MesssageListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The click handler calls it directly, so setOnCItemClickListener has to run before any check
     * button can be tapped.
     */
    private OnMessageClickListener clickListener = null;

    public void setOnCItemClickListener(OnMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MesssageListBean.ListBean item) {
        convertMessage(helper,item);
    }

    protected void convertMessage(final BaseViewHolder holder,final MesssageListBean.ListBean item)
    {
        holder.setText(R.id.tv_item_msglist_title,item.getTitle());
        holder.setText(R.id.tv_item_msglist_content,item.getAndroidContent());
        holder.setText(R.id.tv_item_msglist_time,item.getPushDate());
        TextView checkBtn = (TextView) holder.getView(R.id.tvbtn_item_msglist_check);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows inserts and removals made after
                // the row was bound.
                clickListener.onCheckClick(holder.getAdapterPosition());
            }
        });
        ImageView isRead = (ImageView) holder.getView(R.id.civ_item_msglist_isread);
        // Only an isReaded value of exactly 1 hides the marker; 0 or any other value shows it, and
        // both branches set visibility so a recycled row never keeps the previous row's state.
        if(item.getIsReaded() == 1) isRead.setVisibility(View.GONE);
        else isRead.setVisibility(View.VISIBLE);
    }


    public interface OnMessageClickListener
    {
        void onCheckClick(int position);
    }
}
