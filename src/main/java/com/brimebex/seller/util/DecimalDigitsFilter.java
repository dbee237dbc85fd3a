/*
 * Input filter for an amount field. It builds the text an edit would produce, then accepts or
 * rejects the whole edit.
 */
package com.brimebex.seller.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数至多两位，数值不能大于maxValue。
 * 不符合的输入被拒绝（输入框内容不变）；删除总是允许。
 */
public class DecimalDigitsFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    /**
     * Inclusive upper bound: a value equal to it is accepted.
     */
    private final double maxValue;

    public DecimalDigitsFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // 删除
            return null;
        }
        // Candidate text is dest with dstart..dend replaced by the new characters. For example,
        // dest "12.3" with "4" typed at the end gives "12.34".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // 例如 "12"、"12."、"12.34" 可以；"12.345"、"1.2.3"、"-1" 不可以
        if (!result.matches("[0-9]*(\\.[0-9]{0," + DECIMAL_DIGITS + "})?")) {
            // Returning the replaced part of dest leaves the field as it was, which rejects the
            // edit.
            return dest.subSequence(dstart, dend);
        }
        // A lone point passes the pattern but would make parseDouble throw, so it is accepted
        // before parsing.
        if (result.equals(".")) {
            return null;
        }
        // With maxValue 100, "100.00" is kept and "100.01" is refused.
        if (Double.parseDouble(result) > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
