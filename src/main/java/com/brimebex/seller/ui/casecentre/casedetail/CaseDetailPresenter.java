/*
 * Fetches one case's detail for the case detail screen. loadCaseDetail sends the case id as a
 * signed parameter map to the payment API and runs the call through IoSchedulerTransformer. It
 * then hands either the result bean or the failure message back to the CaseDetailView given at
 * construction. The subscription is registered with addDisposable from BaseApiRequest.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CaseDetailInfoBean;

import java.util.HashMap;
import java.util.Map;

public class CaseDetailPresenter extends BaseApiRequest {

    private CaseDetailView view;

    public CaseDetailPresenter(@NonNull CaseDetailView view) {
        // checkNotNull throws at construction if view is null, and view is never reassigned, so
        // both callbacks below always have a view to call.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadCaseDetail(int caseId) {
        Map<String, Object> param = new HashMap<>();
        param.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getCaseDetail(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CaseDetailInfoBean>() {
                    @Override
                    protected void onSuccess(CaseDetailInfoBean result) {
                        view.showCaseDetail(result);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.showError(exception.message);
                    }
                }));
    }


}
