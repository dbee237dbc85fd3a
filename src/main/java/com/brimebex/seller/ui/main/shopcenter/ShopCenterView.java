/*
 * Callback contract through which the presenter delivers WorkBenchBean results.
 */
package com.brimebex.seller.ui.main.shopcenter;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.WorkBenchBean;

public interface ShopCenterView extends ResultCallback<WorkBenchBean> {}
