/*
 * Gives InvoicePresenter one callback target for fee-list pages (RecordAssetPageListBean) and
 * invoice-apply results (InvoiceApplyResultBean).
 */
package com.brimebex.seller.ui.main.myasset.invoice;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.InvoiceApplyResultBean;
import com.brimebex.seller.model.RecordAssetPageListBean;

public interface InvoiceView extends UpdateCallback<RecordAssetPageListBean>, DetailCallback<InvoiceApplyResultBean> {
}
