/*
 * Issues the invoice detail screen's three network calls and routes each outcome to an
 * InvoiceDetailView. Every method puts invoiceCode, plus email for sendEmail, into a map and
 * passes it through buildSignedParams. It then calls the matching api service endpoint, applies
 * IoSchedulerTransformer and subscribes with a CommonSubscriber. Each subscription is registered
 * with addDisposable from the base class. Failures of loadDetail go to view.onFailure, while the
 * other two calls report through view.showMessage.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.InvoceMainDetailBean;
import com.brimebex.seller.model.InvoiceHadListBean;

import java.util.HashMap;

public class InvoiceDetailPresenter extends BaseApiRequest {

    private InvoiceDetailView view;

    public InvoiceDetailPresenter(@NonNull InvoiceDetailView view) {
        // Guava's checkNotNull throws NullPointerException at construction, so the callbacks below
        // never need a null check on view.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The detail bean is handed to the view's onSuccess unchanged.
     */
    public void loadDetail(String invoiceCode) {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("invoiceCode", invoiceCode);
        addDisposable(Http.getApiService().getInvoiceMainDetail(buildSignedParams(queryMap)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<InvoceMainDetailBean>() {
                    @Override
                    protected void onSuccess(InvoceMainDetailBean mainDetailBean) {
                        view.onSuccess(mainDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * Success and failure here use the view's own showHadList and showMessage rather than the
     * ResultCallback methods, so a failed list load shows a message instead of taking the detail
     * failure path.
     */
    public void loadHadList(String invoiceCode) {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("invoiceCode", invoiceCode);
        addDisposable(Http.getApiService().getInvoiceHadList(buildSignedParams(queryMap)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<InvoiceHadListBean>() {
                    @Override
                    protected void onSuccess(InvoiceHadListBean hadListBean) {
                        view.showHadList(hadListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }
    /**
     * On success the response body is not read; the view only gets a fixed text.
     */
    public void sendEmail(String invoiceCode, String email) {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("invoiceCode", invoiceCode);
        queryMap.put("email", email);
        addDisposable(Http.getApiService().sendInvoiceEmail(buildSignedParams(queryMap)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.showMessage("已发送，请查收！");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

}
