/*
 * Callback contract for the invoice detail presenter: onSuccess and onFailure come from
 * ResultCallback for the main detail, and two further hooks handle the list and messages.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.InvoceMainDetailBean;
import com.brimebex.seller.model.InvoiceHadListBean;

public interface InvoiceDetailView extends ResultCallback<InvoceMainDetailBean> {
    void showHadList(InvoiceHadListBean hadListBean);

    void showMessage(String msg);
}
