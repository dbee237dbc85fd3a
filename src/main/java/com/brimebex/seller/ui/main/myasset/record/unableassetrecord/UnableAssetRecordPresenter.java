/*
 * Loads one page of asset records, 15 per page, for the list screen and reports it back through
 * the view. The mode chooses between the unable-asset and wait-settle list endpoints. loadRecords
 * delivers through onUpdate, which the screen treats as a fresh first page, while loadMoreRecords
 * uses onAdd, which appends. Failures from either go to onWarning. The caller supplies the page
 * number and keeps track of which page comes next.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.RecordAssetListBean;

import java.util.HashMap;
import java.util.Map;

public class UnableAssetRecordPresenter extends BaseApiRequest {

    private UnableAssetRecordView view;

    public UnableAssetRecordPresenter(@NonNull UnableAssetRecordView view) {
        // checkNotNull throws NullPointerException on a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadRecords(int mode,int pageNum) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent as given, with no check; the screen passes 1 here, and its last loaded
        // page plus one to loadMoreRecords.
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // Only modes 1002 and 1001 send a request; any other value sends nothing, and no callback
        // ever reaches the view.
        if(mode == 1002){
            addDisposable(
                    Http.getGoodsApi().getUnableAssetRecordList(buildSignedParams(params))
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {

                                @Override
                                protected void onSuccess(RecordAssetListBean data) {
                                    // Only the pageInfo part of the response goes to the view.
                                    view.onUpdate(data.getPageInfo());
                                }

                                @Override
                                protected void onFailure(ApiException e) {
                                    view.onWarning(e.message);
                                }
                            })
            );
        }else if(mode == 1001){
            addDisposable(
                    Http.getGoodsApi().getWaitSettleAssetRecordList(buildSignedParams(params))
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {

                                @Override
                                protected void onSuccess(RecordAssetListBean data) {
                                    // Same as the 1002 branch apart from the endpoint, so both
                                    // modes reach the view the same way.
                                    view.onUpdate(data.getPageInfo());
                                }

                                @Override
                                protected void onFailure(ApiException e) {
                                    view.onWarning(e.message);
                                }
                            })
            );
        }

    }

    /**
     * Differs from loadRecords only in calling onAdd, so the screen appends the page and advances
     * its page counter instead of replacing the list.
     */
    public void loadMoreRecords(int mode,int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        if(mode == 1002){
            addDisposable(
                    Http.getGoodsApi().getUnableAssetRecordList(buildSignedParams(params))
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {

                                @Override
                                protected void onSuccess(RecordAssetListBean data) {
                                    view.onAdd(data.getPageInfo());
                                }

                                @Override
                                protected void onFailure(ApiException e) {
                                    // Shares onWarning with loadRecords, so the screen handles a
                                    // failed first page and a failed later page the same way.
                                    view.onWarning(e.message);
                                }
                            })
            );
        }else if(mode == 1001){
            addDisposable(
                    Http.getGoodsApi().getWaitSettleAssetRecordList(buildSignedParams(params))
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
                            })
            );
        }


    }
}
