/*
 * Sends the email and entered code to the user API's bindEmail call and routes the outcome to the
 * view. The parameters go through buildSignedParams and the subscription is registered with
 * addDisposable. Results arrive as onLoaded with the response bean or as onFail with the
 * ApiException message.
 */
package com.brimebex.seller.ui.account.manage.bindemail.authcode;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;
import java.util.Map;

public class EmailAuthPresenter extends BaseApiRequest {


    private EmailAuthView view;

    public EmailAuthPresenter(@NonNull EmailAuthView view) {
        // Guava's checkNotNull throws NullPointerException on a null view, so the callbacks below
        // never see a null field.
        this.view = Preconditions.checkNotNull(view);
    }

    public void verifyCode(String email,String authCode){
        Map<String, Object> params = new HashMap<>();
        params.put("email",email);
        params.put("authCode",authCode);
        addDisposable(Http.getUserApi().bindEmail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean obj)  {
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
