/*
 * Callbacks for the VAT invoice form: DetailCallback carries the submission result, and the two
 * added methods report the default address lookup.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.ApplyVATResultBean;

public interface VATInvoiceView extends DetailCallback<ApplyVATResultBean> {
    void onAddressError(String info);

    void onAddressLoaded(AddrDetailBean bean);
}
