/*
 * Lays out title and content detail rows from CommonDetailBean items in a fixed row layout.
 * bindDetail fills both texts and then styles the content view in one of two modes: an attachment
 * row that looks like a tappable field and reports the bean's attachment id to the listener set
 * through setAttsItemClickListener, or a plain right-aligned row with optional color overrides.
 * The text colors of the first bound row are kept as defaults, so plain rows can return to them
 * after a recycled view was recolored.
 */
package com.brimebex.seller.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.DensityUtil2;
import com.brimebex.seller.model.CommonDetailBean;

import java.util.List;

public class CommonDetailAdapter extends BaseQuickAdapter<CommonDetailBean,BaseViewHolder> {

    /**
     * Must be set before any attachment row is tapped, because the click handler calls it
     * directly.
     */
    private AttachmentClickListener attachmentListener = null;

    /**
     * Both defaults are captured together on the first bind and reused whenever a bean supplies no
     * color of its own.
     */
    private ColorStateList defaultTitleColors = null;
    private ColorStateList defaultContentColors = null;

    public CommonDetailAdapter( @Nullable List<CommonDetailBean> data) {
        super(R.layout.recyclerview_item_common_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonDetailBean item) {
        bindDetail(helper,item);
    }

    public void setAttsItemClickListener(AttachmentClickListener listener){
        this.attachmentListener=listener;
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindDetail(final BaseViewHolder holder, final CommonDetailBean bean){

        holder.setText(R.id.tv_common_detail_content,bean.getContent());
        holder.setText(R.id.tv_common_detail_title,bean.getTitle());

        TextView title = holder.getView(R.id.tv_common_detail_title);
        TextView content = holder.getView(R.id.tv_common_detail_content);
        // The capture happens before any color override in this method, so the stored values are
        // the layout's own colors.
        if(defaultContentColors==null){
            defaultContentColors=content.getTextColors();
            defaultTitleColors=title.getTextColors();
        }

        content.setVisibility(View.VISIBLE);
        if(bean.isShowTitle()){
            title.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            title.setVisibility(View.INVISIBLE);
        }

        //初始化附件相关布局
        if(bean.isAttachment()){
            // The bean is captured at bind time, so a tap reports the attachment id of the item
            // that was bound when the listener was set.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachmentListener.onAttachmentClick(bean.getAttId());
                }
            });
            content.setBackgroundResource(R.drawable.shape_edt_2r_f5f5f5);
            content.setGravity(Gravity.START);
            content.setPadding(DensityUtil2.dipToPx(mContext,8.0F),DensityUtil2.dipToPx(mContext,2.0F),DensityUtil2.dipToPx(mContext, 8.0F), DensityUtil2.dipToPx(mContext, 2.0F));
        }else{
            // Views are recycled, so this branch clears the click listener, background, padding
            // and gravity that an attachment row may have left behind.
            content.setOnClickListener(null);
            content.setBackgroundResource(0);
            content.setPadding(0,0,0,0);
            content.setGravity(Gravity.END);
            //文字颜色
            if(bean.getContentColor()!=null){
                // The bean's color is a resource id resolved through the context's resources; null
                // falls back to the captured default.
                holder.setTextColor(R.id.tv_common_detail_content, mContext.getResources().getColor(bean.getContentColor()));
            }else{
                content.setTextColor(defaultContentColors);
            }
            if(bean.getTitleColor()!=null){
                holder.setTextColor(R.id.tv_common_detail_title, mContext.getResources().getColor(bean.getTitleColor()));
            }else{
                title.setTextColor(defaultTitleColors);
            }
        }
    }

    public interface AttachmentClickListener{
        void onAttachmentClick(int attId);
    }

}
