/*
 * Fixes ResultCallback to LawyerDashboardBean for the dashboard screen and adds no methods.
 */
package com.brimebex.seller.ui.main.mine;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.LawyerDashboardBean;

public interface MineView extends ResultCallback<LawyerDashboardBean> {
}
