/*
 * Layout helpers for views. Two methods reach into the support TabLayout's private tab strip by
 * reflection to reset every tab's margins; the others add dividers to a LinearLayout, report
 * whether a RecyclerView is settled, and set a view's margins given in dp. The tab methods
 * overwrite each tab's padding and layout params, so calling one after the other replaces the
 * first one's layout. Both work only on tabs already added to the layout.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Description ： tablayout 设置间距工具类
 */
public class TabLayoutHelper {
    /**
     * 通过反射的方式，获取TabLayout内部的 LinearLayout slidingTabIndicator的子View
     * 然后重新设置两个Tab之间的间隔
     */
    public static void setTabSpacing(TabLayout tabLayout, int tabStartMargin, int tabSpacing) {
        // Depends on the private field slidingTabIndicator of the support TabLayout (28.0.0).
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout linearLayout = null;
        try {
            linearLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so both values are converted from dp to pixels.
        // At density 3, a spacing of 8 gives 24 px, truncated toward zero by the int cast.
        int dp1 = (int) TypedValue.applyDimension(1, tabStartMargin, Resources.getSystem().getDisplayMetrics());
        int dp2 = (int) TypedValue.applyDimension(1, tabSpacing, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's remaining width
            // after margins, whatever the length of its text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dp1;
            params.rightMargin = dp2;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void centerTabs(TabLayout tabLayout) {
        try {
            Class<?> tabLayout1 = tabLayout.getClass();
            Field tabs = null;
            try {
                tabs = tabLayout1.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tabs.setAccessible(true); // 权限列为可访问
            LinearLayout ll_tab = (LinearLayout) tabs.get(tabLayout);
            // Before the first layout pass the width is 0, so measure(0, 0), an UNSPECIFIED spec,
            // supplies the strip's natural width instead.
            int width = ll_tab.getWidth();
            if (width == 0) {
                ll_tab.measure(0, 0);
                width = ll_tab.getMeasuredWidth();
            }
            int childCount = ll_tab.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = ll_tab.getChildAt(i);
                // Also needs the private textView field on each tab view. Reflection errors are
                // caught and only printed.
                Field textView = tabView.getClass().getDeclaredField("textView"); //获取单个tab的字段
                textView.setAccessible(true);
                TextView moneyTextView = (TextView) textView.get(tabView); // 获取文字
                tabView.setPadding(0, 0, 0, 0);

                int mView_W = moneyTextView.getWidth(); // 文字的宽度
                if (mView_W == 0) {
                    moneyTextView.measure(0, 0);
                    mView_W = moneyTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Each tab gets an equal slot of width / childCount, and its text is centred in
                // that slot. Example: a 1080 px strip with 4 tabs and 120 px text gives (270 -
                // 120) / 2 = 75 px on each side. If the text is wider than the slot, the margins
                // go negative.
                params.leftMargin = ((width / childCount) - mView_W) / 2; //获取每个文字左边的空白
                params.rightMargin = ((width / childCount) - mView_W) / 2; //获取每个文字右边的空白
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * view must be a LinearLayout or the cast throws. Dividers are drawn only between children,
     * with the padding value passed through DensityUtil2.dp2px.
     */
    public static void setDividers(Context context, View view, int resId, int padding) {
        LinearLayout linearLayout = (LinearLayout) view;
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(DensityUtil2.dp2px(context, padding));
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        linearLayout.setDividerDrawable(drawable);
    }

    /**
     * 判断RecyclerView 列表是否滚动结束了
     */
    public static boolean isIdle(RecyclerView recyclerView) {

        // Both checks are needed, because a list can have stopped scrolling while still being in a
        // layout pass, during which adapter changes are not allowed.
        return (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) && !recyclerView.isComputingLayout();

    }


    public static void setViewMargins(Context context, View view, float left, float top, float right, float bottom) {
        // Only views whose layout params support margins are changed; for any other view the call
        // does nothing. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(DensityUtil2.dp2px(context, left),
                    DensityUtil2.dp2px(context, top),
                    DensityUtil2.dp2px(context, right),
                    DensityUtil2.dp2px(context, bottom));
            view.requestLayout();
        }

    }
}
