/*
 * Callbacks the detail presenter uses: onSuccess and onFailure from ResultCallback for the detail
 * bean, plus apply-init delivery and a toast.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.model.WithdrawRecordDetailBean;

public interface WithdrawDetailView extends ResultCallback<WithdrawRecordDetailBean> {
    void showApplyInit(WithdrawApplyInitBean bean);

    void showToast(String msg);
}
