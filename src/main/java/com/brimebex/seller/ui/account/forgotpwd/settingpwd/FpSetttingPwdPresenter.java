/*
 * Submits the new-password map: signs it with buildSignedParams, calls resetPassword through
 * IoSchedulerTransformer, and reports success to onLoaded and failure, with the server message, to
 * onFail. The map is sent as given; the activity builds and validates it.
 */
package com.brimebex.seller.ui.account.forgotpwd.settingpwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class FpSetttingPwdPresenter extends BaseApiRequest {

    private FpSetttingPwdView view;

    public FpSetttingPwdPresenter(@NonNull FpSetttingPwdView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 提交修改后的密码
     */
    public void submitNewPassword(HashMap<String, Object> map) {
        CommonSubscriber<BaseCommonBean> subscriber = Http.getUserApi()
                .resetPassword(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onLoaded(baseCommonBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                });
        // Registered with addDisposable, the same way as the code-step requests.
        addDisposable(subscriber);
    }

}
