/*
 * Fetches a case's plaint detail for EditPlaintView. loadPlaintDetail sends the caseId as signed
 * parameters and runs the call through IoSchedulerTransformer. The result goes to
 * showPlaintDetail, or the error message to showError, and each subscription is registered with
 * addDisposable.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.PlaintDetailBean;

import java.util.HashMap;

public class EditPlaintPresenter extends BaseApiRequest {

    private EditPlaintView view;

    public EditPlaintPresenter(@NonNull EditPlaintView view) {
        // A null view fails here at construction, so the callbacks below can use it without
        // checks.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 加载诉状信息详情
     */
    public void loadPlaintDetail(int caseId) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent unchanged, including -1 when the activity received no caseId.
        map.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getPlaintDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<PlaintDetailBean>() {
                    @Override
                    protected void onSuccess(PlaintDetailBean bean) {
                        view.showPlaintDetail(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

}
