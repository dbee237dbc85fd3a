/*
 * Runs the documentation screen's four server calls (load, save, submit and finishCase) and
 * reports each result to its DocumentationInfoView. Every call passes its parameters through
 * buildSignedParams, applies IoSchedulerTransformer, subscribes with a CommonSubscriber and hands
 * the subscription to addDisposable. Each call's success maps to its own view callback. Every
 * failure goes to showError with the ApiException's message, so the view cannot tell which request
 * failed from the callback alone.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.DocumentationInfoDetailBean;

import java.util.HashMap;

public class DocumentationInfoPresenter extends BaseApiRequest {

    private DocumentationInfoView view;

    public DocumentationInfoPresenter(@NonNull DocumentationInfoView view) {
        // checkNotNull rejects a null view at construction with NullPointerException, so the
        // callbacks need no null check.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Only the case id is sent, and the response is passed whole to showInfo.
     */
    public void loadInfo(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getDocumentationInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<DocumentationInfoDetailBean>() {
                    @Override
                    protected void onSuccess(DocumentationInfoDetailBean o) {
                        view.showInfo(o);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * The activity builds params with caseId and the list of evidence ids. submit takes the same
     * map shape and differs only in the endpoint and the success callback.
     */
    public void save(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().saveDocumentation(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean o) {
                        view.onSaved();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    public void submit(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().submitDocumentation(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean o) {
                        view.onSubmitted();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * Sends only the case id to the withdrawCase endpoint and reports success through onOperated.
     */
    public void finishCase(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().withdrawCase(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean o) {
                        view.onOperated();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
