/*
 * Day-of-month wheel built on NumberRangePicker, showing each day as two digits followed by 日,
 * e.g. "07日". The date dialog calls setMonth whenever its year or month wheel changes.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Locale;

/**
 * Day-of-month wheel, starting on today. setMonth fits the days to a month, e.g. 1 to 29 for
 * February 2020; a selected day past the new end becomes the month's last day.
 */
public class DayPicker extends NumberRangePicker {

    private OnDaySelectedListener dayListener;

    public DayPicker(Context context) {
        this(context, null);
    }

    public DayPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The first range is the current month's length, e.g. 1 to 30 in a 30-day month, with
        // today selected.
        super(context, attrs, defStyleAttr, 1,
                Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * month is 1 to 12.
     */
    public void setMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's day of month. Without it, setting February on the 30th or 31st
        // would roll over into March before the maximum is read.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The range is rebuilt only when the length changes. Going from January to March, for
        // example, keeps all 31 entries and the selection.
        if (days != getDataList().size()) {
            setRange(1, days);
        }
    }

    public int getSelectedDay() {
        return getSelectedValue();
    }

    public void setSelectedDay(int day, boolean smoothScroll) {
        selectValue(day, smoothScroll);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.dayListener = listener;
    }

    @Override
    void onValueSelected(int value) {
        // Forwards the settled day; nothing happens while no listener is set.
        if (dayListener != null) {
            dayListener.onDaySelected(value);
        }
    }

    @Override
    protected String getItemText(Integer item) {
        return String.format(Locale.getDefault(), "%02d日", item);
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int day);
    }
}
