/*
 * Callbacks through which BookingListPresenter reports page loads, confirmations and finish
 * results; each error callback receives the ApiException message.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import com.brimebex.seller.model.BookingListBean;

/**
 *视频聊天预约单列表View
 */
public interface BookingListView {
    void onBookingListLoaded(BookingListBean bean);

    void onMoreBookingListLoaded(BookingListBean bean);

    void onRefreshError(String message);

    void onLoadMoreError(String message);

    void onConfirmSuccess(String orderCode);

    void onConfirmError(String message);

    void onCancelError(String message);

    void onCancelSuccess();
}
