/*
 * Requests an SMS login code for a SmsLoginView. The mobile number and the uuid from the stored
 * startup bean are signed with buildSignedParams and sent. The result goes to the view's onLoaded,
 * or on ApiException to onFail with its message.
 */
package com.brimebex.seller.ui.login;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.SmsLoginAuthBean;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginPresenter extends BaseApiRequest {
    private SmsLoginView view;

    public SmsLoginPresenter(@NonNull SmsLoginView view) {
        // checkNotNull rejects a null view at construction, so the callbacks can use it directly.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 请求短信码
     */
    public void requestSmsCode(String mobile, boolean isVoice, String flowId) {
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("mobile", mobile);
        // Reads the uuid from SessionStore's startup bean, so that bean must be stored before a
        // code is requested.
        signParams.put("uuid", SessionStore.getStartUpBean().getUuid());

        addDisposable(Http.getUserApi().getSmsLoginAuth(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<SmsLoginAuthBean>())
                .subscribeWith(new CommonSubscriber<SmsLoginAuthBean>() {
                    @Override
                    protected void onSuccess(SmsLoginAuthBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
