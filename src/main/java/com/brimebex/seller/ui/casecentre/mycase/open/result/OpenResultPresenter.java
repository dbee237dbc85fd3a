/*
 * Sends a hearing result to the payment API and reports back to an OpenResultView. The caller's
 * map is passed through buildSignedParams and IoSchedulerTransformer, and the subscription is
 * registered with addDisposable. Success calls onSaveSuccess, and any ApiException message goes to
 * showMessage.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.result;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class OpenResultPresenter extends BaseApiRequest{
    private OpenResultView view;
    public OpenResultPresenter(@NonNull OpenResultView view) {
        // Rejects a null view at construction, so the callbacks never check it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 提交开庭结果
     */
    public void submitResult(HashMap<String, Object> params) {
        // The map is signed and sent as given; callers supply caseId, openId, attachments, result
        // and remark.
        addDisposable(Http.getPaymentApi().submitCaseOpenResult(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }

                }));
    }
}
