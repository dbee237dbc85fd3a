/*
 * Submits a refund rejection. submitReject puts the refund code and cause into a map, signs it
 * with buildSignedParams, calls the reject endpoint and applies IoSchedulerTransformer. The result
 * goes back to the view as onLoaded or onFail.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.reject;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class RejectRefundPresenter extends BaseApiRequest {

    private RejectRefundView view;

    public RejectRefundPresenter(@NonNull RejectRefundView view) {
        // checkNotNull throws NullPointerException here if view is null, so both callbacks below
        // always have a view to call.
        this.view = Preconditions.checkNotNull(view);
    }


    public void submitReject(String refundCode, String rejectCause) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("refundCode",refundCode);
        // Both values are sent exactly as given; trimming the cause is left to the caller, and the
        // activity does it before calling.
        params.put("rejectCause",rejectCause);
        addDisposable(Http.getMessageApi().rejectRefund(
                buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        // Success goes to onLoaded, which the activity turns into its success
                        // message and result.
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message is passed on; the activity shows it and
                        // ends its loading state.
                        view.onFail(e.message);
                    }
                })
        );
    }
}
