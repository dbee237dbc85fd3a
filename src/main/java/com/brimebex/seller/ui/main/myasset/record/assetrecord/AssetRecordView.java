/*
 * Adds nothing to UpdateCallback. The presenter's onUpdate, onAdd and onWarning calls all come
 * through it.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.RecordAssetPageListBean;

public interface AssetRecordView extends UpdateCallback<RecordAssetPageListBean> {
}
