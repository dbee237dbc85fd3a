/*
 * Runs the network calls for the edit-address screen and reports the results to an EditAddrView.
 * Loading is chained: the detail request starts the province request on success, and only then are
 * both passed to showAddrDetail together. Saving sends the map the screen built and answers
 * through onLoaded or onFail. Each subscription is registered with addDisposable.
 */
package com.brimebex.seller.ui.account.addrs.edit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.HashMap;
import java.util.List;

public class EditAddrPresenter extends BaseApiRequest {

    /**
     * Checked non-null in the constructor, so the callbacks call it without a null check.
     */
    private EditAddrView view;

    public EditAddrPresenter(@NonNull EditAddrView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 查询所有省市区
     */
    public void loadServiceAreas(AddrDetailBean bean) {
        // An empty map goes through buildSignedParams, because this request has no fields of its
        // own.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getOrderApi().getServiceAreaProvinces(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> provinceBeans) {
                        // The detail bean captured from loadAddrDetail is passed through
                        // unchanged, together with the provinces.
                        view.showAddrDetail(bean, provinceBeans);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 地址详情接口
     */
    public void loadAddrDetail(String addrId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("supplierAddressId", addrId);
        addDisposable(Http.getUserApi().getAddrDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<AddrDetailBean>() {
                    @Override
                    protected void onSuccess(AddrDetailBean bean) {
                        // The detail is not shown yet; it waits for the province list so the
                        // picker has its data.
                        loadServiceAreas(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // A failure of either load request reaches the view through showError.
                        view.showError(e.message);
                    }
                }));

    }

    /**
     * 新增或修改地址接口
     */
    public void saveAddr(HashMap<String, Object> params) {
        addDisposable(Http.getUserApi().saveAddr(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        // Success goes to onLoaded from DetailCallback, and failure goes to
                        // onFail.
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

}
