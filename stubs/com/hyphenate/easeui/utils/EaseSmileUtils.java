/* Stand-in for the IM UI kit's EaseSmileUtils (not available here): turns emoji text codes in a
 * text into their pictures. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

public class EaseSmileUtils {
    private static final Map<String, Integer> SMILES = new LinkedHashMap<>();

    private EaseSmileUtils() {
    }

    /** Makes a text code known, drawn with the given drawable resource. */
    public static synchronized void addSmile(String code, int drawableRes) {
        if (code != null && !code.isEmpty()) {
            SMILES.put(code, drawableRes);
        }
    }

    /** The text with every known emoji code covered by its picture. */
    public static synchronized Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        String plain = spannable.toString();
        for (Map.Entry<String, Integer> smile : SMILES.entrySet()) {
            String code = smile.getKey();
            int from = 0;
            int at;
            while ((at = plain.indexOf(code, from)) >= 0) {
                int end = at + code.length();
                if (spannable.getSpans(at, end, ImageSpan.class).length == 0) {
                    spannable.setSpan(new ImageSpan(context, smile.getValue()), at, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                from = end;
            }
        }
        return spannable;
    }
}
