/*
 * A year wheel on NumberRangePicker: the constructors pass the base class its bounds and its first
 * value, and getSelectedYear and setSelectedYear read and move its selection. The base class calls
 * onValueSelected with each chosen year, which goes on to the one registered listener, and it
 * labels each item through getItemText as the number followed by 年.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Year wheel from 1900 to 50 years after this one, starting on the current year.
 */
public class YearPicker extends NumberRangePicker {

    private static final int START_YEAR = 1900;
    private static final int YEARS_AHEAD = 50;

    /**
     * At most one listener; null until set, and while null, selected years go nowhere.
     */
    private OnYearSelectedListener yearListener;

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The current year is read twice, for the upper bound and the first value: if the clock
        // reads year Y, the wheel spans 1900 to Y + 50 and opens on Y.
        super(context, attrs, defStyleAttr, START_YEAR,
                Calendar.getInstance().get(Calendar.YEAR) + YEARS_AHEAD,
                Calendar.getInstance().get(Calendar.YEAR));
    }

    public int getSelectedYear() {
        return getSelectedValue();
    }

    public void setSelectedYear(int year, boolean smoothScroll) {
        selectValue(year, smoothScroll);
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.yearListener = listener;
    }

    @Override
    void onValueSelected(int value) {
        if (yearListener != null) {
            yearListener.onYearSelected(value);
        }
    }

    @Override
    protected String getItemText(Integer item) {
        return item + "年";
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
