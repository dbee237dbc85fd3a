/*
 * Callback contract for the detail screen, taking its success and failure handling for a
 * CaseOpenInfoDetailBean from ResultCallback.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.detail;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;

public interface OpenResultDetailView extends ResultCallback<CaseOpenInfoDetailBean> {
}
