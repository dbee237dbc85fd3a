/*
 * Receives the single response bean of a remark submission through the detail callback.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface SupplierRemarkView extends DetailCallback<BaseCommonBean> {

}
