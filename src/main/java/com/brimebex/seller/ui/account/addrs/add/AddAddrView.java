/*
 * Callbacks for AddAddrPresenter: DetailCallback carries the save result, and the two methods here
 * report how province loading ended.
 */
package com.brimebex.seller.ui.account.addrs.add;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public interface AddAddrView extends DetailCallback<BaseCommonBean> {
    /**
     * 显示城市数据
     */
    void showProvinces(List<ServiceAreaProvinceBean> data);

    /**
     * 获取城市失败
     */
    void onProvinceError(String msg);
}
