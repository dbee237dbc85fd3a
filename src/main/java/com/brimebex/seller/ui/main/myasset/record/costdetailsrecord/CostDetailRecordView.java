/*
 * Narrows ResultCallback to CostDetailRecordBean so the presenter can report results to the
 * cost-detail screen.
 */
package com.brimebex.seller.ui.main.myasset.record.costdetailsrecord;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.CostDetailRecordBean;

public interface CostDetailRecordView extends ResultCallback<CostDetailRecordBean> {
}
