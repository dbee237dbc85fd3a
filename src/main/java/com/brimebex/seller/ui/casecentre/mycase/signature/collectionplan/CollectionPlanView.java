/*
 * Callbacks that give a collection-plan screen its loaded detail, save confirmation or error text.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.collectionplan;

import com.brimebex.seller.model.CollectionPlanDetailBean;

public interface CollectionPlanView {
    void showPlanDetail(CollectionPlanDetailBean bean);

    void showSaveSuccess();

    void showError(String message);
}
