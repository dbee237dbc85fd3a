/*
 * Callbacks that CaseCentrePresenter makes, either with one loaded page or with a failure message.
 */
package com.brimebex.seller.ui.casecentre.centre;

import com.brimebex.seller.model.CaseCentreListBean;
import com.brimebex.seller.model.PageList;

public interface CaseCentreView {

    void showCaseList(PageList<CaseCentreListBean> data);

    void showError(String updateMessage);


}
