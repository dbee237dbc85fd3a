/*
 * Fetches one court-appearance record for OpenResultDetailActivity and reports the outcome through
 * its OpenResultDetailView, which the constructor requires to be non-null.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;

import java.util.HashMap;

public class OpenResultDetailPresenter extends BaseApiRequest {


    private OpenResultDetailView view;

    public OpenResultDetailPresenter(@NonNull OpenResultDetailView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadDetail(String openId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId",openId);
        // The map holding openId is signed by the base class before the call. The request runs
        // through the I/O scheduler transformer and is registered with addDisposable so the base
        // class can cancel it. On failure, only the exception's message reaches the view.
        addDisposable(Http.getPaymentApi().getCaseOpenInfoDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CaseOpenInfoDetailBean>() {
                    @Override
                    protected void onSuccess(CaseOpenInfoDetailBean data) {
                        OpenResultDetailPresenter.this.view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        OpenResultDetailPresenter.this.view.onFailure(e.message);
                    }
                }));
    }

}
