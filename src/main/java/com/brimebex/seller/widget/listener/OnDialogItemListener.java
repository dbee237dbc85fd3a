package com.brimebex.seller.widget.listener;

import com.brimebex.seller.widget.dialog.ListPopup;

/**
 * Item callback of ListPopup: the popup itself, so the listener can close it, and the tapped row's
 * position in the order the items were added.
 */
public interface OnDialogItemListener {
    void onDialogItemSelected(ListPopup popup, int position);
}
