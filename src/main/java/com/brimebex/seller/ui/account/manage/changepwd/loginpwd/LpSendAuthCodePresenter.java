/*
 * Sends the two auth-code requests for the login-password change and reports the results to its
 * view. Each method builds a parameter map, passes it through buildSignedParams, runs the call
 * through IoSchedulerTransformer and registers the subscription with addDisposable. Success and
 * failure each map to a view callback.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ChangePwdBean;
import com.brimebex.seller.model.VerifyChangePwdBean;

import java.util.HashMap;

/**
 * 描述：登陆密码->发送验证码
 *
 */
public class LpSendAuthCodePresenter extends BaseApiRequest {
    private LpSendAuthCodeView view;

    public LpSendAuthCodePresenter(@NonNull LpSendAuthCodeView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The map starts empty, so only what buildSignedParams adds is sent. On failure the message
     * goes to showToast rather than onFail, so the screen layout is left unchanged.
     */
    public void sendAuthCode() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getUserApi().sendChangePwdAuthCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ChangePwdBean>() {
                    @Override
                    protected void onSuccess(ChangePwdBean response) {
                        view.onLoaded(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showToast(e.message);
                    }
                }));
    }

    /**
     * Sends the typed code under authCode. A successful response carries the flowId the
     * password-setting screen needs, and failure text goes to onVerifyError.
     */
    public void verifyAuthCode(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", code);
        addDisposable(Http.getUserApi().verifyChangePwdAuthCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<VerifyChangePwdBean>() {
                    @Override
                    protected void onSuccess(VerifyChangePwdBean response) {
                        view.onVerifySuccess(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onVerifyError(e.message);
                    }
                }));
    }
}
