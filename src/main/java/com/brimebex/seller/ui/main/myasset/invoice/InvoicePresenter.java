/*
 * Builds signed requests for the invoice-fee screen and hands each result to an InvoiceView.
 * fetchFirstPage and fetchNextPage send the same list query, 15 rows per page with an optional
 * fee-type filter. They differ only in calling onUpdate or onAdd when a page succeeds.
 * applyInvoices posts the chosen items and reports through onLoaded or onFail. Every subscription
 * is registered with addDisposable, and results arrive through CommonSubscriber's onSuccess and
 * onFailure.
 */
package com.brimebex.seller.ui.main.myasset.invoice;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.InvoiceApplyBean;
import com.brimebex.seller.model.InvoiceApplyResultBean;
import com.brimebex.seller.model.RecordAssetPageListBean;

import java.util.HashMap;
import java.util.List;

public class InvoicePresenter extends BaseApiRequest {
    private InvoiceView view;

    public InvoicePresenter(@NonNull InvoiceView view) {
        // Rejects a null view at construction, so the later callbacks can use the field without
        // checks.
        this.view = Preconditions.checkNotNull(view);
    }

    public void fetchFirstPage(String type, int pageNum) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // An empty type means "no filter", so the key is left out. A null type throws here.
        if (!type.equals("")) {
            paramMap.put("invoiceFeeType", type);
        }
        paramMap.put("pageNum", pageNum);
        // The page size is fixed. Page N therefore covers rows 15·(N−1)+1 to 15·N, so page 2 is
        // rows 16–30.
        paramMap.put("pageSize", 15);
        addDisposable(Http.getGoodsApi().getInvoiceFeeList(buildSignedParams(paramMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<RecordAssetPageListBean>() {
                    @Override
                    protected void onSuccess(RecordAssetPageListBean data) {
                        view.onUpdate(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Failures from both list calls go to onWarning, so the view cannot tell a
                        // first-page failure from a next-page one.
                        view.onWarning(e.message);
                    }
                }));
    }

    public void fetchNextPage(String type, int pageNum) {
        HashMap<String, Object> paramMap = new HashMap<>();
        if (!type.equals("")) {
            paramMap.put("invoiceFeeType", type);
        }
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 15);
        // This is the same request as fetchFirstPage; only the pageNum the caller passes differs.
        addDisposable(Http.getGoodsApi().getInvoiceFeeList(buildSignedParams(paramMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<RecordAssetPageListBean>() {
                    @Override
                    protected void onSuccess(RecordAssetPageListBean data) {
                        // onAdd is meant to append rows, while onUpdate replaces them.
                        view.onAdd(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    public void applyInvoices(List<InvoiceApplyBean> data) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // The caller's list is sent as-is under a single key.
        paramMap.put("invoiceFeeList", data);
        addDisposable(Http.getGoodsApi().applyInvoice(buildSignedParams(paramMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<InvoiceApplyResultBean>() {
                    @Override
                    protected void onSuccess(InvoiceApplyResultBean data) {
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Apply failures use onFail, which keeps them apart from the list errors
                        // sent to onWarning.
                        view.onFail(e.message);
                    }
                }));
    }
}
