/*
 * Receives the loaded stage counts, or an error text, from the presenter.
 */
package com.brimebex.seller.ui.casecentre.mycase;

import com.brimebex.seller.model.MyCaseColumnBean;

interface MyCaseContract {
    void showColumns(MyCaseColumnBean caseColumn);

    void showError(String error);
}
