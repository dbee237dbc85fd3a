package com.brimebex.seller.ui.main.message.im.servicelist;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.ServiceListBean;

/**
 * 服务行业列表
 */
public interface ServiceListView extends UpdateCallback<ServiceListBean>{
}
