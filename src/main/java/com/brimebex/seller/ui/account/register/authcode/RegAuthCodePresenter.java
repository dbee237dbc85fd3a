/*
 * Network calls for the code step. sendCode requests another registration code on an existing
 * flow, and verifyCode checks the typed code; both send signed parameters and register their
 * subscription through addDisposable. Results return only through RegAuthCodeView: onLoaded after
 * a successful send, showToast after a failed send, and onVerifySuccess or onVerifyFail after a
 * check.
 */
package com.brimebex.seller.ui.account.register.authcode;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RegisterBean;

import java.util.HashMap;

public class RegAuthCodePresenter extends BaseApiRequest {

    /**
     * Non-null, enforced by the constructor check.
     */
    private RegAuthCodeView view;

    public RegAuthCodePresenter(@NonNull RegAuthCodeView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Uses the same sendRegisterCode call as the first send, but with the flow id in place of a
     * captcha. Failures only show a toast and never reach onFail.
     */
    public void sendCode(String tel, String flowId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("flowId", flowId);
        params.put("uuid", SessionStore.getStartUpBean().getUuid());

        addDisposable(Http.getApi()
                .sendRegisterCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<RegisterBean>() {
                    @Override
                    protected void onSuccess(RegisterBean result) {
                        // Goes to onLoaded, which restarts the countdown.
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException ae) {
                        view.showToast(ae.message);
                    }
                }));
    }

    /**
     * Unlike the sends, this call adds no uuid: only mobile, flowId and authCode are sent.
     */
    public void verifyCode(String tel, String flowId, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("flowId", flowId);
        params.put("authCode", code);

        addDisposable(Http.getApi()
                .verifyRegisterCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        view.onVerifySuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException ae) {
                        // The message is passed on; the activity hides loading and shows it as a
                        // toast.
                        view.onVerifyFail(ae.message);
                    }
                }));
    }
}
