/*
 * Performs the signature step's network work for a case: downloading the contract template, saving
 * or submitting the attachment list, withdrawing the case and loading the contract detail. Each
 * reports back through the SignatureView given at construction. All but the download go through
 * buildSignedParams, IoSchedulerTransformer and a CommonSubscriber whose failure path shows the
 * ApiException message, and those subscriptions go to addDisposable. The download is handed to
 * FileDownloader with unsigned parameters and a callback instead.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.util.FileDownloader;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ContractDetailBean;

import java.util.HashMap;

public class SignaturePresenter extends BaseApiRequest {
    private SignatureView view;

    public SignaturePresenter(@NonNull SignatureView view) {
        super();
        // A null view fails here with NullPointerException instead of at the first callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void downloadDocument(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        // The template is stored under the name signature.doc; the callback's filename and url go
        // straight to openFile, and on error only the message is shown.
        FileDownloader.downloadFile(Http.getPaymentApi().downloadContract(params), "signature.doc", new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(final String filename, final String url) {
                view.openFile(filename, url);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        });
    }

    /**
     * params comes from SignatureInfoActivity with caseId and the attachment id list; success
     * calls onSaveSuccess.
     */
    public void save(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().saveContract(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Same flow as save on the submit endpoint; onSubmitSuccess lets the activity set its result
     * code.
     */
    public void submit(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().submitContract(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Only the case id is sent, and success goes to onOperateSuccess.
     */
    public void withdrawCase(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().withdrawCase(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean httpResult) {
                        view.onOperateSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * The whole ContractDetailBean goes to showContract, which replaces the displayed attachments.
     */
    public void loadContract(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getContractDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<ContractDetailBean>())
                .subscribeWith(new CommonSubscriber<ContractDetailBean>() {
                    @Override
                    protected void onSuccess(ContractDetailBean data) {
                        view.showContract(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }
}
