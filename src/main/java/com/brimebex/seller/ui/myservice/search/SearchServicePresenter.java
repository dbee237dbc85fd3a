/*
 * Sends the search screen's four requests: the first page and next pages of the on-sale list, the
 * sale-status dictionary, and a sale-status change. Each builds a parameter map, passes it through
 * buildSignedParams and IoSchedulerTransformer, and hands the subscription to addDisposable. Page
 * results go to onUpdate or onAdd, and failures of either page request go to onWarning. The
 * dictionary reports through onSuccess or onFailure, and the change through onUpdateSuccess or
 * onUpdateFailed.
 */
package com.brimebex.seller.ui.myservice.search;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchServicePresenter extends BaseApiRequest {
    private SearchServiceView view;

    public SearchServicePresenter(@NonNull SearchServiceView baseView) {
        // 检查 baseView 是否为 null
        this.view = Preconditions.checkNotNull(baseView);
    }

    /**
     * Page size is fixed at 15 and tapType at "1". The page number is whatever the caller passes,
     * and doSearch passes 1.
     */
    public void searchFirstPage( String query,int page)  {

        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNum",page);
        params.put("tapType","1");
        params.put("pageSize",15);
        // An empty query leaves searchWord out entirely. A null query would throw
        // NullPointerException at equals.
        if (!query.equals("")){
            params.put("searchWord",query);
        }

        addDisposable(Http.getShopApi()
                .getOnSaleList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OnSaleListBean>() {

                    @Override
                    protected void onSuccess(OnSaleListBean result) {
                        view.onUpdate(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));

    }

    /**
     * Same parameters as searchFirstPage but without tapType. The result goes to onAdd, not
     * onUpdate.
     */
    public void searchNextPage( String query,int page)  {

        HashMap<String,Object> params = new HashMap<>();
        // The activity passes pageNum + 1 here, and the page size matches the first request, so
        // the pages line up.
        params.put("pageNum",page);
        params.put("pageSize",15);
        if (!query.equals("")){
            params.put("searchWord",query);
        }

        addDisposable(Http.getShopApi()
                .getOnSaleList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OnSaleListBean>() {

                    @Override
                    protected void onSuccess(OnSaleListBean dictionaryResult) {
                        view.onAdd(dictionaryResult);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));

    }

    protected void loadSaleStatusOptions()  {

        List<String> codeList = new ArrayList<String>();
        // Only the MARKET_PRODUCT_SALE_STATUS code is requested. The activity later reads the
        // disable value from the reply.
        codeList.add("MARKET_PRODUCT_SALE_STATUS");

        HashMap<String,Object> params = new HashMap<>();
        params.put("codeList",codeList);

        addDisposable(Http.getFileApi()
                .getDataDictionary(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BmcProductSaleStatusBean>() {

                    @Override
                    protected void onSuccess(BmcProductSaleStatusBean dictionaryResult) {
                        view.onSuccess(dictionaryResult);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * The activity sends one product code together with the disable value taken from the
     * dictionary.
     */
    public void updateSaleStatus(List<String> codes, String status)  {

        HashMap<String,Object> params = new HashMap<>();
        params.put("productCodes",codes);
        params.put("saleStatus",status);

        addDisposable(Http.getShopApi()
                .updateSaleStatus(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(BaseCommonBean dictionaryResult) {
                        // The response body is not used, and the view gets an empty message.
                        view.onUpdateSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onUpdateFailed(e.message);
                    }
                }));

    }

}
