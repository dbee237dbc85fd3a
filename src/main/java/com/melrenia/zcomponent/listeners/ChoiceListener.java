/*
 * Callback reporting one position together with a boolean check state for it.
 */
package com.melrenia.zcomponent.listeners;

public interface ChoiceListener {
    void onChose(int position, boolean isCheck);
}
