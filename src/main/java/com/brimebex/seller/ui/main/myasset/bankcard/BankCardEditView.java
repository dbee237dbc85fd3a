/*
 * Callback contract for the bank card edit screen, adding a Boolean card result and an
 * error-message method to the inherited result and detail callbacks.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.BankListBean;

public interface BankCardEditView extends ResultCallback<BankListBean>, DetailCallback<BaseCommonBean> {
    void onBankCardSaved(Boolean b);

    void onError3(String msg);
}
