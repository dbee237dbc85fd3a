/*
 * Joins a result callback for close reasons and a detail callback for the cancel outcome into one
 * view.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;

public interface CancelOrderView extends ResultCallback<CloseReasonBean>,DetailCallback<BaseCommonBean> {

}
