/*
 * Callback contract for group creation, with a BaseCommonBean result through DetailCallback.
 */
package com.brimebex.seller.ui.myservice.manage.group.create;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface CreateGroupView extends DetailCallback<BaseCommonBean> {
}
