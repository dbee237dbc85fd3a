/*
 * Sends the new withdrawal password to the server and hands the result back to the SettingPwdView.
 * setWithdrawPwd passes the body the activity built (flowId and the encrypted password) through
 * buildSignedParams and applies IoSchedulerTransformer. It registers the subscription via
 * addDisposable, then calls onLoaded on success or onFail with the error message.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class WithdrawSettingPwdPresenter extends BaseApiRequest {

    private SettingPwdView view;

    public WithdrawSettingPwdPresenter(@NonNull SettingPwdView view) {
        // A null view fails here with a NullPointerException instead of inside a later callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void setWithdrawPwd(int mode, HashMap<String, Object> body) {
        addDisposable(Http.getUserApi().updateWithdrawPwd(buildSignedParams(body))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                })
        );
    }


}
