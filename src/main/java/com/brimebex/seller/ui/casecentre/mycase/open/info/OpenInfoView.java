/*
 * Callbacks through which the hearing-info presenter delivers details, messages and save success.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.info;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;

public interface OpenInfoView extends ErrorCallback {
    void showOpenInfo(CaseOpenInfoDetailBean infoDetailBean);

    void showMessage(String message);

    void onSaveSuccess();
}
