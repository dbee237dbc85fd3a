/*
 * Requests a case's collection-plan detail and saves a plan through the payment API, and reports
 * each outcome to the CollectionPlanView given at construction. Both calls pass their parameter
 * map through buildSignedParams, compose with IoSchedulerTransformer and register the subscription
 * with addDisposable. CommonSubscriber then calls onSuccess or onFailure, which forwards to the
 * view.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.collectionplan;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CollectionPlanDetailBean;

import java.util.HashMap;

public class CollectionPlanPresenter extends BaseApiRequest {
    private CollectionPlanView view;

    public CollectionPlanPresenter(@NonNull CollectionPlanView view) {
        // Preconditions throws NullPointerException for a null view, so the callbacks below call
        // view without checking it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * caseId is the only request parameter, and the parsed bean goes straight to showPlanDetail.
     */
    public void loadPlanDetail(int caseId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("caseId", caseId);

        addDisposable(Http.getPaymentApi()
                .getCollectionPlanDetail(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CollectionPlanDetailBean>() {
                    @Override
                    protected void onSuccess(CollectionPlanDetailBean collectionPlanDetailBean) {
                        view.showPlanDetail(collectionPlanDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * The caller builds the whole body. The response bean is not read; success only triggers
     * showSaveSuccess.
     */
    public void submitPlan(HashMap<String, Object> body){
        addDisposable(Http.getPaymentApi()
                .saveCollectionPlan(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean findBackPasswordBean) {
                        view.showSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // The ApiException's message field is the only error detail the view
                        // receives.
                        view.showError(e.message);
                    }
                }));
    }
}
