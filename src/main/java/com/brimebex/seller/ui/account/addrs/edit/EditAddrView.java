/*
 * Callbacks used by the edit-address presenter: load errors and the combined detail-and-provinces
 * result here, and save outcomes through DetailCallback's onLoaded and onFail.
 */
package com.brimebex.seller.ui.account.addrs.edit;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public interface EditAddrView extends DetailCallback<BaseCommonBean> {
    void showError(String msg);

    void showAddrDetail(AddrDetailBean addrDetailBean, List<ServiceAreaProvinceBean> serviceAreaProvinceBeans);
}
