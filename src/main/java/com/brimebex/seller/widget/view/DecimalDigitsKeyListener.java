package com.brimebex.seller.widget.view;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts an unsigned decimal number with at most decimalLimit digits after the point, e.g. with
 * a limit of 2 "12.34" is accepted and a further "5" is refused. Works both as the key listener
 * and as an input filter.
 */
public class DecimalDigitsKeyListener extends DigitsKeyListener {

    /**
     * A negative limit means no limit.
     */
    private int decimalLimit = -1;

    public DecimalDigitsKeyListener() {
        super(false, true);
    }

    public DecimalDigitsKeyListener setDecimalLimit(int decimalLimit) {
        this.decimalLimit = decimalLimit;
        return this;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence digitsOnly = super.filter(source, start, end, dest, dstart, dend);
        if (digitsOnly != null) {
            // The parent has dropped characters that are not digits or a second point.
            source = digitsOnly;
            start = 0;
            end = digitsOnly.length();
        }
        if (decimalLimit < 0) {
            return digitsOnly;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimalLimit) {
            // Refused: the replaced part of dest stays as it was.
            return dest.subSequence(dstart, dend);
        }
        return digitsOnly;
    }
}
