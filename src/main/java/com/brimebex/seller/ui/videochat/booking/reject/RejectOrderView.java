/*
 * Results of a rejection request, as reported by RejectOrderPresenter.
 */
package com.brimebex.seller.ui.videochat.booking.reject;

/**
 * 拒绝下单
 */

public interface RejectOrderView {
    void onRejectSuccess();
    void onRejectError(String message);
}
