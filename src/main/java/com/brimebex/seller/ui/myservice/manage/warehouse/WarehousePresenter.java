/*
 * Sends the warehouse screen's signed API requests and routes each reply to a WarehouseView. Every
 * method builds a HashMap of parameters, signs it with buildSignedParams, composes the call with
 * IoSchedulerTransformer and registers the subscription with addDisposable. The single-product
 * actions and the batch sale-status update report to showSuccess or showError. The list requests
 * report to onUpdate, onAdd or onWarning. The three dictionary loads report to their own show
 * methods or to showStatusError, and they are chained: a successful audit-status load starts the
 * product-status load, and that in turn starts the sale-status load.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OnWareHouseBean;
import com.brimebex.seller.model.datadictionary.BmcOnWaitAuditStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarehousePresenter extends BaseApiRequest {

    /**
     * The only view this presenter reports to, set once in the constructor and never null.
     */
    private WarehouseView view;

    /**
     * Guava's checkNotNull throws NullPointerException for a null view, so the callbacks below
     * never need a null check.
     */
    public WarehousePresenter(@NonNull WarehouseView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Sends one productCode through the shop API's copyProduct call. Like resubmitProduct and
     * cancelSale, it reports only through showSuccess and showError, so the view cannot tell from
     * the callback which of the three actions finished.
     */
    public void withdrawProduct(String productCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        addDisposable(Http.getShopApi().copyProduct(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.showSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * Same request shape as withdrawProduct, sent to resubmitProduct.
     */
    public void resubmitProduct(String productCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        addDisposable(Http.getShopApi().resubmitProduct(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.showSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * Sends the product code to deleteProduct; on failure the message from ApiException is shown
     * unchanged.
     */
    public void cancelSale(String productCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        addDisposable(Http.getShopApi().deleteProduct(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.showSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 批量上下架
     */
    public void updateSaleStatus(List<String> selectedProductCodeList, String state) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole list goes in as one value under productCodes, so an empty list still produces
        // a request; state is passed through unchecked as saleStatus.
        params.put("productCodes", selectedProductCodeList);
        params.put("saleStatus", state);
        addDisposable(Http.getShopApi().updateSaleStatus(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.showSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 查看售卖状态
     */
    protected void loadSaleStatuses() {
        // The dictionary API takes a list of codes, and only the sale-status code is asked for
        // here.
        List<String> params = new ArrayList<>();
        params.add("MARKET_PRODUCT_SALE_STATUS");
        HashMap<String, Object> param = new HashMap<>();
        param.put("codeList", params);
        addDisposable(Http.getFileApi().getDataDictionary(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BmcProductSaleStatusBean>() {
                    // Last link of the audit, product, sale chain, so nothing is loaded after
                    // this.
                    @Override
                    protected void onSuccess(
                            BmcProductSaleStatusBean basicProductAuditStatusBeen) {
                        view.showSaleStatus(basicProductAuditStatusBeen);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Shares showStatusError with the other two dictionary loads, so the view
                        // gets the same callback whichever load failed.
                        view.showStatusError(e.message);
                    }
                }));
    }

    /**
     * 加载待审核状态
     */
    protected void loadAuditStatuses() {
        // Entry point of the status chain: call this one, not the other two, to fill all three
        // dictionaries in order.
        List<String> params = new ArrayList<>();
        params.add("MARKET_PRODUCT_AUDIT_STATUS");
        HashMap<String, Object> param = new HashMap<>();
        param.put("codeList", params);
        addDisposable(Http.getFileApi().getAuditStatuses(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BmcOnWaitAuditStatusBean>() {
                    @Override
                    protected void onSuccess(
                            BmcOnWaitAuditStatusBean basicProductAuditStatusBeen) {
                        view.showAuditStatus(basicProductAuditStatusBeen);
                        // Starting the next load only after this one succeeds keeps the order
                        // audit, product, sale; a failure here stops the chain, so product and
                        // sale statuses are never requested.
                        loadProductStatuses();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showStatusError(e.message);
                    }
                }));
    }

    /**
     * 查看商品状态
     */
    protected void loadProductStatuses() {
        List<String> params = new ArrayList<>();
        params.add("MARKET_PRODUCT_STATUS");
        HashMap<String, Object> param = new HashMap<>();
        param.put("codeList", params);
        addDisposable(Http.getFileApi().getProductStatuses(buildSignedParams(param))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BmcProductStatus>() {
                    @Override
                    protected void onSuccess(BmcProductStatus basicProductStatus) {
                        view.showProductStatus(basicProductStatus);
                        // If loadProductStatuses fails, this call is never reached and the sale
                        // statuses stay unloaded.
                        loadSaleStatuses();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showStatusError(e.message);
                    }
                }));
    }

    /**
     * Requests one page of the list for tapType and hands it to onUpdate.
     */
    public void loadWarehouseList(String tapType, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tapType", tapType);
        params.put("pageNum", pageNum);
        // Page size is fixed at 15 here and again in reloadWarehouseList, so changing it means
        // changing both.
        params.put("pageSize", 15);
        addDisposable(Http.getShopApi().getWarehouseList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OnWareHouseBean>() {
                    @Override
                    protected void onSuccess(OnWareHouseBean basicProductBean) {
                        view.onUpdate(basicProductBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // List failures go to onWarning rather than showError, keeping them apart
                        // from the action errors.
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * Sends the same three parameters as loadWarehouseList; only the callback differs.
     */
    public void reloadWarehouseList(String tapType, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("tapType", tapType);
        addDisposable(Http.getShopApi().getWarehouseList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OnWareHouseBean>() {
                    @Override
                    protected void onSuccess(OnWareHouseBean basicProductBean) {
                        // Calling onAdd instead of onUpdate is the only difference from
                        // loadWarehouseList.
                        view.onAdd(basicProductBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
