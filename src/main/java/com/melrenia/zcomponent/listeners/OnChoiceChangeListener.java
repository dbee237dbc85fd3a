/*
 * Single-position callback, fired when a single-choice tap changes the position.
 */
package com.melrenia.zcomponent.listeners;

public interface OnChoiceChangeListener {
    void onChose(int position);
}
