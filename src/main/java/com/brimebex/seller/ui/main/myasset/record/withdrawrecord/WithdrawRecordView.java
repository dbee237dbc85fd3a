/*
 * Record list view with no members of its own; its onUpdate, onAdd and onWarning callbacks come
 * through UpdateCallback.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.RecordAssetPageListBean;

public interface WithdrawRecordView extends UpdateCallback<RecordAssetPageListBean> {
}
