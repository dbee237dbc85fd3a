/*
 * Callbacks a page uses to ask its host to switch tabs or to go to the case centre.
 */
package com.brimebex.seller.ui.casecentre.mytodo;

public interface MyTodoTabListener {
    void selectTab(int tab);

    void gotoCaseCentre(int tab);

}
