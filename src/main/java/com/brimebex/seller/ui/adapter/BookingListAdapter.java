/*
 * Binds a booking row with its name, the code after a "预约号：" prefix, the description and the
 * service time. It registers five child views for BaseQuickAdapter's item-child click callback,
 * which can tell them apart by view id. When showStatusText is false, the status name is shown and
 * the adapter-wide statusType picks one action panel. When showStatusText is true, all three
 * panels stay hidden and the status text is not set. Items must be BookingListBean.ListBean,
 * because convert casts every item to that type.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.BookingListBean;

import java.util.List;

public class BookingListAdapter extends BaseQuickAdapter {

    private boolean showStatusText;
    /**
     * Shared by every row: 1 and 2 show their own panels, 3 and 4 share the third panel with
     * different tips, and any other value shows none.
     */
    private int statusType;

    public BookingListAdapter(@Nullable List<BookingListBean.ListBean> data, int statusType, boolean showStatusText) {
        super(R.layout.item_booking_list, data);
        this.statusType = statusType;
        this.showStatusText = showStatusText;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BookingListBean.ListBean bean = (BookingListBean.ListBean) item;
        bindBooking(helper, bean);
    }


    /**
     * 绑定
     *
     * @param helper
     * @param bean
     */
    protected void bindBooking(BaseViewHolder helper, BookingListBean.ListBean bean) {
        helper.setText(R.id.tv_booking_list_order_name, bean.getOrderName())
                .setText(R.id.tv_booking_list_order_id, "预约号： " + bean.getCode())
                .setText(R.id.tv_booking_list_order_content, bean.getDescription())
                .setText(R.id.tv_booking_list_order_time, bean.getServiceTime());

        // All panels are hidden first, so a recycled row never keeps an earlier panel and at most
        // one panel is visible after the switch.
        helper.setGone(R.id.ll_booking_list_status_1, false);
        helper.setGone(R.id.ll_booking_list_status_2, false);
        helper.setGone(R.id.ll_booking_list_status_3, false);

        // These views report through the adapter's item-child click listener rather than a
        // listener set here, so the handler must switch on the clicked view's id.
        helper.addOnClickListener(R.id.tv_booking_list_agree);
        helper.addOnClickListener(R.id.tv_booking_list_reject);
        helper.addOnClickListener(R.id.tv_booking_list_remark);
        helper.addOnClickListener(R.id.tv_booking_list_finish);
        helper.addOnClickListener(R.id.ll_item_booking_order);
        if (!showStatusText) {
            helper.setText(R.id.tv_booking_list_order_status, bean.getStatusName());
            switch (statusType) {
                case 1:
                    helper.setGone(R.id.ll_booking_list_status_1, true);
                    break;
                case 2:
                    helper.setGone(R.id.ll_booking_list_status_2, true);
                    break;
                // Status types 3 and 4 reuse one panel and change only its title and tip text: 3
                // shows the rejection remark and 4 shows the calling time.
                case 3:
                    helper.setGone(R.id.ll_booking_list_status_3, true);
                    helper.setText(R.id.tv_booking_list_order_tips_title, "拒绝理由：");
                    helper.setText(R.id.tv_booking_list_order_tips, bean.getRejectRemark());
                    break;
                case 4:
                    helper.setGone(R.id.ll_booking_list_status_3, true);
                    helper.setText(R.id.tv_booking_list_order_tips_title, "通话时间：");
                    helper.setText(R.id.tv_booking_list_order_tips, bean.getCallingTime());
                    break;
            }
        }
    }
}
