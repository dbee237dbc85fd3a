/*
 * Adds nothing to UpdateCallback<Object>. The presenter reports results to the activity through
 * it.
 */
package com.brimebex.seller.ui.myorder.search;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OrderListBean;

public interface SearchOrderView extends UpdateCallback<Object> {
}
