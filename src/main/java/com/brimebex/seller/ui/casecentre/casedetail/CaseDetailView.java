/*
 * Callbacks that CaseDetailPresenter makes, either with the loaded bean or with a failure message.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.CaseDetailInfoBean;

public interface CaseDetailView extends ErrorCallback {

    void showCaseDetail(CaseDetailInfoBean bean);

    void showError(String message);
}
