/*
 * Callbacks the detail presenter uses: one per record kind on success, and showError with a
 * message on failure.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import com.brimebex.seller.model.UnableAssetDetailBean;
import com.brimebex.seller.model.WaitSettleAssetDetailBean;

public interface UnableAssetRecordDetailView {
    void showWaitSettleAssetDetail(WaitSettleAssetDetailBean bean);
    void showUnableAssetDetail(UnableAssetDetailBean bean);
    void showError(String msg);
}
