package com.brimebex.seller.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands over the whole current text as a String. Callers override whichever hook
 * they use; the others do nothing.
 * <p>
 * onTextChange, onTextChanged(String) and onTextUpdated all run from onTextChanged, right after
 * each edit; afterTextChanged(String) runs from afterTextChanged, once the edit is applied.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        onTextChange(text);
        onTextChanged(text);
        onTextUpdated(text);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s.toString());
    }

    public void onTextChange(String text) {
    }

    public void onTextChanged(String text) {
    }

    public void onTextUpdated(String text) {
    }

    public void afterTextChanged(String text) {
    }
}
