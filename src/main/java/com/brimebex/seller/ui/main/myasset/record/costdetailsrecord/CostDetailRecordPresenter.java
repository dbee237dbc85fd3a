/*
 * Issues the two requests for the cost-detail screen and forwards each outcome to the view. Both
 * methods put one parameter in a map and pass it through buildSignedParams. They then apply
 * IoSchedulerTransformer and register the subscription with addDisposable. On success the bean
 * goes to view.onSuccess; on failure only the exception's message goes to view.onFailure. The two
 * methods differ only in the endpoint and the parameter key.
 */
package com.brimebex.seller.ui.main.myasset.record.costdetailsrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CostDetailRecordBean;

import java.util.HashMap;

public class CostDetailRecordPresenter extends BaseApiRequest {

    private CostDetailRecordView view;

    public CostDetailRecordPresenter(@NonNull CostDetailRecordView view) {
        // Rejects a null view at construction with NullPointerException, so the callbacks always
        // have a view to call.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadFeeDetails(String code){

        HashMap<String,Object> p = new HashMap<>();
        // Sent under the key "invoiceCode". This is the load used by mode 1001.
        p.put("invoiceCode",code);

        addDisposable(Http.getGoodsApi().getInvoiceCostDetail(buildSignedParams(p)).compose(new IoSchedulerTransformer<>()).subscribeWith(new CommonSubscriber<CostDetailRecordBean>() {
            @Override
            protected void onSuccess(CostDetailRecordBean bean) {
                view.onSuccess(bean);
            }

            @Override
            protected void onFailure(ApiException i) {
                view.onFailure(i.message);
            }
        }));


    }

    public void loadInvoiceDetails(String invoiceOrderInstantId){

        HashMap<String,Object> p = new HashMap<>();
        // Used by mode 1002. The id comes from a row in the issued-invoice list.
        p.put("invoiceOrderInstantId",invoiceOrderInstantId);

        addDisposable(Http.getGoodsApi().getInstantCostDetail(buildSignedParams(p)).compose(new IoSchedulerTransformer<>()).subscribeWith(new CommonSubscriber<CostDetailRecordBean>() {
            @Override
            protected void onSuccess(CostDetailRecordBean bean) {
                view.onSuccess(bean);
            }

            @Override
            protected void onFailure(ApiException i) {
                view.onFailure(i.message);
            }
        }));


    }
}
