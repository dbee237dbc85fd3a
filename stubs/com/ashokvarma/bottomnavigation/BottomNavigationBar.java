/* Stand-in for the bottom-navigation library's BottomNavigationBar (not available here): a row of
 * tabs (icon over title) built in code from the items added to it. Tapping a tab, or f(position),
 * selects it and tells the listener. */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    /** Tells which tab became selected (a), which one lost the selection (b), and a tap on the
     * tab that was already selected (c). Positions are 0-based, in the order the tabs were added. */
    public interface a_2 {
        void a(int position);

        void b(int position);

        void c(int position);
    }

    /** Mode 1: every tab shows its title. Any other mode shows only the selected tab's title. */
    private static final int MODE_ALL_TITLES = 1;
    /** Background style 1: the bar keeps the colour set with c(). Any other style paints the bar
     * in the selected tab's colour and that tab's title in the bar colour. */
    private static final int BACKGROUND_STATIC = 1;

    private final List<c_2> items = new ArrayList<>();
    private final List<LinearLayout> tabs = new ArrayList<>();
    private int mode = MODE_ALL_TITLES;
    private int backgroundStyle = BACKGROUND_STATIC;
    private int barColorRes;
    private int firstSelected;
    private int selected = -1;
    private a_2 listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets the mode (the app passes 1: all titles shown). Takes effect at a(). */
    public BottomNavigationBar a(int mode) {
        this.mode = mode;
        return this;
    }

    /** Sets the background style (the app passes 1: a fixed bar colour). Takes effect at a(). */
    public BottomNavigationBar b(int style) {
        this.backgroundStyle = style;
        return this;
    }

    /** Sets the bar's colour resource. */
    public BottomNavigationBar c(int colorRes) {
        this.barColorRes = colorRes;
        return this;
    }

    /** Adds a tab after the ones already added. Shown at the next a(). */
    public BottomNavigationBar a(c_2 item) {
        items.add(item);
        return this;
    }

    /** The tab selected when a() builds the bar (the listener is not told about it). */
    public BottomNavigationBar d(int position) {
        this.firstSelected = position;
        return this;
    }

    /** Builds the tabs from the items added so far and selects the d() position. */
    public void a() {
        removeAllViews();
        tabs.clear();
        selected = -1;
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(6 * density);
        int iconSize = Math.round(24 * density);
        for (int i = 0; i < items.size(); i++) {
            c_2 item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
            }
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        if (!items.isEmpty()) {
            select(Math.max(0, Math.min(firstSelected, items.size() - 1)), false);
        } else {
            setBackgroundColor(color(barColorRes, Color.WHITE));
        }
    }

    /** Sets the tab listener. */
    public BottomNavigationBar a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Selects the tab at position, as a tap would, and tells the listener. */
    public void f(int position) {
        select(position, true);
    }

    private void select(int position, boolean notify) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = selected;
        selected = position;
        showSelection();
        if (notify && listener != null) {
            if (old == position) {
                listener.c(position);
            } else {
                if (old >= 0) {
                    listener.b(old);
                }
                listener.a(position);
            }
        }
    }

    private void showSelection() {
        int barColor = color(barColorRes, Color.WHITE);
        int selectedColor = color(items.get(selected).activeColorRes, Color.DKGRAY);
        setBackgroundColor(backgroundStyle == BACKGROUND_STATIC ? barColor : selectedColor);
        for (int i = 0; i < tabs.size(); i++) {
            boolean isSelected = i == selected;
            LinearLayout tab = tabs.get(i);
            // Selected state reaches the icon, so a selector drawable shows its selected image.
            tab.setSelected(isSelected);
            TextView title = (TextView) tab.getChildAt(1);
            int textColor;
            if (!isSelected) {
                textColor = color(items.get(i).inactiveColorRes, Color.GRAY);
            } else if (backgroundStyle == BACKGROUND_STATIC) {
                textColor = selectedColor;
            } else {
                textColor = barColor;
            }
            title.setTextColor(textColor);
            title.setVisibility(mode == MODE_ALL_TITLES || isSelected ? VISIBLE : GONE);
        }
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : fallback;
    }
}
