package com.brimebex.seller.widget.listener;

/**
 * Reports the position of the row that was tapped in a list adapter.
 */
public interface IndexSelectListener {
    void onIndexSelected(int index);
}
