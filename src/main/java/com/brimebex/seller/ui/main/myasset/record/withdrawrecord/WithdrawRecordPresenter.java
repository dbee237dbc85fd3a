/*
 * Fetches pages of withdrawal records for the list screen. loadFirstPage and loadNextPage build
 * the same request: an optional status, pageNum, and a fixed pageSize of 15. They differ only in
 * the callback: the first page goes to onUpdate, a later page to onAdd. Both report any failure to
 * onWarning, so the view cannot tell which request failed.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.RecordAssetListBean;

import java.util.HashMap;

public class WithdrawRecordPresenter extends BaseApiRequest {
    private WithdrawRecordView view;

    public WithdrawRecordPresenter( @NonNull WithdrawRecordView view) {
        // checkNotNull rejects a null view at construction with NullPointerException.
        this.view = Preconditions.checkNotNull(view);
    }
    public void loadFirstPage(String status,int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty status means all records, so the key is left out; status must not be null or
        // equals throws. Example: status "3" and page 1 give {status=3, pageNum=1, pageSize=15}.
        if (!status.equals("")){
            params.put("status",status);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        addDisposable(
                Http
                        .getGoodsApi()
                        .getWithdrawRecordList(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {
                            @Override
                            protected void onSuccess(RecordAssetListBean data) {
                                // Only the page info inside the response is passed on to the view.
                                view.onUpdate(data.getPageInfo());
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onWarning(e.message);
                            }
                        }));

    }
    public void loadNextPage(String status,int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller passes the page to fetch, already incremented; this method keeps no paging
        // state itself.
        if (!status.equals("")){
            params.put("status",status);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        addDisposable(
                Http
                        .getGoodsApi()
                        .getWithdrawRecordList(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {
                            @Override
                            protected void onSuccess(RecordAssetListBean data) {
                                view.onAdd(data.getPageInfo());
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onWarning(e.message);
                            }
                        }));

    }
}
