/*
 * Static helpers that adjust views passed in by the caller. They space the tabs of a TabLayout by
 * reading its private tab strip field through reflection, turn on middle dividers for a
 * LinearLayout, check whether a RecyclerView is idle enough to refresh, and set margins given in
 * dp. None of the methods keeps state.
 */
package com.melrenia.zcomponent.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class CommonViewSettingUtil {
    public static void setTabLayoutIndicator(TabLayout tab, int left, int right) {
        Class<?> tabLayout = tab.getClass();
        Field tabStrip = null;
        try {
            // Looks up a private field by name; if the class has no field with that name, the
            // method returns without changing anything.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins arrive in dp and are converted with the system display metrics; for example, 8
        // dp becomes 24 px at density 3.0, and the cast drops any fraction.
        left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes every tab take an equal share of the strip width,
            // whatever its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void setTabLayoutDivider(Context context, View view, int icon, int padding) {
        final LinearLayout linearLayout = (LinearLayout) view;
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The padding is in dp, and the icon is a drawable resource id drawn between children but
        // not at either end.
        linearLayout.setDividerPadding(DensityUtil.dp2px(context, padding));
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, icon));
    }


    //判断recycleview是否可刷新
    public static boolean isRecyclerViewNotifyData(RecyclerView mRecyclerView) {
        // True only when the list is neither scrolling nor in a layout pass;
        // GroupSelectorRecyclerView skips notifyDataSetChanged otherwise.
        return (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) &&
                (!mRecyclerView.isComputingLayout());
    }

    public static void setMargins(Context context, View view, float left, float top, float right, float bottom){
        // Only views whose layout params support margins are changed, and requestLayout makes the
        // new values take effect.
        if(view.getLayoutParams()instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(DensityUtil.dp2px(context,left),DensityUtil.dp2px(context,top),DensityUtil.dp2px(context,right),DensityUtil.dp2px(context,bottom));
            view.requestLayout();
        }
    }
}
