/*
 * Callbacks through which AddInfoPresenter hands results to the screen: province and nationality
 * data, the OCR result with the card side it was requested for, save success, and error messages.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo;

import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.model.OcrIdcardInfoBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public interface AddInfoView {

    void onProvincesLoaded(List<ServiceAreaProvinceBean> beans);

    void onNationsLoaded(NationDataBean bean);

    void onOcrSuccess(OcrIdcardInfoBean infoBean, String idCardSide);

    void onError2(String message);

    void onSaveSuccess();
}
