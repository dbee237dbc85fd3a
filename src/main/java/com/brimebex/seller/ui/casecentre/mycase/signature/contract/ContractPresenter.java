/*
 * Loads a case's contract detail and saves the contract fields through the payment API, and passes
 * each result to the ContractView given at construction. Each request passes its map through
 * buildSignedParams, composes with IoSchedulerTransformer and registers with addDisposable.
 * CommonSubscriber's onSuccess or onFailure then calls the matching view method.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.contract;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ContractDetailBean;

import java.util.HashMap;

public class ContractPresenter extends BaseApiRequest {
    private ContractView view;

    public ContractPresenter(@NonNull ContractView view) {
        // A null view fails here through Preconditions, so the callbacks never check view.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The request sends only caseId. The returned bean goes unchanged to showContractDetail, and
     * failures go to showError with the exception's message.
     */
    public void loadContractDetail(int caseId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("caseId", caseId);

        addDisposable(Http.getPaymentApi()
                .getContractDetail(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ContractDetailBean>() {
                    @Override
                    protected void onSuccess(ContractDetailBean contractDetailBean) {
                        view.showContractDetail(contractDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * The body is sent as built by the caller. The returned BaseCommonBean is ignored, and only
     * showSaveSuccess is called.
     */
    public void submitContract(HashMap<String, Object> body) {
        addDisposable(Http.getPaymentApi()
                .saveContract(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean findBackPasswordBean) {
                        view.showSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
