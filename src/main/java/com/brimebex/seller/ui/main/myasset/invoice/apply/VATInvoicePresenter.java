/*
 * Network side of the VAT invoice form. loadDefaultAddress and submitVatInvoice each sign a
 * parameter map, run the call through IoSchedulerTransformer and register the subscription through
 * addDisposable. Results go to one VATInvoiceView. The address call reports to onAddressLoaded or
 * onAddressError, and submission reports to onLoaded or onFail.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.ApplyVATResultBean;

import java.util.HashMap;

public class VATInvoicePresenter extends BaseApiRequest {
    private VATInvoiceView view;

    public VATInvoicePresenter(@NonNull VATInvoiceView view) {
        // checkNotNull throws NullPointerException for a null view, so the callbacks never need a
        // null check.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Protected access still lets the fragment in the same package call this. It sends an empty
     * map, which is still passed through buildSignedParams.
     */
    protected void loadDefaultAddress() {
        HashMap<String, Object> paramMap = new HashMap<>();
        addDisposable(Http.getUserApi().getDefaultAddress(buildSignedParams(paramMap))
                .compose(new IoSchedulerTransformer<AddrDetailBean>())
                .subscribeWith(new CommonSubscriber<AddrDetailBean>() {
                    @Override
                    protected void onSuccess(AddrDetailBean result) {

                        view.onAddressLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onAddressError(e.message);
                    }
                })
        );
    }

    public void submitVatInvoice(HashMap<String, Object> paramMap) {
        addDisposable(Http.getGoodsApi().applyVatInvoice(
                buildSignedParams(paramMap))
                .compose(new IoSchedulerTransformer<ApplyVATResultBean>())
                .subscribeWith(new CommonSubscriber<ApplyVATResultBean>() {
                    @Override
                    protected void onSuccess(ApplyVATResultBean result) {
                        // Success goes to onLoaded, which in the fragment starts the payment
                        // countdown.
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
