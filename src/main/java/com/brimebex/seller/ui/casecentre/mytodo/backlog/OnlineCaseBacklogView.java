/*
 * Presenter callbacks: inherited detail result and failure, plus signals for a submitted quote and
 * a confirmed case.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.OnlineCaseBacklogBean;

public interface OnlineCaseBacklogView extends ResultCallback<OnlineCaseBacklogBean> {
    void onSubmitSuccess();

    void onConfirmSuccess();
}
