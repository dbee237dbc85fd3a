/*
 * Lets a fragment ask its host to show the case-centre tab.
 */
package com.brimebex.seller.ui.casecentre;

public interface CaseCentreTabListener {

    void selectCaseCentreTab();
}
