/*
 * Runs the two network calls behind the SMS-code screen and sends each outcome to the
 * SendAuthCodeView. Each request builds a parameter map, passes it through buildSignedParams,
 * applies IoSchedulerTransformer, and registers the subscription with the base class via
 * addDisposable. Sending a code reports through onLoaded or onFail. Verifying a code reports
 * through onVerifySuccess or onVerifyFailed.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ChangeWithdrawPwdBean;
import com.brimebex.seller.model.VerifyWithdrawBean;

import java.util.HashMap;

public class WithdrawSendAuthCodePresenter extends BaseApiRequest {

    private SendAuthCodeView view;

    public WithdrawSendAuthCodePresenter(@NonNull SendAuthCodeView view) {
        // Rejects a null view at construction with a NullPointerException, so the callbacks below
        // use the field without further checks.
        this.view = Preconditions.checkNotNull(view);
    }

    public void sendAuthCode(int mode) {
        // The send request adds no fields of its own before buildSignedParams.
        final HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getUserApi().getWithdrawPwdAuthCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<ChangeWithdrawPwdBean>())
                .subscribeWith(new CommonSubscriber<ChangeWithdrawPwdBean>() {

                    @Override
                    protected void onSuccess(ChangeWithdrawPwdBean data) {
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                })
        );
    }

    public void verifyAuthCode(int mode, String code) {
        final HashMap<String, Object> params = new HashMap<>();
        // The typed code is sent as validCode. The verdict comes back in VerifyWithdrawBean, and
        // the activity checks it with isValid.
        params.put("validCode", code);
        addDisposable(
                Http.getUserApi().checkWithdrawPwdAuthCode(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<VerifyWithdrawBean>())
                        .subscribeWith(new CommonSubscriber<VerifyWithdrawBean>() {

                            @Override
                            protected void onSuccess(VerifyWithdrawBean data) {
                                view.onVerifySuccess(data);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onVerifyFailed(e.message);
                            }
                        })
        );
    }

}
