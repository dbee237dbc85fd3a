package com.brimebex.seller.ui.videochat.booking.detail;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.VideoChatBookingDetailBean;

/**
 * Adds onActionSuccess so a finish result arrives apart from an agree result.
 */
public interface BookingDetailView extends ResultCallback<VideoChatBookingDetailBean>, DetailCallback<BaseCommonBean> {
    void onActionSuccess(BaseCommonBean baseCommonBean);
}
