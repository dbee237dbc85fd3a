/*
 * Sends the on-sale screen's four network requests and reports each outcome to OnSaleView. Every
 * method builds a HashMap of fields and passes it through buildSignedParams from BaseApiRequest.
 * It then applies IoSchedulerTransformer, subscribes a CommonSubscriber and registers the
 * subscription with addDisposable. fetchPage and fetchMorePage send identical fields and differ
 * only in calling onUpdate or onAdd. fetchSaleStatus loads the dictionary that holds the status
 * value disableProducts expects.
 */
package com.brimebex.seller.ui.myservice.manage.onsale;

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

public class OnSalePresenter extends BaseApiRequest {

    private OnSaleView view;

    public OnSalePresenter(@NonNull OnSaleView view) {
        // A null view is rejected here at construction, not later when a response callback tries
        // to use it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * searchWords must not be null, and an empty string sends no searchWord. Results go to
     * onUpdate and failures to onWarning.
     */
    public void fetchPage(String searchWords,final int pageNum) {
        HashMap<String, Object> requestPostParams = new HashMap<>();
        requestPostParams.put("pageNum", pageNum);
        // fetchMorePage sends the same fixed tapType and pageSize, so the two calls page through
        // the same list.
        requestPostParams.put("tapType", "1");
        requestPostParams.put("pageSize", 15);
        if(!searchWords.equals("")){
            requestPostParams.put("searchWord",searchWords);
        }
        addDisposable(Http.getShopApi()
                .getOnSaleList(buildSignedParams(requestPostParams))
                .compose(new IoSchedulerTransformer<OnSaleListBean>())
                .subscribeWith(new CommonSubscriber<OnSaleListBean>() {
                    @Override
                    protected void onSuccess(OnSaleListBean onSaleListBean) {
                        view.onUpdate(onSaleListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // The server's message is passed on unchanged, and the activity shows it
                        // as a toast.
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * Same request as fetchPage. Only the callback differs: results are appended through
     * onAdd.
     */
    public void fetchMorePage(String searchWords,final int pageNum) {
        HashMap<String, Object> requestPostParams = new HashMap<>();
        requestPostParams.put("pageNum", pageNum);
        requestPostParams.put("tapType", "1");
        requestPostParams.put("pageSize", 15);
        if(!searchWords.equals("")){
            requestPostParams.put("searchWord",searchWords);
        }
        addDisposable(Http.getShopApi()
                .getOnSaleList(buildSignedParams(requestPostParams))
                .compose(new IoSchedulerTransformer<OnSaleListBean>())
                .subscribeWith(new CommonSubscriber<OnSaleListBean>() {
                    @Override
                    protected void onSuccess(OnSaleListBean onSaleListBean) {
                        // The activity passes pageNum + 1 here; the result is appended, not used
                        // to replace the list.
                        view.onAdd(onSaleListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * Requests a single dictionary code. A failure only reaches onFailure, which shows a toast, so
     * no list load starts from here in that case.
     */
    protected void fetchSaleStatus() {
        List<String> code = new ArrayList<>();
        code.add("MARKET_PRODUCT_SALE_STATUS");
        HashMap<String, Object> requestPostParams = new HashMap<>();
        requestPostParams.put("codeList", code);
        // This is the only request in this class sent through getFileApi; the others use
        // getShopApi.
        addDisposable(Http.getFileApi()
                .getDataDictionary(buildSignedParams(requestPostParams))
                .compose(new IoSchedulerTransformer<BmcProductSaleStatusBean>())
                .subscribeWith(new CommonSubscriber<BmcProductSaleStatusBean>() {
                    @Override
                    protected void onSuccess(BmcProductSaleStatusBean bmcProductSaleStatusBean) {
                        view.onSuccess(bmcProductSaleStatusBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * saleStatus is the DISABLE value taken from the dictionary. On success an empty message is
     * reported, and the activity shows its own text instead.
     */
    public void disableProducts(List<String> productCodes, String saleStatus) {
        HashMap<String, Object> requestPostParams = new HashMap<>();
        requestPostParams.put("productCodes", productCodes);
        requestPostParams.put("saleStatus", saleStatus);
        addDisposable(Http.getShopApi()
                .updateSaleStatus(buildSignedParams(requestPostParams))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bmcProductSaleStatusBean) {
                        view.onOperationSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onOperationError(e.message);
                    }
                }));
    }
}
