/*
 * Sends the two network requests of the refund detail screen and passes each outcome back to the
 * RefundDetailView given at construction. Both methods put the refund code into a map, sign it
 * through buildSignedParams, run the call through IoSchedulerTransformer and register the
 * subscription with addDisposable. Success and failure of the detail load go to onSuccess and
 * onFailure; those of the agree call go to onLoaded and onFail.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RefundOrderDetailBean;

import java.util.HashMap;

/**
 * des:退款详情presenter
 */
public class RefundDetailPresenter extends BaseApiRequest{
    /**
     * Made non-null by the constructor's check and never reassigned.
     */
    private RefundDetailView view;

    public RefundDetailPresenter(@NonNull RefundDetailView view) {
        // Throws NullPointerException right away for a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadRefundDetail(String refundCode){
        HashMap<String,Object> map = new HashMap<>();
        map.put("refundCode",refundCode);
        addDisposable(Http.getMessageApi()
                .getRefundDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<RefundOrderDetailBean>())
                .subscribeWith(new CommonSubscriber<RefundOrderDetailBean>() {
                    @Override
                    protected void onSuccess(RefundOrderDetailBean t) {
                        view.onSuccess(t);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message string reaches the view.
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * Agrees to the refund. The view hears back through onLoaded or onFail.
     */
    public void refund(String refundCode){
        HashMap<String,Object> map = new HashMap<>();
        map.put("refundCode",refundCode);
        addDisposable(Http.getMessageApi()
                .agreeRefund(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean t) {
                        view.onLoaded(t);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

}
