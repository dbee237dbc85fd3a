/*
 * Loads a product's groups and removes a product from a group on behalf of an ItemGroupView. Each
 * call signs its parameter map, registers the subscription with addDisposable and forwards the
 * result: loadGroups to onSuccess or onFailure, and moveToGroup to onLoaded or onFail. The view
 * decides what follows; ItemGroupActivity reloads the groups after a successful removal.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ItemGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemGroupPresenter extends BaseApiRequest {

    private ItemGroupView view;

    public ItemGroupPresenter(@NonNull ItemGroupView view) {
        // Throws NullPointerException for a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 获取商品分组
     */
    public void loadGroups(String productCode) {
        HashMap<String, Object> params = new HashMap<>();
        // A null productCode is put in the map as is, with no check here.
        params.put("productCode", productCode);
        addDisposable(Http.getShopApi().getItemGroups(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ItemGroupBean>>() {
                    @Override
                    protected void onSuccess(List<ItemGroupBean> list) {
                        view.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * 移动分组
     */
    public void moveToGroup(int productId, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        // The API takes a list of ids, so the single id is wrapped in a one-element list.
        List<Integer> productIds = new ArrayList<>();
        productIds.add(productId);
        params.put("productIds", productIds);
        params.put("groupId", groupId);
        // Goes to the account API's removeProductFromGroup, with groupId as given by the caller.
        addDisposable(Http.getAccountApi().removeProductFromGroup(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onLoaded(baseCommonBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Failures go to onFail, which is separate from the onFailure used by
                        // loadGroups.
                        view.onFail(e.message);
                    }
                }));
    }
}
