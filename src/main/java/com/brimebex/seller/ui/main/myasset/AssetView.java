/*
 * Fixes ResultCallback to MyAssetBean so the asset activity and fragment share one result
 * contract.
 */
package com.brimebex.seller.ui.main.myasset;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.MyAssetBean;

public interface AssetView extends ResultCallback<MyAssetBean> {
}
