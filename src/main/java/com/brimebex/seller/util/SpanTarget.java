/*
 * Holds a keyword and the span objects that SpanUtils.buildStyledText attaches to its first
 * occurrence.
 */
package com.brimebex.seller.util;

/**
 * 需要设置样式的文字及其对应的span，供SpanUtils使用。
 */

public class SpanTarget {
    public String text;
    public Object[] spans;
    public SpanTarget(String text, Object ... spans){
        this.text = text;
        this.spans = spans;
    }
}
