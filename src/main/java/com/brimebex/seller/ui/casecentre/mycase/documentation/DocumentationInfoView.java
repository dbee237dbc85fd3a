/*
 * Callbacks for the documentation screen: loaded details, an error text, and the outcomes of save,
 * submit and finish.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation;

import com.brimebex.seller.model.DocumentationInfoDetailBean;

public interface DocumentationInfoView {
    void showInfo(DocumentationInfoDetailBean infoBean);

    void showError(String error);

    void onSaved();

    void onSubmitted();

    void onOperated();
}
