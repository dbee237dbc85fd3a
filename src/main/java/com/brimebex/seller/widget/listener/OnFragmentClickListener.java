package com.brimebex.seller.widget.listener;

import android.support.v4.app.DialogFragment;

/**
 * Button or item callback of the app's dialogs. The dialog passes itself, so the listener decides
 * whether to dismiss it, and an index: the button index (0 for the dialogs' single action) or the
 * clicked row's position.
 */
public interface OnFragmentClickListener {
    void onFragmentButtonClicked(DialogFragment fragment, int index);
}
