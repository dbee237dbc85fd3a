/*
 * Callback contract that receives the province list or an error message from
 * ServiceAreaProvincePresenter.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public interface ServiceAreaProvinceView extends ResultCallback<List<ServiceAreaProvinceBean>> {
}
