/*
 * Loads the company-authentication result for a CompanyAuthResultView. loadAuthResult signs an
 * empty parameter map, calls getCompanyAuthResult on the shop API with the IoSchedulerTransformer
 * applied and registers the subscription through addDisposable. It forwards the bean to
 * view.onSuccess, or the ApiException message to view.onFailure.
 */
package com.brimebex.seller.ui.account.userauth.company;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CompanyAuthResultBean;

import java.util.HashMap;

public class CompanyAuthResultPresenter extends BaseApiRequest {
    private CompanyAuthResultView view;

    public CompanyAuthResultPresenter(@NonNull CompanyAuthResultView view) {
        // Rejects a null view up front, so neither callback needs to check it.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadAuthResult() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        addDisposable(Http.getShopApi().getCompanyAuthResult(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CompanyAuthResultBean>() {
            @Override
            protected void onSuccess(CompanyAuthResultBean t) {
                view.onSuccess(t);
            }

            @Override
            protected void onFailure(ApiException e) {
                view.onFailure(e.message);
            }
        }));
    }
}
