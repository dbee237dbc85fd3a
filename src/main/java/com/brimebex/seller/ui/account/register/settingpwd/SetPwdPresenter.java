/*
 * Sends the registration request for the password step and reports the outcome to a SetPwdView.
 * register signs the caller's parameter map with buildSignedParams and runs the call through
 * IoSchedulerTransformer. It hands the subscription to addDisposable from BaseApiRequest. On
 * success it shows a toast, stores the returned token and user info, and then calls view.onLoaded;
 * on failure it passes the exception message to view.onFail.
 */
package com.brimebex.seller.ui.account.register.settingpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.SetPwdBean;

import java.util.HashMap;

public class SetPwdPresenter extends BaseApiRequest {
    /**
     * Set once in the constructor and never null afterwards; every callback in register reports to
     * it.
     */
    private SetPwdView view;

    public SetPwdPresenter(@NonNull SetPwdView view){
        // checkNotNull throws NullPointerException for a null view, so the callbacks below never
        // have to check it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * hashMap holds the unsigned form fields; SetttingPwdActivity fills it with mobile, flowId,
     * encrypted password and authCode. The disposable goes to addDisposable and is not kept here.
     */
    public void register(HashMap<String,Object> hashMap){
        addDisposable(Http.getUserApi().register(buildSignedParams(hashMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SetPwdBean>(){
                    @Override
                    protected void onSuccess(SetPwdBean userTypeBean) {
                        // The token is stored before view.onLoaded, so the screen opened next
                        // already has the new session token.
                        view.showToast("注册成功");
                        SessionStore.setAuthToken(userTypeBean.getToken());
                        // The user info saved here comes from the same bean whose token was stored
                        // on the line above.
                        UserInfoStore.saveLocalUserInfo(userTypeBean);
                        view.onLoaded(userTypeBean);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Only the message text reaches the view; the exception object itself goes
                        // no further.
                        view.onFail(exception.message);
                    }
                }));
    }
}
