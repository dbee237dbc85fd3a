/*
 * Loads the invoice application detail for one invoice code and reports it to an InvoiceApplyHost.
 * The code is put in a one-entry map, signed, and sent to the goods API through
 * IoSchedulerTransformer. The subscription is registered through addDisposable.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;

import java.util.HashMap;

public class InvoiceApplyPresenter extends BaseApiRequest {

    private InvoiceApplyHost view;

    public InvoiceApplyPresenter(@NonNull InvoiceApplyHost view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadInvoiceDetail(String invoiceCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("invoiceCode",invoiceCode);
        addDisposable(Http.getGoodsApi().getInvoiceApplyDetail(
                buildSignedParams(params))
                .compose(new IoSchedulerTransformer<InitInvoiceApplyDetailBean>())
                .subscribeWith(new CommonSubscriber<InitInvoiceApplyDetailBean>() {
                    @Override
                    protected void onSuccess(InitInvoiceApplyDetailBean result) {
                        // Success gives the detail to the host, which later serves it to fragments
                        // through getInvoiceDetail.
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Failure passes on only the exception's message string.
                        view.onFailure(e.message);
                    }
                }));
    }
}
