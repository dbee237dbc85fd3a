/*
 * Callback contract for common invoice submission: DetailCallback typed to BaseCommonBean.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface CommonInvoiceView extends DetailCallback<BaseCommonBean>  {
}
