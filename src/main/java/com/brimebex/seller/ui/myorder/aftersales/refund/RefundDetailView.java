/*
 * Joins ResultCallback for the refund detail and DetailCallback for the agree result into the
 * single view type that RefundDetailPresenter reports to.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RefundOrderDetailBean;

public interface RefundDetailView extends ResultCallback<RefundOrderDetailBean>, DetailCallback<BaseCommonBean> {}
