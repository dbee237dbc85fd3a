/*
 * Requests a token for a named channel from the authenticated API and reports the outcome to the
 * AgoraTokenView given at construction. The channel goes into a parameter map that passes through
 * buildSignedParams before the call. On success the AgoraResultBean goes to view.onSuccess. On
 * failure only the exception's message goes to view.onFailure.
 */
package com.brimebex.seller.ui.videochat.invite;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AgoraResultBean;

import java.util.HashMap;

public class AgoraTokenPresenter extends BaseApiRequest {

    private AgoraTokenView view;

    public AgoraTokenPresenter(@NonNull AgoraTokenView view) {
        this.view = view;
    }

    public void requestAgoraToken(String channel){
        HashMap<String,Object> params = new HashMap<>();
        params.put("channel", channel);
        // The subscription is passed to addDisposable rather than kept in a field of this
        // presenter, so this method returns nothing the caller could cancel.
        addDisposable(Http.getAuthApi().getAgoraToken(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<AgoraResultBean>() {
                    @Override
                    protected void onSuccess(AgoraResultBean response) {
                        view.onSuccess(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
