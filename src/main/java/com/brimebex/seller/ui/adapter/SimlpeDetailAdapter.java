/*
 * Renders CommonDetailBean rows as a title followed by either plain content text or an attachment
 * label. A tap on an attachment sends the bean's attachment id to the OnAttClickListener. An
 * express row turns the content into an underlined link that opens WebGradientActivity with a
 * fixed address and the content as its title. Because rows are recycled, each branch resets what
 * the other branch may have set: the visibility of the two views, the underline, the colour and
 * the click handling. The content view's default colours are saved in its tag the first time it is
 * styled as a link, so a later plain bind can restore them.
 */
package com.brimebex.seller.ui.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CommonDetailBean;
import com.brimebex.seller.ui.web.WebGradientActivity;

import java.util.List;

public class SimlpeDetailAdapter extends BaseQuickAdapter {
    /**
     * Optional: the tap handler checks for null before calling it.
     */
    private OnAttClickListener attClickListener = null;

    public SimlpeDetailAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_common_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        convertDetail(holder, (CommonDetailBean) object);
    }

    //设置附件点击事件
    public void setAttsItemClickListener(SimlpeDetailAdapter.OnAttClickListener listener) {
        this.attClickListener = listener;
    }

    //附件点击事件接口
    public interface OnAttClickListener {
        void onAttClick(int att_id);
    }

    //绘制文本
    protected void convertDetail(BaseViewHolder holder, final CommonDetailBean detail) {

        final TextView tvContent = holder.getView(R.id.tv_common_detail_content);
        final TextView tvAtt = holder.getView(R.id.tv_common_detail_att);
        //绑定标题
        holder.setText(R.id.tv_common_detail_title, detail.getTitle());
        //绘制附件
        if (detail.isAttachment()) {
            tvAtt.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            // Background, text and colour are each applied only when the bean supplies them. When
            // one is missing, the label keeps whatever an earlier binding of this view set.
            if (detail.getBg() != null) {
                tvAtt.setBackgroundResource(detail.getBg());
            }
            if (detail.getContent() != null && !detail.getContent().equals("")) {
                tvAtt.setText(detail.getContent());
            }
            if (detail.getContentColor() != null) {
                tvAtt.setTextColor(mContext.getResources().getColor(detail.getContentColor()));
            }
        } else {
            holder.setText(R.id.tv_common_detail_content, detail.getContent());
            tvContent.setVisibility(View.VISIBLE);
            tvAtt.setVisibility(View.GONE);
        }

        // Attached on every bind, even for plain rows, so the check inside decides whether a tap
        // does anything.
        tvAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on a view bound as a plain row.
                if (!detail.isAttachment()) return;

                if (attClickListener != null)
                    attClickListener.onAttClick(detail.getAttId());
            }
        });

        //绘制快递
        if (detail.isExpress()) {
            tvContent.setPaintFlags(tvContent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Saved only the first time, so the tag holds the layout's own colours and not the
            // link colour applied just below.
            if (tvContent.getTag(R.id.tv_common_detail_content) == null) {
                tvContent.setTag(R.id.tv_common_detail_content, tvContent.getTextColors());
            }
            tvContent.setTextColor(mContext.getResources().getColor(R.color.text_color_0033FF));
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink("http://www.kuaidi100.com/", detail.getContent());
                }
            });
        } else {
            // AND NOT clears only the underline bit and leaves the other paint flags as they were.
            tvContent.setPaintFlags(tvContent.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            Object defaultColors = tvContent.getTag(R.id.tv_common_detail_content);
            // Restores only when colours were saved; a view never styled as a link still has its
            // layout colour.
            if (defaultColors != null) {
                tvContent.setTextColor((ColorStateList) defaultColors);
            }
            // setOnClickListener marks a view clickable, so clickable has to be turned off after
            // it, not before.
            tvContent.setOnClickListener(null);
            tvContent.setClickable(false);
        }
    }


    /**
     * Passes the address and title as intent extras and starts the activity from the adapter's
     * context.
     */
    protected void openLink(String url, String title) {
        Intent intent = new Intent(mContext, WebGradientActivity.class);
        intent.putExtra("intent_url", url);
        intent.putExtra("intent_title", title);
        mContext.startActivity(intent);
    }
}
