/*
 * Runs two shop-API calls for the supplier step of lawyer authentication and reports both to one
 * SupplierCheckView. checkSupplier fetches a CheckSupplierBean for showSupplierCheck, and
 * submitSupplier posts the submission and passes the BaseCommonBean to showSubmitResult. Both send
 * a signed empty parameter map and send any ApiException message to onError3, so the callback
 * alone does not tell the view which call failed.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;

import java.util.HashMap;

public class SupplierCheckPresenter extends BaseApiRequest {

    private SupplierCheckView view;

    public SupplierCheckPresenter(@NonNull SupplierCheckView view) {
        // A null view fails here at construction instead of later inside an asynchronous callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void checkSupplier() {
        HashMap<String, Object> body = new HashMap<>();
        // The two calls are independent and nothing here orders them, so a caller that needs the
        // check before submitting must wait for showSupplierCheck itself.
        addDisposable(Http.getShopApi().checkSupplier(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CheckSupplierBean>() {
                    @Override
                    protected void onSuccess(CheckSupplierBean checkSupplierBean) {
                        view.showSupplierCheck(checkSupplierBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError3(e.message);
                    }
                }));
    }

    public void submitSupplier() {
        HashMap<String, Object> body = new HashMap<>();
        addDisposable(Http.getShopApi().submitAuth(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean resultBean) {
                        view.showSubmitResult(resultBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError3(e.message);
                    }
                }));
    }
}
