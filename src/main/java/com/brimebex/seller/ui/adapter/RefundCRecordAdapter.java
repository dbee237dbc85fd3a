/*
 * Renders the refund negotiation history as one card per log entry, with the date, who acted, a
 * title for the action and a nested list of detail lines. The operate identity picks the role
 * label and swaps the card and line background colours. The operate type picks the title and
 * decides which detail lines are built. Reason codes are turned into display names through the
 * reason-type dictionary passed to the constructor.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.RefundCRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RefundCRecordAdapter extends BaseQuickAdapter<RefundCRecordBean.RefundLoggersBean,BaseViewHolder> {

    /**
     * Dictionary searched by value to find a reason's display name; it must be non-null whenever
     * an entry has a non-empty reason type.
     */
    private List<RefundCRecordBean.DictOrderRefundReasonTypeBean> reasonTypes = null;

    @Override
    protected void convert(BaseViewHolder helper, RefundCRecordBean.RefundLoggersBean item) {
        convertRecord(helper,item);
    }

    public RefundCRecordAdapter(int layoutResId, @Nullable List<RefundCRecordBean.RefundLoggersBean> data,
                                List<RefundCRecordBean.DictOrderRefundReasonTypeBean> reasonTypes) {
        super(layoutResId, data);
        this.reasonTypes = reasonTypes;
    }

    protected void convertRecord(BaseViewHolder holder,RefundCRecordBean.RefundLoggersBean bean){
        holder.setText(R.id.tv_item_exchange_record_date,bean.getLoggerDate());
        RecyclerView rlv = holder.getView(R.id.rlv_record_child);
        CardView color = holder.getView(R.id.cv_item_change_record_bg);
        // The detail list is handed to the child adapter while still empty and filled further
        // down; the notifyDataSetChanged call at the end tells the child list to redraw with the
        // added lines.
        List<String> child = new ArrayList<>();
        CRecordChildListAdapter adapter = new CRecordChildListAdapter(R.layout.recyclerview_item_record_child,child);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlv.setAdapter(adapter);
        // getOperateIdentity must be non-null. "1" gives the seller label on a white card, while
        // "2" and "3" both give the buyer label with the two colours swapped; any other value sets
        // neither the label nor the colours.
        if (bean.getOperateIdentity().equals("1")){
            holder.setText(R.id.tv_item_exchange_record_identity,"商家");
            color.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_white));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg,R.color.bg_FFEBDE);
        }else if (bean.getOperateIdentity().equals("2")){
            holder.setText(R.id.tv_item_exchange_record_identity,"买家");
            color.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_FFEBDE));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg,R.color.bg_white);
        }else if (bean.getOperateIdentity().equals("3")){
            holder.setText(R.id.tv_item_exchange_record_identity,"买家");
            color.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_FFEBDE));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg,R.color.bg_white);
        }
        // The first dictionary entry whose value equals the reason type supplies the name; if
        // nothing matches or the type is empty, the reason line ends with an empty name, as
        // "退款原因：".
        String reasonName = "";
        if (bean.getReasonType() != null && !bean.getReasonType().equals("")){
            for (int i = 0 ; i < reasonTypes.size() ; i++){
                if (bean.getReasonType().equals(reasonTypes.get(i).getValue())){
                    reasonName = reasonTypes.get(i).getName();
                    break;
                }
            }
        }
        // getOperateType must be non-null. Types "1" and "2" add reason, amount and cause lines;
        // "3" adds only the rejection cause; "4" adds only the amount; "5" and "6" set a title and
        // add no lines; any other value sets no title and leaves the child list empty.
        String status = bean.getOperateType();
        if (status.equals("1")){
            holder.setText(R.id.tv_item_refund_record_title,"发起了退款申请，等待商家处理");
            child.add("退款原因："+reasonName);
            child.add("退款金额："+bean.getRefundPrice()+"元");
            child.add("退款说明："+bean.getRefundCause());
        }else if (status.equals("2")){
            holder.setText(R.id.tv_item_refund_record_title,"修改了退款申请，等待商家处理");
            child.add("退款原因："+reasonName);
            child.add("退款金额："+bean.getRefundPrice()+"元");
            child.add("退款说明："+bean.getRefundCause());
        }else if (status.equals("3")){
            holder.setText(R.id.tv_item_refund_record_title,"拒绝了本次退款申请，等待买家修改");
            child.add("拒绝说明："+bean.getRefundRejectCause());
        }else if (status.equals("4")){
            holder.setText(R.id.tv_item_refund_record_title,"同意退款给买家，本次维权结束");
            child.add("退款金额："+bean.getRefundPrice()+"元");
        }else if (status.equals("5")){
            holder.setText(R.id.tv_item_refund_record_title,"关闭了退款申请，本次维权结束");
        }else if (status.equals("6")){
            holder.setText(R.id.tv_item_refund_record_title,"撤销了退款申请，本次维权结束");
        }
        adapter.notifyDataSetChanged();
    }
}
