/*
 * Loads the material detail of one case and hands the outcome to a MaterialOverviewView.
 */
package com.brimebex.seller.ui.casecentre.overview;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.MaterialOverviewDetailBean;

import java.util.HashMap;

public class MaterialOverviewPresenter extends BaseApiRequest {
    private MaterialOverviewView view;

    public MaterialOverviewPresenter(MaterialOverviewView view) {
        this.view = view;
    }

    /**
     * Sends the case id as the only parameter, passed through buildSignedParams, and runs the
     * request through IoSchedulerTransformer; the subscription goes to addDisposable, and the
     * subscriber forwards either the response to showDetail or the failure's message to showError.
     * The id is not checked, so -1 is sent like any other value.
     */
    public void loadMaterialOverview(int caseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", caseId);
        addDisposable(
                Http.getPaymentApi().getMaterialOverviewDetail(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<MaterialOverviewDetailBean>() {
                            @Override
                            protected void onSuccess(MaterialOverviewDetailBean response) {
                                view.showDetail(response);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }
}
