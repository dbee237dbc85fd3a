/*
 * Submits a common invoice application. submitInvoice takes a parameter map built by the caller,
 * passes it through buildSignedParams to the goods API and runs the call through
 * IoSchedulerTransformer. The subscription is handed to addDisposable. The one CommonInvoiceView
 * then gets either the server's BaseCommonBean or the ApiException message.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class CommonInvoicePresenter extends BaseApiRequest {
    private CommonInvoiceView view;

    public CommonInvoicePresenter( @NonNull CommonInvoiceView view) {
        // Guava's checkNotNull throws NullPointerException for a null view, so a presenter never
        // exists without a view to report to.
        this.view = Preconditions.checkNotNull(view);
    }

    public void submitInvoice(HashMap<String,Object> params){
        addDisposable(Http.getGoodsApi().applyCommonInvoice(
                buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
