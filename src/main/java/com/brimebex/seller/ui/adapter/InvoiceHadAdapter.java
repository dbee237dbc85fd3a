/*
 * Lists invoices that have already been issued: each row rebuilds a CommonDetailListview with the
 * invoice fields and attachments, and forwards two kinds of taps to listeners the host registers.
 * The check button reports the row position through OnItemClickListener2, while an attachment tap
 * reports the row position plus the attachment position through OnAttsItemClickListener. Both
 * listeners are optional fields read at tap time, so they may be set before or after rows are
 * bound.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.InvoiceHadListBean;
import com.brimebex.seller.widget.view.CommonDetailListview;

import java.util.List;

public class InvoiceHadAdapter extends BaseQuickAdapter<InvoiceHadListBean.InstantDetailBean, BaseViewHolder>{
    public InvoiceHadAdapter(@Nullable List<InvoiceHadListBean.InstantDetailBean> data) {
        super(R.layout.recyclerview_item_invoice_detail_had,data);
    }

    /**
     * Stays null until setClickListener is called, and the check button then does nothing when
     * tapped.
     */
    private OnItemClickListener2 clickListener = null;

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Also optional: while it is null, attachment taps are ignored.
     */
    private OnAttsItemClickListener attsItemClickListener;


    public void setAttsItemClickListener(OnAttsItemClickListener attsItemClickListener) {
        this.attsItemClickListener = attsItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceHadListBean.InstantDetailBean item) {
        bindDetail(helper,item);
    }

    /**
     * The detail list is emptied, then filled in this order: code, number, the courier pair,
     * processing time, then one entry per attachment.
     */
    protected void bindDetail(final BaseViewHolder holder, InvoiceHadListBean.InstantDetailBean item)
    {
        TextView checkBtn = (TextView) holder.getView(R.id.tv_item_voice_detail_check);
        CommonDetailListview detailListview = (CommonDetailListview) holder.getView(R.id.clv_invoice_detail_item_had);
        // The detail view is recycled across rows, so it is emptied before refilling; without this
        // the previous invoice's entries would stay listed.
        detailListview.clear();
        detailListview.addTextItem("发票代码",item.getInvoiceCode());
        detailListview.addTextItem("发票号码",item.getInvoiceNum());
        // Courier name and tracking number are shown only as a pair; if either one is null, both
        // are left out.
        if(item.getLogisticsCompanyName() != null && item.getLogisticsCode() != null) {
            detailListview.addTextItem("快递公司",item.getLogisticsCompanyName());
            detailListview.addExpressItem("快递单号",item.getLogisticsCode());
        }
        detailListview.addTextItem("处理时间",item.getCreateDate());
        for(int i = 0;i< item.getInstantAttachments().size();i++)
        {
            CommonAttachmentBean attachmentBean = item.getInstantAttachments().get(i);
            // Each entry carries its index i in getInstantAttachments, tying it back to the
            // attachment it shows.
            detailListview.addInvoiceItem(attachmentBean.getOriFilename(),i);
        }
        detailListview.refresh();
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null)
                {
                    // getAdapterPosition is read when the tap happens rather than captured at bind
                    // time, so rows inserted or removed since binding do not leave a stale index.
                    clickListener.onItemClick(holder.getAdapterPosition());

                }
            }
        });
        detailListview.setAttsItemClickListener(new SimlpeDetailAdapter.OnAttClickListener() {
            @Override
            public void onAttClick(int position) {
                // The row position comes first and the attachment position from the detail list
                // second; a tap in the fourth row reports 3 as the first argument.
                if(attsItemClickListener != null) attsItemClickListener.onAttsItemClick(holder.getAdapterPosition(),position);
            }
        });
    }


    public interface OnItemClickListener2
    {
        /*点击查看*/
        void onItemClick(int position);
    }

    /**
     * Receives the row's adapter position and the position of the tapped attachment within that
     * row.
     */
    public interface OnAttsItemClickListener
    {
        void onAttsItemClick(int position,int itemPosition);
    }

}
