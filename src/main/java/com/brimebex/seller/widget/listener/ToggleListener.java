package com.brimebex.seller.widget.listener;

/**
 * Tells a host that something it watches changed state, e.g. an invoice form fragment telling its
 * activity that the form has been edited.
 */
public interface ToggleListener {
    void onStateChanged(boolean state);
}
