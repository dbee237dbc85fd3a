package com.brimebex.seller.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a long number (a bank card number) in groups of four digits separated by one space, e.g.
 * "6222020200112233445" becomes "6222 0202 0011 2233 445". The spaces are only for display;
 * callers strip them before using the number.
 */
public class GroupSpacingTextWatcher implements TextWatcher {

    private static final int GROUP_SIZE = 4;

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, so the change it makes itself is not formatted
     * again.
     */
    private boolean formatting = false;

    private GroupSpacingTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Adds the watcher to the field. Text set afterwards, typed or by setText, is grouped.
     */
    public static GroupSpacingTextWatcher attach(EditText editText) {
        GroupSpacingTextWatcher watcher = new GroupSpacingTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String current = s.toString();
        String formatted = group(current);
        if (formatted.equals(current)) {
            return;
        }
        // Keep the cursor behind the same number of digits it was behind before regrouping.
        int selection = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < selection && i < current.length(); i++) {
            if (current.charAt(i) != ' ') {
                digitsBeforeCursor++;
            }
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;

        int cursor = 0;
        int digits = 0;
        while (cursor < formatted.length() && digits < digitsBeforeCursor) {
            if (formatted.charAt(cursor) != ' ') {
                digits++;
            }
            cursor++;
        }
        editText.setSelection(Math.min(cursor, editText.getText().length()));
    }

    /**
     * Drops every space, then puts one after each full group of four except at the end.
     */
    private static String group(String text) {
        String plain = text.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                builder.append(' ');
            }
            builder.append(plain.charAt(i));
        }
        return builder.toString();
    }
}
