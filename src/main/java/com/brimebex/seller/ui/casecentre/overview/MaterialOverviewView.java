/*
 * Callbacks through which the presenter delivers a case's material detail or an error message.
 */
package com.brimebex.seller.ui.casecentre.overview;

import com.brimebex.seller.model.MaterialOverviewDetailBean;

public interface MaterialOverviewView {
    void showDetail(MaterialOverviewDetailBean response);

    void showError(String errorMsg);
}
