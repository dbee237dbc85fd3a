/*
 * Loads the reimbursement detail of a case. loadReimburseDetail sends the case id as a signed
 * parameter map to the payment API's archive reimburse endpoint and runs it through
 * IoSchedulerTransformer. It reports the bean or the failure message to the ReimburseDetailView
 * passed to the constructor. The subscription goes through addDisposable.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ReimburseDetailBean;

import java.util.HashMap;
import java.util.Map;

public class ReimburseDetailPresenter extends BaseApiRequest {

    private ReimburseDetailView view;

    public ReimburseDetailPresenter(@NonNull ReimburseDetailView view) {
        // checkNotNull rejects a null view here, and the field is never reassigned, so the
        // callbacks never dereference null.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadReimburseDetail(int caseId) {
        Map<String, Object> param = new HashMap<>();
        param.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getArchiveReimburseDetail(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ReimburseDetailBean>() {
                    @Override
                    protected void onSuccess(ReimburseDetailBean result) {
                        view.showReimburseDetail(result);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Only exception.message is passed on, so the view receives a string, not
                        // the exception.
                        view.showError(exception.message);
                    }
                }));
    }


}
