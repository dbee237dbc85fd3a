/*
 * Callback contract for the reject screen: DetailCallback typed to BaseCommonBean, with the
 * onLoaded and onFail that the presenter calls.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.reject;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface RejectApplyView extends DetailCallback<BaseCommonBean> {
}
