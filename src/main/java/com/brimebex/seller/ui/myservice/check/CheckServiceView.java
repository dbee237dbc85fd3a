package com.brimebex.seller.ui.myservice.check;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.ServiceDetailBean;

/**
 * Adds nothing of its own; onSuccess and onFailure come through ResultCallback.
 */
public interface CheckServiceView extends ResultCallback<ServiceDetailBean> {
}
