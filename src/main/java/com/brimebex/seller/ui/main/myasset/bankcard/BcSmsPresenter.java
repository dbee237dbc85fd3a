/*
 * Sends and checks the SMS code for a bank card step on behalf of an SmsCodeView. sendSmsCode
 * posts a signed request with no fields and passes the BcSmsBean reply to onLoaded. verifySmsCode
 * then submits the code the user typed and passes the Boolean reply to onSmsVerified. Both calls
 * follow the sign, schedule, subscribe and addDisposable path, but their failures go to different
 * view methods: onFail and showError.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BcSmsBean;

import java.util.HashMap;

public class BcSmsPresenter extends BaseApiRequest {
    private SmsCodeView view;

    public BcSmsPresenter(@NonNull SmsCodeView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void sendSmsCode() {
        // The map stays empty, so the request carries only what buildSignedParams contributes.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getUserApi().sendBankCardSmsCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BcSmsBean>() {
                    @Override
                    protected void onSuccess(BcSmsBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

    public void verifySmsCode(String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The code goes out under validCode, and an empty or null string is passed on without any
        // check here.
        params.put("validCode", smsCode);
        addDisposable(Http.getUserApi().verifyBankCardSmsCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean result) {
                        view.onSmsVerified(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
