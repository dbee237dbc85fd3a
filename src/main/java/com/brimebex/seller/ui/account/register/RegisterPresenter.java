/*
 * Server calls for the registration screen. register sends the phone, the typed image code and the
 * session uuid as signed parameters, and reports the result through the view. loadCaptcha builds
 * an image URL from the configured host and the same startup uuid from SessionStore.
 */
package com.brimebex.seller.ui.account.register;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.RegisterBean;
import com.brimebex.seller.util.StringUtils;

import java.util.HashMap;

public class RegisterPresenter extends BaseApiRequest {

    /**
     * Checked for null in the constructor; every result goes through it.
     */
    private RegisterView view;

    public RegisterPresenter(@NonNull RegisterView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Callers pass values already checked by RegisterActivity: an 11-character phone that matches
     * the phone pattern and a 4-character code.
     */
    public void register(String tel, String captcha) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("captcha", captcha);
        params.put("uuid", SessionStore.getStartUpBean().getUuid());

        // The result reaches the view through onLoaded or onFail. The subscription is
        // registered through addDisposable.
        addDisposable(Http.getApi()
                .sendRegisterCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<RegisterBean>() {
                    @Override
                    protected void onSuccess(RegisterBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException ae) {
                        // The error message goes to onFail, which shows it as a toast and reloads
                        // the image.
                        view.onFail(ae.message);
                    }
                }));
    }

    // Builds the captcha image URL for the register module and hands it to the view
    public void loadCaptcha() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", SessionStore.getStartUpBean().getUuid());
        params.put("module", "REGISTER");
        // The URL is the host, then /security/captchaImage, then the query string that
        // StringUtils.buildParams forms from uuid and module REGISTER.
        String url = AppConfigLoader.getConfig().getHost() + "/security/captchaImage" + StringUtils.buildParams("get", params);
        view.showCaptcha(url);
    }
}
