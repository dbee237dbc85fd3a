/*
 * Sends the company-authentication requests for a CompanyAuthView. checkSupplier and submitAuth
 * each build an empty parameter map, pass it through buildSignedParams and call the shop API with
 * the IoSchedulerTransformer applied. Each subscription is handed to addDisposable. On success the
 * bean goes to showCheckSupplier or showSubmitResult, and on failure the ApiException message goes
 * to showError. The view is fixed at construction and shared by both callbacks.
 */
package com.brimebex.seller.ui.account.userauth.company;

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

public class CompanyAuthPresenter extends BaseApiRequest {
    private CompanyAuthView view;

    public CompanyAuthPresenter(@NonNull CompanyAuthView view) {
        // Guava throws a NullPointerException at once if no view is given, so the callbacks below
        // can use view without a null check.
        this.view = Preconditions.checkNotNull(view);
    }
    public void checkSupplier() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi().checkSupplier(buildSignedParams(params)).
                compose(new IoSchedulerTransformer<>()).
                subscribeWith(new CommonSubscriber<CheckSupplierBean>() {
                    @Override
                    protected void onSuccess(CheckSupplierBean t) {
                        view.showCheckSupplier(t);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    public void submitAuth() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi().submitAuth(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
            @Override
            protected void onSuccess(BaseCommonBean t) {
                view.showSubmitResult(t);
            }

            @Override
            protected void onFailure(ApiException e) {
                view.showError(e.message);
            }
        }));
    }}
