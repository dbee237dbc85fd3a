/*
 * Loads pages of asset records, 15 at a time and filtered by a type code, and hands each page to
 * an AssetRecordView. requestRecords delivers through onUpdate, which the list screen uses to
 * replace its contents, and requestMoreRecords delivers through onAdd, which appends. Both methods
 * report failures to onWarning. Each success passes on only the getPageInfo part of the response.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.RecordAssetListBean;

import java.util.HashMap;

public class AssetRecordPresenter extends BaseApiRequest {
    private AssetRecordView view;
    public AssetRecordPresenter(@NonNull AssetRecordView assetRecordView) {
        view = Preconditions.checkNotNull(assetRecordView);
    }

    /**
     * selectedTab here is the type code string, not a tab index. For example, the list screen
     * sends "" for tab 0 and "4" for tab 2.
     */
    public void requestRecords(String selectedTab,int pageNum){
        HashMap<String,Object> params = new HashMap<>();

        params.put("type",selectedTab);
        params.put("pageNum",pageNum);
        // Page size 15 is repeated in requestMoreRecords, and the list screen counts pages, not
        // items. Both values must stay equal so that appended pages follow on from the first.
        params.put("pageSize",15);

        addDisposable(Http.getGoodsApi()
            .getAssetRecordList(buildSignedParams(params))
            .compose(new IoSchedulerTransformer<>())
            .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {
                @Override
                protected void onSuccess(RecordAssetListBean recordAssetListBean) {
                    view.onUpdate(recordAssetListBean.getPageInfo());
                }

                @Override
                protected void onFailure(ApiException e) {
                    view.onWarning(e.message);
                }
            }));
    }

    /**
     * Same request as requestRecords, but the result goes to onAdd, which appends it.
     */
    public void requestMoreRecords(String selectedTab,int pgNum){
        HashMap<String,Object> params = new HashMap<>();
        params.put("type",selectedTab);
        params.put("pageNum",pgNum);
        params.put("pageSize",15);

        addDisposable(Http.getGoodsApi()
                .getAssetRecordList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<RecordAssetListBean>() {
                    @Override
                    protected void onSuccess(RecordAssetListBean recordAssetListBean) {
                        view.onAdd(recordAssetListBean.getPageInfo());
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
