package com.brimebex.seller.ui.pay;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.InvoiceOrderPaidBean;
import com.brimebex.seller.model.pay.PayOrderBean;

/**
 * onLoaded receives the created pay order. onPaid and onOrderError are driven by the paid state
 * polling.
 */
public interface PayView extends DetailCallback<PayOrderBean> {
    void onPaid(InvoiceOrderPaidBean invoiceOrderPaidBean);

    void onOrderError(String msg);

    void setItemClickListener();

    void showToast(String msg);
}
