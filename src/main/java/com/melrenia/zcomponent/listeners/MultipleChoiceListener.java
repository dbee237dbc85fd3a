/*
 * Callback receiving positions; GroupSelectorRecyclerView passes every checked index in it.
 */
package com.melrenia.zcomponent.listeners;

import java.util.List;

public interface MultipleChoiceListener {
    void onChose(List<Integer> selected_posistions);
}
