/*
 * Callbacks the presenter uses to give the activity a loaded reimbursement detail, save and submit
 * results, and error messages.
 */
package com.brimebex.seller.ui.casecentre.reimburse;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ReimbursDetailBean;

public interface ReimburseDetailView extends ErrorCallback{

    void showDetail(ReimbursDetailBean bean);

    void onSaveSuccess(BaseCommonBean bean);

    void onSubmitSuccess(BaseCommonBean bean);

    void showError(String msg);
}
