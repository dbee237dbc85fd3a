/*
 * Callbacks a withdrawal screen implements: apply-form data and load errors here, and submit
 * results through the inherited DetailCallback methods.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;

public interface WithdrawView extends DetailCallback<BaseCommonBean> {

    void showApplyInfo(WithdrawApplyInitBean bean);

    void showError(String msg);
}
