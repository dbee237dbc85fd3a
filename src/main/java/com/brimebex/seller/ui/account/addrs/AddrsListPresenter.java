/*
 * Runs the three requests behind the address list: loading it, deleting an address and setting the
 * default. Each method builds a parameter map, signs it with buildSignedParams, runs the call
 * through IoSchedulerTransformer and registers the subscription with addDisposable, then reports
 * the outcome to the view. Failed loads and failed deletes both go to view.onFailure, while a
 * failed default change goes to onDefaultError.
 */
package com.brimebex.seller.ui.account.addrs;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class AddrsListPresenter extends BaseApiRequest {
    /**
     * Checked non-null in the constructor, so every callback uses it without further checks.
     */
    private AddrsListView view;

    public AddrsListPresenter(@NonNull AddrsListView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadAddrs() {
        // Empty map: the list request carries only what buildSignedParams adds.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getUserApi().getAddressList(buildSignedParams(params)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<AddrsListBean>() {
                    @Override
                    protected void onSuccess(AddrsListBean data) {
                        view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFailure(exception.message);

                    }
                }));
    }

    public void deleteAddr(String addrId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is the string the activity built from getSupplierAddressId.
        params.put("supplierAddressId", addrId);
        addDisposable(Http.getUserApi().deleteAddress(buildSignedParams(params)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onDeleteSuccess("删除成功");
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Shares onFailure with loading, so the activity stops the refresh and
                        // shows the message; there is no separate delete-error callback.
                        view.onFailure(exception.message);
                    }
                }));
    }

    public void setDefaultAddr(String addrId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("supplierAddressId", addrId);
        addDisposable(Http.getUserApi().setDefaultAddress(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        // Empty message; the activity ignores it and reloads.
                        view.onDefaultSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Routed apart from load errors, so the activity only shows a toast and
                        // does not reload.
                        view.onDefaultError(exception.message);
                    }
                }));
    }

}
