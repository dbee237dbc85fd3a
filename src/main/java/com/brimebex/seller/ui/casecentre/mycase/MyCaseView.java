/*
 * Lets stage pages switch tabs, update tab counts and report list changes.
 */
package com.brimebex.seller.ui.casecentre.mycase;

public interface MyCaseView {
    void selectPage(int index);

    void updateCount(int index, int count);

    void onCaseListChanged();
}
