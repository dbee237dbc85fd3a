/*
 * Binds one after-sales order row. It puts the order's products into a nested RecyclerView through
 * a new OrderListChildAdapter, fills in the date, contact name, order code and income, and
 * forwards detail-button taps by adapter position. The adapter-wide type then selects the header
 * icon, type label and status text: 7 reads the repair status and 6 reads the refund status. Each
 * status value from "1" to "5" maps to the string resource with the matching suffix. Items must be
 * OrderListBean.OrdersBean.ListBean, because convert casts every item to that type.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OrderListBean;

import java.util.List;

public class AftersalesListAdapter extends BaseQuickAdapter{
    private List<OrderListBean.DictOrderRefundStatusBean> refundStatuses;
    private List<OrderListBean.DictOrderRepairStatusBean> repairStatuses;
    private List<OrderListBean.DictOrderStatusBean> orderStatuses;
    /**
     * Fixed for the adapter's lifetime; only 7 and 6 set the type icon, type label and status, and
     * any other value leaves those views untouched.
     */
    private int type;
    /**
     * Set through setOnCItemClickListener; the detail button calls it when tapped.
     */
    private OnDetailClickListener listener=null;
    public AftersalesListAdapter(int layoutResId,
                                 @Nullable List<OrderListBean.OrdersBean.ListBean> data,
                                 List<OrderListBean.DictOrderRefundStatusBean> refundStatuses,
                                 List<OrderListBean.DictOrderRepairStatusBean> repairStatuses,
                                 List<OrderListBean.DictOrderStatusBean> orderStatuses,
                                 int type) {
        super(layoutResId, data);
        this.refundStatuses=refundStatuses;
        this.repairStatuses=repairStatuses;
        this.orderStatuses=orderStatuses;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderListBean.OrdersBean.ListBean bean= (OrderListBean.OrdersBean.ListBean) item;
        bindItem(helper,bean);
    }

    public void setOnCItemClickListener(OnDetailClickListener listener){
        this.listener=listener;
    }

    /**
     * 绑定
     * @param helper
     * @param bean
     */
    protected void bindItem(BaseViewHolder helper, OrderListBean.OrdersBean.ListBean bean){
        // A new child adapter is created on every bind, so a recycled row always shows the current
        // order's products rather than the previous ones.
        OrderListChildAdapter orderListChildAdapter=new OrderListChildAdapter(R.layout.recyclerview_item_orderlist_child,bean.getProducts());

        RecyclerView rcv= (RecyclerView) helper.getView(R.id.rlv_orderlist_chlid);
        // Sets the child adapter's alpha-in load animation for the nested list before it is
        // attached.
        orderListChildAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rcv.setAdapter(orderListChildAdapter);
        // The income is shown unformatted after a "¥" sign: for example, a getTotalIncome of 25.0
        // shows as "¥25.0".
        helper.setText(R.id.tv_item_aftersale_date,bean.getCreateDate())
                .setText(R.id.tv_item_aftersale_name,bean.getContactName())
                .setText(R.id.tv_item_aftersale_orderid,bean.getOrderCode())
                .setText(R.id.tv_item_aftersale_price,"¥"+bean.getTotalIncome());
        TextView btn= (TextView) helper.getView(R.id.tvbtn_item_aftersale_detail);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects the row's current place in
                // the list.
                listener.onDetailClick(helper.getAdapterPosition());
            }
        });
        switch (type){
            // 重新服务申请列表
            case 7:
                helper.setImageResource(R.id.iv_item_aftersale_type,R.mipmap.ico_exchange_change);
                helper.setText(R.id.tv_item_aftersale_type_name,"重新服务申请");
                // equals is called on the status, so getRepairStatus must not return null. A value
                // other than "1" to "5" sets no text, and the status view keeps what it last
                // showed.
                String status=bean.getRepairStatus();
                if (status.equals("1")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_exchange_status_1);
                }else if (status.equals("2")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_exchange_status_2);
                }else if (status.equals("3")) {
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_exchange_status_3);
                }else if (status.equals("4")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_exchange_status_4);
                }else if (status.equals("5")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_exchange_status_5);
                }
                break;
            // 退款申请列表
            case 6:
                helper.setText(R.id.tv_item_aftersale_type_name,"退款申请");
                helper.setImageResource(R.id.iv_item_aftersale_type,R.mipmap.ico_refund_list_refund);
                // The status variable declared under case 7 is still in scope here, but it has no
                // value on this path, so it is assigned before use. getRefundStatus must not
                // return null either.
                status=bean.getRefundStatus();
                // The checks run in the order 1, 3, 2, 4, 5, but each value still maps to the
                // refund status string with the same suffix.
                if (status.equals("1")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_refund_status_1);
                }else if (status.equals("3")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_refund_status_3);
                }else if (status.equals("2")) {
                   helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_refund_status_2);
                }else if (status.equals("4")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_refund_status_4);
                }else if (status.equals("5")){
                    helper.setText(R.id.tv_item_aftersale_status,R.string.order_list_refund_status_5);
                }
                break;
        }

    }
    public interface OnDetailClickListener{
        void onDetailClick(int position);
    }
}
