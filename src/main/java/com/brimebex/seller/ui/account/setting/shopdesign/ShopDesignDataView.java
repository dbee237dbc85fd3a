/*
 * Callbacks for the shop design data presenter. Supplier info arrives through the inherited
 * ResultCallback, the save result through DetailCallback, and service areas or their error through
 * the two methods declared here.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.SupplierInfoBean;

import java.util.List;

public interface ShopDesignDataView
        extends ResultCallback<SupplierInfoBean>, DetailCallback<BaseCommonBean> {
    void showServiceAreas(List<ServiceAreaProvinceBean> bean);

    void showError(String message);
}
