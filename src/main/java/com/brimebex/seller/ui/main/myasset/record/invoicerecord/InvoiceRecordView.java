/*
 * Adds no members of its own; the record presenter reports through onUpdate, onAdd and onWarning,
 * which it inherits from UpdateCallback.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.InvoiceRecordListBean;

public interface InvoiceRecordView extends UpdateCallback<InvoiceRecordListBean> {
}
