/*
 * Callbacks the asset record detail presenter reports to. Results arrive through ResultCallback's
 * onSuccess, and failures through onError3.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.AssetRecordDetailBean;

public interface AssetRecordDetailView extends ResultCallback<AssetRecordDetailBean> {
    void onError3(String msg);
}
