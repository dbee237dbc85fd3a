/*
 * Presenter behind ForgotPwdView. verifyAccount sends the mobile number, the typed captcha and the
 * session uuid as a signed request, then reports back through onLoaded or onFail. refreshCaptcha
 * makes no request itself; it only builds the captcha image URL for the view to load. Both read
 * the same uuid from SessionStore, so the image shown and the answer sent carry one session id.
 */
package com.brimebex.seller.ui.account.forgotpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ForgotPwdBean;
import com.brimebex.seller.util.StringUtils;

import java.util.HashMap;

public class ForgotPwdPresenter extends BaseApiRequest {

    private ForgotPwdView view;

    public ForgotPwdPresenter(@NonNull ForgotPwdView view) {
        // Rejects a null view at construction, so the callbacks below can call view without
        // checks.
        this.view = Preconditions.checkNotNull(view);
    }


    public void verifyAccount(String account, String pic) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", account);
        params.put("captcha", pic);
        params.put("uuid", SessionStore.getStartUpBean().getUuid());

        // The subscription goes through addDisposable, and the IoSchedulerTransformer applies the
        // scheduler setup before subscribing.
        addDisposable(Http.getUserApi().getForgotPwdAuthCode(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ForgotPwdBean>() {
                    @Override
                    protected void onSuccess(ForgotPwdBean data) {
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }


    public void refreshCaptcha() {
        HashMap params = new HashMap<>();
        params.put("uuid", SessionStore.getStartUpBean().getUuid());
        params.put("module", "FORGOT_PASSWORD");
        // The URL is host plus the captcha path plus the query that StringUtils.buildParams makes
        // from uuid and module.
        String url = AppConfigLoader.getConfig().getHost() + "/security/captchaImage" + StringUtils.buildParams("get", params);
        view.showCaptcha(url);
    }

}
