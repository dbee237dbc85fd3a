/*
 * Callbacks SignaturePresenter uses to deliver the contract, a downloaded file to open, outcomes
 * and error text.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature;

import com.brimebex.seller.model.ContractDetailBean;

public interface SignatureView {
    void showMessage(String message);

    void onSaveSuccess();

    void onSubmitSuccess();

    void onOperateSuccess();

    void showContract(ContractDetailBean contract);

    void openFile(String filename, String fileUrl);
}
