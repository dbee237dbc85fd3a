/*
 * Sends the new login password for the change flow. submitNewPassword signs the caller's map,
 * which already holds flowId and the encrypted password, and runs the resetLoginPassword call
 * through IoSchedulerTransformer. The subscription is registered with addDisposable. The result
 * goes to onLoaded, or the error message goes to onFail.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

/**
 * 描述：登陆密码->设置登陆密码
 *
 */
public class LpSettingPwdPresenter extends BaseApiRequest {
    private LpSettingPwdView view;

    public LpSettingPwdPresenter(@NonNull LpSettingPwdView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The map is sent as given; nothing is added here beyond what buildSignedParams adds.
     */
    public void submitNewPassword(HashMap<String, Object> object) {

        addDisposable(Http.getUserApi().resetLoginPassword(buildSignedParams(object))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean response) {
                        view.onLoaded(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
