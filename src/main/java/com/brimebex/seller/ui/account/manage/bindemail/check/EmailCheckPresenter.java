/*
 * Requests an email verification code for one address through the user API's sendEmailAuthCode
 * call. The single "email" parameter passes through buildSignedParams, and the subscription is
 * handed to addDisposable. The outcome reaches the view as onLoaded with a SendEmailAuthBean or as
 * onFail with the ApiException message, and the view uses that bean to decide whether to move on.
 */
package com.brimebex.seller.ui.account.manage.bindemail.check;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.SendEmailAuthBean;

import java.util.HashMap;
import java.util.Map;

public class EmailCheckPresenter extends BaseApiRequest {


    private EmailCheckView view;

    public EmailCheckPresenter(@NonNull EmailCheckView view) {
        // checkNotNull rejects a null view at construction with a NullPointerException.
        this.view = Preconditions.checkNotNull(view);
    }

    public void sendEmailCode(String email){
        Map<String, Object> params = new HashMap<>();
        params.put("email",email);
        addDisposable(Http.getUserApi().sendEmailAuthCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SendEmailAuthBean>() {
                    @Override
                    protected void onSuccess(SendEmailAuthBean obj)  {
                        view.onLoaded(obj);
                    }

                    @Override
                    protected void onFailure(ApiException apiException) {
                        view.onFail(apiException.message);
                    }
                })
        );
    }

}
