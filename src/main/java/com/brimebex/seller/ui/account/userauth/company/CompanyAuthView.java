/*
 * Callbacks CompanyAuthPresenter uses to report back: one per request on success, and showError
 * with the server message when either request fails.
 */
package com.brimebex.seller.ui.account.userauth.company;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;

public interface CompanyAuthView extends ErrorCallback {
    void showSubmitResult(BaseCommonBean t);
    void showCheckSupplier(CheckSupplierBean data);

    void showError(String message);
}
