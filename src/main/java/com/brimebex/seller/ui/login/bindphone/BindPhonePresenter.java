/*
 * Turns the bind screen's two actions into user API calls. One requests an SMS code for a number
 * and openId; the other submits the number, the openId and the code. Each request map goes through
 * buildSignedParams, the call runs via IoSchedulerTransformer and is registered with
 * addDisposable, and its CommonSubscriber hands either the parsed bean or the error message to the
 * BindPhoneView given at construction.
 */
package com.brimebex.seller.ui.login.bindphone;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BindPhoneSendAuthBean;
import com.brimebex.seller.model.WechatLoginBean;

import java.util.HashMap;

public class BindPhonePresenter extends BaseApiRequest {

    private BindPhoneView view;


    public BindPhonePresenter(@NonNull BindPhoneView view) {
        // Rejects a null view at once, so the callbacks below can call it without checks.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 获取验证码
     */
    public void requestSmsCode(String mobile, String openId) {

        // Keys are the request field names; buildSignedParams converts this map into the argument
        // sendBindPhoneAuth takes.
        HashMap<String, Object> body = new HashMap<>();

        body.put("mobile", mobile);
        body.put("openId", openId);

        // Success passes the bean on even when its authStatus is 0, leaving that check to the
        // view. A failure arrives as an ApiException, and its message goes to showSendError.
        addDisposable(
                Http.getUserApi().sendBindPhoneAuth(buildSignedParams(body))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BindPhoneSendAuthBean>() {
                            @Override
                            protected void onSuccess(BindPhoneSendAuthBean bean) {
                                Log.i("dev_user", "onSuccess: " + bean.getAuthStatus());
                                view.onSendAuthResult(bean);
                            }

                            @Override
                            protected void onFailure(ApiException ex) {
                                view.showSendError(ex.message);
                            }
                        }));
    }


    /**
     * 验证并绑定手机
     */
    public void bindPhone(String mobile, String openId, String authCode) {
        // authCode is the SMS code as typed; all three values are put in unchanged, whether empty
        // or null.
        HashMap<String, Object> body = new HashMap<>();

        body.put("mobile", mobile);
        body.put("openId", openId);
        body.put("authCode", authCode);


        addDisposable(
                Http.getUserApi().bindPhone(buildSignedParams(body))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<WechatLoginBean>() {
                            @Override
                            protected void onSuccess(WechatLoginBean bean) {
                                // Logs the whole bean under the dev_user tag before handing it to
                                // the view.
                                Log.i("dev_user", "onSuccess: " + bean.toString());
                                view.onBindResult(bean);

                            }

                            @Override
                            protected void onFailure(ApiException ex) {
                                view.showBindError(ex.message);
                            }
                        }));
    }


}
