/*
 * Builds SpannableStringBuilder text with styles on keywords. buildStyledText applies
 * caller-supplied spans from SpanTarget entries. highlightColor colors each keyword and, when a
 * click listener is given, makes it clickable through ColorClickableSpan. In both methods only the
 * first occurrence of each keyword is styled. Every keyword must occur in content, because indexOf
 * returns -1 otherwise and the span would start at a negative index.
 */
package com.brimebex.seller.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * 关键字设置不同属性SpannableStringBuilder的创建工具。
 */

public class SpanUtils {
    /**
     * A clickable span drawn in one fixed color with no underline on a white background. Clicks go
     * to the listener when one is set.
     */
    static class ColorClickableSpan extends ClickableSpan {
        private final View.OnClickListener listener;
        private int color;
        public ColorClickableSpan(View.OnClickListener l, int color) {
            super();
            listener = l;
            this.color=color;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);//取消下划线
            ds.bgColor= Color.WHITE;
        }
    }

    /**
     * 对指定的字符串设置相应的span。
     * @param content 需要设置样式的字符串
     */
    public static SpannableStringBuilder buildStyledText(String content, SpanTarget ... spanTargets){
        SpannableStringBuilder style=new SpannableStringBuilder(content);
        if(spanTargets.length==0)
            return style;
        int start;
        int end;//需要高亮变色的起始，末尾下标
        for(int i=0;i<spanTargets.length;i++){
            final SpanTarget spanTarget = spanTargets[i];
            if(spanTarget.spans.length==0)//未指定具体的span style
                continue;
            final String keyword = spanTarget.text;
            // Example: content 共3件商品 with keyword 3 gives start 1 and end 2.
            start=content.indexOf(keyword);
            end=start+keyword.length();
            // A span object can be attached in one place only, so one object reused in two targets
            // ends up on the later target.
            for(Object span :spanTarget.spans){
                style.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * 给定的字符串的keyword设置响应的颜色，可选是否可点击
     * @param content 需要高亮的字符串
     * @param keywords 需要高亮的keyword
     * @param colorId keywords的颜色值
     * @param l 点击事件，keyword点击时响应 当为null时不需要点击响应
     * @return 返回高亮之后的 SpannableStringBuilder，在TextView或者其他控件上设置即可
     */
    public static SpannableStringBuilder highlightColor(String content, String[] keywords, int colorId, View.OnClickListener l) {
        // colorId is handed to the span unchanged, so it must be a color value, not a resource id.
        int start;
        int end;//需要高亮变色的起始，末尾下标
        SpannableStringBuilder msgSpan = new SpannableStringBuilder(content);
        if(keywords==null )
            return msgSpan;
        for (int i = 0; i < keywords.length; i++) {
            final String keyword = keywords[i];
            start=content.indexOf(keyword);
            end=start+keyword.length();
            // The copy keeps the text and the spans set so far, so each keyword adds to the
            // earlier ones.
            msgSpan = new SpannableStringBuilder(msgSpan);
            //设置可以点击的指定关键字
            if(l!=null){
                msgSpan.setSpan(new ColorClickableSpan(l,colorId),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{//只变色，不能点击
                msgSpan.setSpan(new ForegroundColorSpan(colorId),  start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return msgSpan;
    }

    /**
     * 仅仅高亮显示给定的关键字keywords
     */
    public static SpannableStringBuilder highlightColor(String content, String[] keywords, int colorId){
        return highlightColor(content, keywords, colorId, null);
    }

}
