/*
 * Creates pay orders and polls an invoice's paid state for a PayView. requestPayOrder sends
 * invoiceCode and the pay-type code as signed parameters and returns the result through onLoaded
 * or onFail. pollPaidStatus starts a CountdownHelper with the value 10 and issues one paid-state
 * request on each tick. The first reply with paid equal to 1 cancels the countdown and calls
 * onPaid. If the countdown finishes without that reply, onOrderError is called. All subscriptions
 * are handed to addDisposable.
 */
package com.brimebex.seller.ui.pay;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.InvoiceOrderPaidBean;
import com.brimebex.seller.model.pay.PayOrderBean;
import com.brimebex.seller.util.CountdownHelper;

import java.util.HashMap;

public class PayOrderPresenter extends BaseApiRequest {

    private PayView view;

    public PayOrderPresenter(@NonNull PayView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void requestPayOrder(String invoiceCode, String orderPay) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("invoiceCode", invoiceCode);
        // orderPay is the pay-type code that PayActivity chooses from the selected row: "4" or
        // "3".
        paramsMap.put("orderPay", orderPay);

        addDisposable(Http.getGoodsApi()
                .createPayOrder(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<PayOrderBean>() {
                    @Override
                    protected void onSuccess(PayOrderBean o) {
                        view.onLoaded(o);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

    public void pollPaidStatus(String invoiceCode) {
        // A new helper is created on each call, and the listener below captures it so that a paid
        // reply can cancel it.
        CountdownHelper countdownHelper = new CountdownHelper();
        // Query the paid state on each tick; stop once the order is paid
        countdownHelper.countdown(10, new CountdownHelper.CountdownFinishListener() {

            @Override
            public void onFinish() {
                // Reaching the end of the countdown means no tick saw a paid reply.
                view.onOrderError("订单更新异常，请稍后再试！");
            }

            @Override
            public void onTick(Long s) {
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("invoiceCode", invoiceCode);
                // Each tick sends its own request, so one slow reply does not hold up the next
                // check.
                addDisposable(Http.getGoodsApi()
                        .getInvoiceOrderPaid(buildSignedParams(paramsMap))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<InvoiceOrderPaidBean>() {
                            @Override
                            protected void onSuccess(InvoiceOrderPaidBean paidBean) {
                                // A paid flag of 1 means paid. Cancelling first keeps onFinish
                                // from firing after onPaid. Any other value waits for the
                                // countdown's next tick, which checks again.
                                if (paidBean.getPaid() == 1) {
                                    countdownHelper.cancel();
                                    view.onPaid(paidBean);
                                }
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                // A failed check only shows a toast. The countdown keeps running
                                // and later ticks query again.
                                view.showToast(e.message);
                            }
                        }));
            }
        });
    }
}
