/*
 * Callbacks that ReimburseDetailPresenter makes, either with the loaded bean or with a failure
 * message.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import com.brimebex.seller.model.ReimburseDetailBean;

public interface ReimburseDetailView {

    void showReimburseDetail(ReimburseDetailBean bean);

    void showError(String message);
}
