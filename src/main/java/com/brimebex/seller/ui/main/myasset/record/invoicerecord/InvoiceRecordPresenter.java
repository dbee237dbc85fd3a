/*
 * Loads pages of invoice records for an InvoiceRecordView. loadRecords and loadMoreRecords build
 * the same signed query and call the same getInvoiceRecordList endpoint. They differ only in where
 * a success goes, onAdd to append or onUpdate to replace, and both send failures to onWarning. The
 * activity picks between them by page, so swapping them would append page 1 or wipe the list on a
 * next page.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.InvoiceRecordListBean;

import java.util.HashMap;
import java.util.List;

public class InvoiceRecordPresenter extends BaseApiRequest {
    private InvoiceRecordView view;

    public InvoiceRecordPresenter(@NonNull InvoiceRecordView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 分页获取开票列表
     *
     * @param invoiceType 发票类型,空串表示不限
     * @param status 发票类型下选中的状态,多选
     * @param pageNum 第几页
     */
    public void loadRecords(String invoiceType, List<String> status, int pageNum) {
        // Optional filters are left out of the map rather than sent empty. Example: invoiceType
        // "", an empty status list and pageNum 1 give only pageNum=1 and pageSize=15.
        HashMap<String, Object> queryMap = new HashMap<>();
        if (status.size()>0) {
            queryMap.put("status", status);
        }
        if (!invoiceType.equals("")) {
            queryMap.put("invoiceType", invoiceType);
        }
        queryMap.put("pageNum", pageNum);
        // The page size is fixed at 15 in both methods.
        queryMap.put("pageSize", 15);
        addDisposable(Http.getApiService().getInvoiceRecordList(buildSignedParams(queryMap)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<InvoiceRecordListBean>() {
                    @Override
                    protected void onSuccess(InvoiceRecordListBean recordListBean) {
                        // Results from this method are appended through onAdd.
                        view.onAdd(recordListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * Builds the same query as loadRecords, so any change to the parameters must be made in both.
     */
    public void loadMoreRecords(String invoiceType, List<String> status, int pageNum) {
        HashMap<String, Object> queryMap = new HashMap<>();
        if (status.size()>0) {
            queryMap.put("status", status);
        }
        if (!invoiceType.equals("")) {
            queryMap.put("invoiceType", invoiceType);
        }
        queryMap.put("pageNum", pageNum);
        queryMap.put("pageSize", 15);
        addDisposable(Http.getApiService().getInvoiceRecordList(buildSignedParams(queryMap)).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<InvoiceRecordListBean>() {
                    @Override
                    protected void onSuccess(InvoiceRecordListBean recordListBean) {
                        // Results from this method replace the current list through onUpdate.
                        // The activity calls it for page 1.
                        view.onUpdate(recordListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
