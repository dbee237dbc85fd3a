/*
 * Callbacks through which the result presenter reports save success or error messages.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.result;

import com.brimebex.seller.common.base.view.ErrorCallback;

public interface OpenResultView extends ErrorCallback {
    void showMessage(String message);

    void onSaveSuccess();
}
