/*
 * Requests the lawyer authentication result from the shop API and hands it to an AuthResultView.
 * loadAuthResult sends a signed request with no parameters of its own, and the subscriber routes a
 * LawyerAuthResultBean to view.onSuccess or the failure's message to view.onFailure.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.LawyerAuthResultBean;

import java.util.HashMap;

public class AuthResultPresenter extends BaseApiRequest {

    private AuthResultView view;

    public AuthResultPresenter(@NonNull AuthResultView view) {
        // Preconditions.checkNotNull throws NullPointerException at construction, so the callbacks
        // never meet a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadAuthResult() {
        HashMap<String, Object> body = new HashMap<>();
        // The subscription is handed to the base class through addDisposable, which keeps it
        // tracked there.
        addDisposable(Http.getShopApi().getLawyerAuthResult(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<LawyerAuthResultBean>() {
                    @Override
                    protected void onSuccess(LawyerAuthResultBean model) {
                        view.onSuccess(model);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
