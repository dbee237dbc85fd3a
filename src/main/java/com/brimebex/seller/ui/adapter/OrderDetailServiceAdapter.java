/*
 * Binds one row per product in an order's detail view, showing the product title plus a refund
 * button and a repair button. The two status strings are fixed at construction and shared by every
 * row, so every row gets the same button visibility and labels; only the title changes from
 * product to product. Button taps go to the OnServiceClickListener registered through
 * setOnCItemClickListener, which receives the row's current adapter position and the matching
 * status string.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OrderDetailBean;

import java.util.List;

public class OrderDetailServiceAdapter extends BaseQuickAdapter<OrderDetailBean.ProductsBean,BaseViewHolder> {

    /**
     * Repair status shared by all rows; null or empty hides the repair button, and any other value
     * shows it with a label chosen in convertProduct.
     */
    private String repairStatus = null;
    private String  refundStatus = null;
    private OnServiceClickListener listener = null;

    public interface  OnServiceClickListener{
        void onRefundClick( int position,String status);
        void onRepairClick( int position,String status);
    }

    /**
     * Must be called before any button is tapped, because both click handlers call the listener
     * without checking it.
     */
    public void setOnCItemClickListener(OnServiceClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProductsBean item) {
        convertProduct(helper,item);
    }

    public OrderDetailServiceAdapter(int layoutResId, @Nullable List<OrderDetailBean.ProductsBean> data,
                                     String repairStatus, String refundStatus) {
        super(layoutResId, data);
        this.repairStatus = repairStatus;
        this.refundStatus = refundStatus;
    }

    protected void convertProduct(final BaseViewHolder holder,OrderDetailBean.ProductsBean bean){
        holder.setText(R.id.tv_order_detail_service_name,bean.getTitle());
        // Handlers are attached again on every bind, and getAdapterPosition is read only when the
        // button is tapped, so a recycled holder reports the row it shows now.
        final  TextView refund = holder.getView(R.id.tvbtn_order_detail_service_refund);
        final  TextView repair = holder.getView(R.id.tvbtn_order_detail_service_repair);
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundClick(holder.getAdapterPosition(),refundStatus);
            }
        });
        repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRepairClick(holder.getAdapterPosition(),repairStatus);
            }
        });
        String repairstatus = this.repairStatus;
        String refundstatus = this.refundStatus;
        // Refund label mapping: "3" gives the completed text, "4" the closed text, and any other
        // non-empty value, for example "1", the in-progress text.
        if (refundstatus == null || refundstatus.equals("")){
            refund.setVisibility(View.GONE);
        }else {
            refund.setVisibility(View.VISIBLE);
            if (refundstatus.equals("3")){
                refund.setText("退款完成");
            }else if (refundstatus.equals("4")){
                refund.setText("退款关闭");
            }else {
                refund.setText("退款中");
            }
        }
        // Same three-way mapping as the refund button: "3" completed, "4" closed, and any other
        // non-empty value in progress.
        if (repairstatus == null || repairstatus.equals("")){
            repair.setVisibility(View.GONE);
        }else {
            repair.setVisibility(View.VISIBLE);
            if (repairstatus.equals("3")){
                repair.setText("重新服务完成");
            }else if (repairstatus.equals("4")){
                repair.setText("重新服务关闭");
            }else {
                repair.setText("重新服务中");
            }
        }
    }
}
