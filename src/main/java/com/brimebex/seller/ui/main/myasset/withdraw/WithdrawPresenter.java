/*
 * Runs the two withdrawal network calls for a WithdrawView: loading the data for the apply form
 * and submitting an application. Each call passes its parameter map through buildSignedParams,
 * runs through IoSchedulerTransformer, and is registered with addDisposable. Results and
 * ApiException messages go back to the view's matching success and failure methods.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;

import java.util.HashMap;

public class WithdrawPresenter extends BaseApiRequest {
    private WithdrawView view;

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null view, so the callbacks
     * below can use view without checking it.
     */
    public WithdrawPresenter(@NonNull WithdrawView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadApplyInfo() {
        // The init request carries no fields of its own, but the empty map still goes through
        // buildSignedParams.
        HashMap<String, Object> mapParams = new HashMap<>();
        addDisposable(Http.getService().getWithdrawApplyInit(buildSignedParams(mapParams))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WithdrawApplyInitBean>() {
            @Override
            protected void onSuccess(WithdrawApplyInitBean bean) {
                view.showApplyInfo(bean);
            }

            @Override
            protected void onFailure(ApiException e) {
                view.showError(e.message);
            }
        }));
    }

    /**
     * The caller builds the form fields in hashMap. Success goes to onLoaded and failure to
     * onFail, which come from DetailCallback because WithdrawView itself declares neither.
     */
    public void submitWithdraw(HashMap<String, Object> hashMap){
        addDisposable(Http.getService().withdrawApply(buildSignedParams(hashMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }


}
