/*
 * Callback contract for the rename, with a BaseCommonBean result through DetailCallback.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface UpdateGroupNameView extends DetailCallback<BaseCommonBean> {
}
