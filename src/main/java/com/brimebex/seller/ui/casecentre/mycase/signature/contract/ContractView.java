/*
 * Callbacks through which ContractPresenter gives a contract screen its loaded detail, an error
 * message or a save confirmation.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.contract;

import com.brimebex.seller.model.ContractDetailBean;

public interface ContractView {
    void showContractDetail(ContractDetailBean bean);

    void showError(String message);

    void showSaveSuccess();
}
