/*
 * Sends the reimbursement requests for the detail screen. loadDetail, saveDetail and submitDetail
 * each sign their parameter map with buildSignedParams, call the payment API, apply
 * IoSchedulerTransformer and register the subscription with addDisposable. On success each passes
 * the result to its matching ReimburseDetailView callback; on failure all three pass the
 * exception's message to showError. No request state is kept between calls.
 */
package com.brimebex.seller.ui.casecentre.reimburse;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ReimbursDetailBean;

import java.util.HashMap;

public class ReimbursePresenter extends BaseApiRequest {


    private ReimburseDetailView view;

    public ReimbursePresenter(
            @NonNull ReimburseDetailView view) {
        super();
        // A null view fails here with a NullPointerException from Preconditions, so the callbacks
        // below never check it for null.
        this.view = Preconditions.checkNotNull(view);
    }


    public void loadDetail(int caseId) {
        // Only caseId is sent; a fresh map is built on each call.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("caseId", caseId);
        // The subscription is handed to addDisposable so BaseApiRequest tracks it with this
        // presenter's other requests.
        addDisposable(
                Http.getPaymentApi().getReimburseDetail(buildSignedParams(hashMap))
                        .compose(new IoSchedulerTransformer<ReimbursDetailBean>())
                        .subscribeWith(new CommonSubscriber<ReimbursDetailBean>() {
                            @Override
                            protected void onSuccess(ReimbursDetailBean model) {
                                view.showDetail(model);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }


    /**
     * Takes the map the activity built (caseId, attachments, fee, remark) and passes it on as it
     * is; only the endpoint and success callback differ from submitDetail.
     */
    public void saveDetail(HashMap<String, Object> map) {
        addDisposable(
                Http.getPaymentApi().saveReimburseDetail(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean model) {
                                view.onSaveSuccess(model);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }


    /**
     * Same map and flow as saveDetail, but calls the submit endpoint and reports through
     * onSubmitSuccess.
     */
    public void submitDetail(HashMap<String, Object> map) {
        addDisposable(
                Http.getPaymentApi().submitReimburseDetail(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean model) {
                                view.onSubmitSuccess(model);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }




}
