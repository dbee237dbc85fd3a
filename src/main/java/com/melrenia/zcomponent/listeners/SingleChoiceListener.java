/*
 * Callback with a position and check flag, fired by GroupSelectorRecyclerView for single choice.
 */
package com.melrenia.zcomponent.listeners;

public interface SingleChoiceListener {
    void onChose(int position, boolean isCheck);
}
