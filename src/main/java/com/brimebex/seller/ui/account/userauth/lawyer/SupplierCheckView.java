/*
 * Callbacks for the supplier check and submit calls; errors from either call arrive through
 * ErrorCallback's onError3.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;

public interface SupplierCheckView extends ErrorCallback {

    void showSubmitResult(BaseCommonBean resultBean);

    void showSupplierCheck(CheckSupplierBean checkSupplierBean);
}
