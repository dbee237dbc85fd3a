/*
 * Fetches one page of the case list. loadCaseList sends a signed map with a fixed page size of 15
 * and the given page number to the payment API and runs it through IoSchedulerTransformer. It
 * reports the PageList or the failure message to the CaseCentreView given at construction.
 */
package com.brimebex.seller.ui.casecentre.centre;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CaseCentreListBean;
import com.brimebex.seller.model.PageList;

import java.util.HashMap;
import java.util.Map;

public class CaseCentrePresenter extends BaseApiRequest {

    private CaseCentreView view;

    public CaseCentrePresenter(@NonNull CaseCentreView view) {
        // checkNotNull rejects a null view at construction.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * pageNo is sent as is, unchecked. CaseCentreFragment supplies 1-based numbers and resets to 1
     * on refresh.
     */
    public void loadCaseList(int pageNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageSize", 15);
        param.put("pageNum", pageNo);
        addDisposable(Http.getPaymentApi().getCaseList(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<PageList<CaseCentreListBean>>() {
                    @Override
                    protected void onSuccess(PageList<CaseCentreListBean> result) {
                        view.showCaseList(result);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.showError(exception.message);
                    }
                }));
    }


}
