/*
 * Fetches one page of case-list data for a given case progress and delivers it to
 * MyCaseDetailListView. Each loadList call builds the paging and filter parameters, signs them,
 * and subscribes through IoSchedulerTransformer; the subscription is registered with
 * addDisposable.
 */
package com.brimebex.seller.ui.casecentre.mycase.list;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.MyCaseListBean;
import com.brimebex.seller.model.PageList;

import java.util.HashMap;

public class MyCaseDetailListPresenter extends BaseApiRequest {

    private MyCaseDetailListView view;

    public MyCaseDetailListPresenter(@NonNull MyCaseDetailListView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadList(int pageNum, int caseProgress) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed at 15. Whether more pages exist comes from the response's
        // hasNextPage, not from this number.
        params.put("pageSize", 15);
        params.put("caseProgress", caseProgress);

        addDisposable(Http.getPaymentApi()
                .getMyCaseList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<PageList<MyCaseListBean>>() {

                    @Override
                    protected void onSuccess(PageList<MyCaseListBean> myCaseListBeanPageList) {
                        view.showList(myCaseListBeanPageList);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message is passed on. The fragment's showError uses
                        // the failure to roll pageNum back.
                        view.showError(e.message);
                    }
                }));
    }
}
