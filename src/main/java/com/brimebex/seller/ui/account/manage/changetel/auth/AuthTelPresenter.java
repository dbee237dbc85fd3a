/*
 * Drives the captcha and SMS verification of the old phone number for an AuthTelView. loadCaptcha
 * only builds an image URL for the view to load. sendAuthCode and verifyAuthCode each send signed
 * parameters to the user API, register the subscription with addDisposable and report the outcome
 * through a view callback. The expected order is captcha, then SMS send, then verification.
 */
package com.brimebex.seller.ui.account.manage.changetel.auth;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.model.VerifyChangeTelBean;
import com.brimebex.seller.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthTelPresenter extends BaseApiRequest {
    private AuthTelView view;

    public AuthTelPresenter(@NonNull AuthTelView view) {
        // A null view fails here with NullPointerException instead of at the first callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadCaptcha(){
        HashMap<String, Object> params = new HashMap<>();
        // The same uuid is sent by sendAuthCode along with the typed captcha.
        params.put("uuid", SessionStore.getStartUpBean().getUuid());
        params.put("module", "VERIFY_OLD_MOBILE");
        // No request is made here: host, path and the query from buildParams are joined into a
        // URL, and the view loads the image itself.
        String url = AppConfigLoader.getConfig().getHost() + "/security/captchaImage" + StringUtils.buildParams("get", params);
        view.showCaptcha(url);
    }


    public void sendAuthCode(String mobile,String picCode){
        Map<String, Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("uuid", SessionStore.getStartUpBean().getUuid());
        params.put("captcha",picCode);

        // Success reaches onLoaded, which may start the countdown; failure reaches onFail, which
        // also reloads the captcha.
        addDisposable(Http.getUserApi().sendAuth4OldTel(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<SendAuth4OldTelBean>())
                .subscribeWith(new CommonSubscriber<SendAuth4OldTelBean>() {
                    @Override
                    protected void onSuccess(SendAuth4OldTelBean model) {
                         view.onLoaded(model);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                })
        );
    }

    public void verifyAuthCode(String authCode){
        Map<String,Object> param = new HashMap<>();
        // Only the SMS code is sent; neither the number nor the uuid goes with this request.
        param.put("authCode",authCode);

        addDisposable(Http.getUserApi().verifyChangeTel(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<VerifyChangeTelBean>())
                .subscribeWith(new CommonSubscriber<VerifyChangeTelBean>() {
                    @Override
                    protected void onSuccess(VerifyChangeTelBean model) {
                        view.onVerifySuccess(model);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Unlike a failed send, a failed verification does not reload the captcha.
                        view.onVerifyFailed(e.message);
                    }
                })
        );
    }
}
