/*
 * Callbacks from RemarkOrderPresenter: the result or error of loading the booking detail, and the
 * result or error of saving the remark.
 */
package com.brimebex.seller.ui.videochat.booking.remark;

import com.brimebex.seller.model.VideoChatBookingDetailBean;

/**
 *订单备注
 */

public interface RemarkOrderView {
    void onRemarkLoaded(VideoChatBookingDetailBean bean);
    void onSaveError(String message);
    void onLoadError(String message);
    void onRemarkSaved();
}
