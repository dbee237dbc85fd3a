/*
 * Callbacks ExecutionInfoPresenter makes after loading, saving or submitting an execution record,
 * or on an error.
 */
package com.brimebex.seller.ui.casecentre.mycase.execution;

import com.brimebex.seller.model.ExecutionInfoDetailBean;

public interface ExecutionInfoView {

    void onSaveSuccess();

    void onSubmitSuccess();

    void showExecutionInfo(ExecutionInfoDetailBean bean);

    void showError(String message);
}
