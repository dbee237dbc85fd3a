/*
 * Runs the two network calls behind the add-address screen: loading province data for the region
 * picker and posting the new address. Both sign their parameters with buildSignedParams, use
 * IoSchedulerTransformer, register through addDisposable and report back to AddAddrView.
 */
package com.brimebex.seller.ui.account.addrs.add;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.HashMap;
import java.util.List;

public class AddAddrPresenter extends BaseApiRequest {

    private AddAddrView view;

    public AddAddrPresenter(@NonNull AddAddrView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadProvinces() {
        // No parameters of its own; only what signing adds.
        HashMap<String, Object> params = new HashMap<>();
        // Province data comes from the order API, while saving goes through the user API.
        addDisposable(Http.getOrderApi().getServiceAreaProvinces(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> data) {
                        view.showProvinces(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // The message is passed along, though the activity shows its own fixed
                        // text instead.
                        view.onProvinceError(exception.message);
                    }
                }));
    }

    /**
     * The map comes fully built from the activity, including isDefault and the picker values; only
     * signing is added here.
     */
    public void saveAddr(HashMap<String, Object> params) {
        addDisposable(Http.getUserApi().addAddress(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        // onLoaded is the DetailCallback success method, which the activity turns
                        // into finishing with RESULT_OK.
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFail(exception.message);
                    }
                }));

    }
}
