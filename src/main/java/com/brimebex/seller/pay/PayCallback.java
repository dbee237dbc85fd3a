/*
 * Reports the outcome of an AlipayPay or WechatPay request as either success or failure.
 */
package com.brimebex.seller.pay;

public interface PayCallback {

    void onPaySuccess();

    void onPayFailed();
}
