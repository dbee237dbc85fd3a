/*
 * Fetches one refund's record. loadRecord puts the refund code into a map, signs it with
 * buildSignedParams, calls the record endpoint, applies IoSchedulerTransformer and registers the
 * subscription with addDisposable. The result or the failure message is forwarded to the view.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.record;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.RefundCRecordBean;

import java.util.HashMap;

public class ConsultationRecordPresenter extends BaseApiRequest {

    private ConsultationRecordView view;

    public ConsultationRecordPresenter(@NonNull ConsultationRecordView view) {
        // checkNotNull throws NullPointerException at construction if view is null; view is
        // private and set only here, so the callbacks below always have a view.
        this.view = Preconditions.checkNotNull(view);
    }


    public void loadRecord(String refundCode) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("refundCode",refundCode);
        addDisposable(Http.getMessageApi().getRefundRecord(
                buildSignedParams(params))
                .compose(new IoSchedulerTransformer<RefundCRecordBean>())
                .subscribeWith(new CommonSubscriber<RefundCRecordBean>() {
                    @Override
                    protected void onSuccess(RefundCRecordBean data) {
                        view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the ApiException's message reaches the view, and the activity shows
                        // it as an error.
                        view.onFailure(e.message);
                    }
                })
        );
    }
}
