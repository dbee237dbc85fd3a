/*
 * Makes the two network requests of the code step: one asks for a new code and the other checks a
 * typed code. Each builds a parameter map, signs it with buildSignedParams, runs the call through
 * IoSchedulerTransformer and reports the result to the FpAuthCodeView. The subscription is
 * registered with addDisposable.
 */
package com.brimebex.seller.ui.account.forgotpwd.authcode;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ForgotPwdBean;

import java.util.HashMap;

public class FpAuthCodePresenter extends BaseApiRequest {

    /**
     * Target of every result callback; the constructor rejects null through
     * Preconditions.checkNotNull, which throws NullPointerException.
     */
    private FpAuthCodeView view;

    public FpAuthCodePresenter(@NonNull FpAuthCodeView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 请求获取验证码
     */
    public void requestCode(String tel, String flowId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("flowId", flowId);
        // This request also carries the uuid from the session's startup data, which verifyCode
        // does not send.
        map.put("uuid", SessionStore.getStartUpBean().getUuid());
        CommonSubscriber<ForgotPwdBean> subscriber = Http.getUserApi()
                .getForgotPwdAuthCode(buildSignedParams(map))//修改密码短信
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ForgotPwdBean>() {
                    @Override
                    protected void onSuccess(ForgotPwdBean forgotPwdBean) {
                        // On success the activity restarts its countdown. On failure only the
                        // server message is shown, so the resend label stays available.
                        view.onLoaded(forgotPwdBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * check auth code
     */
    public void verifyCode(String tel, String flowId, String authCode) {
        // The code is checked together with the number and flowId of this reset.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("flowId", flowId);
        map.put("authCode", authCode);
        CommonSubscriber<BaseCommonBean> subscriber = Http.getUserApi()
                .checkForgotPwdAuthCode(buildSignedParams(map))//验证验证码
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        // Success and failure each go to their own callback, and both of these
                        // hide the loading indicator shown before the call.
                        view.onAuthCodeVerified(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onAuthCodeError(e.message);
                    }
                });
        addDisposable(subscriber);
    }

}
