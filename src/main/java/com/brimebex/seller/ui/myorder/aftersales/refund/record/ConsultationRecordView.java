/*
 * Fixes the result callback type shared by the consultation record screen and its presenter to
 * RefundCRecordBean.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.record;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.RefundCRecordBean;

public interface ConsultationRecordView extends ResultCallback<RefundCRecordBean> {
}
