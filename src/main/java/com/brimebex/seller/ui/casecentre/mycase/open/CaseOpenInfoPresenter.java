/*
 * Requests the court-session records of one case and passes them to CaseOpenInfoView. The case id
 * is signed into the parameters, and the call runs through IoSchedulerTransformer. The
 * subscription is registered with addDisposable, and the outcome goes to showList or showError.
 */
package com.brimebex.seller.ui.casecentre.mycase.open;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CaseOpenInfoListBean;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 开庭信息Presenter
 * @Class CaseOpenInfoPresenter
 */
public class CaseOpenInfoPresenter extends BaseApiRequest {

    private CaseOpenInfoView view;

    public CaseOpenInfoPresenter(@NonNull CaseOpenInfoView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadOpenInfoList(String caseId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as the string the activity built.
        params.put("caseId", caseId);

        addDisposable(Http.getPaymentApi()
                .getCaseOpenInfoList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<CaseOpenInfoListBean>>() {
                    @Override
                    protected void onSuccess(List<CaseOpenInfoListBean> list) {
                        // The list is forwarded as is, even if it is null or empty.
                        // CaseOpenInfoActivity ignores both cases.
                        view.showList(list);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
