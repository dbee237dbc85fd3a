/*
 * Callback contract that OrderListPresenter reports to; onUpdate, onAdd and onWarning come from
 * UpdateCallback.
 */
package com.brimebex.seller.ui.myorder.order;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OrderListBean;

public interface OrderListView extends UpdateCallback<Object> {
}
