/*
 * Month wheel built on NumberRangePicker. The date dialog reads it to fit the day wheel and passes
 * each settled month to an optional OnMonthSelectedListener.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month wheel, 1 to 12 (not Calendar's 0 to 11), starting on the current month.
 */
public class MonthPicker extends NumberRangePicker {

    private OnMonthSelectedListener monthListener;

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Calendar.MONTH counts from 0, so adding 1 gives the wheel's value; March is 2 in
        // Calendar and 3 here.
        super(context, attrs, defStyleAttr, 1, 12, Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public int getSelectedMonth() {
        return getSelectedValue();
    }

    /**
     * Takes the same 1 to 12 values the wheel shows, not Calendar's.
     */
    public void setSelectedMonth(int month, boolean smoothScroll) {
        selectValue(month, smoothScroll);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.monthListener = listener;
    }

    @Override
    void onValueSelected(int value) {
        if (monthListener != null) {
            monthListener.onMonthSelected(value);
        }
    }

    @Override
    protected String getItemText(Integer item) {
        // Two digits followed by 月, e.g. 3 shows as "03月".
        return String.format(Locale.getDefault(), "%02d月", item);
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }
}
