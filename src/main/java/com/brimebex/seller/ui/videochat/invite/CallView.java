/*
 * DetailCallback for call records plus a hook to leave a finished call.
 */
package com.brimebex.seller.ui.videochat.invite;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface CallView extends DetailCallback<BaseCommonBean>{
    public void navigateToBookingDetail();
}
