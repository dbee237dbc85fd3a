/*
 * Fixes the detail callback type shared by the reject screen and its presenter to BaseCommonBean.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.reject;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface RejectRefundView extends DetailCallback<BaseCommonBean> {
}
