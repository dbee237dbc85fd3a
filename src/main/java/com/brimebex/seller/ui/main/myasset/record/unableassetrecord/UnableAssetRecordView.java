/*
 * Adds nothing to UpdateCallback; the list presenter's onUpdate, onAdd and onWarning calls come
 * through it.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.RecordAssetPageListBean;

public interface UnableAssetRecordView extends UpdateCallback<RecordAssetPageListBean> {
}
