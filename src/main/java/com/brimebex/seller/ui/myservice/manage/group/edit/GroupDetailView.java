package com.brimebex.seller.ui.myservice.manage.group.edit;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.GroupDetailBean;

/**
 * Callback for the detail screen: onSuccess on success, onFailure with a message otherwise.
 */
public interface GroupDetailView extends ResultCallback<GroupDetailBean> {
}
