/*
 * Host contract: it receives the apply-detail load result and hands the loaded detail to child
 * fragments.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;

public interface InvoiceApplyHost extends ResultCallback<InitInvoiceApplyDetailBean> {

    InitInvoiceApplyDetailBean getInvoiceDetail();
}
