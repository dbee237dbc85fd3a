/*
 * Hour wheel built on NumberRangePicker with a fixed range of 0 to 23. Each settled choice goes to
 * an optional OnHourSelectedListener.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Locale;

/**
 * Hour wheel, 0 to 23, starting on the current hour.
 */
public class HourPicker extends NumberRangePicker {

    private OnHourSelectedListener hourListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Starts on the current hour in the default time zone, e.g. 14 at 2:30 pm.
        super(context, attrs, defStyleAttr, 0, 23, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public int getSelectHour() {
        return getSelectedValue();
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        selectValue(hour, smoothScroll);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        this.hourListener = listener;
    }

    @Override
    void onValueSelected(int value) {
        // Nothing is reported until a listener is set.
        if (hourListener != null) {
            hourListener.onHourSelected(value);
        }
    }

    @Override
    protected String getItemText(Integer item) {
        // Two digits followed by 时, e.g. 5 shows as "05时".
        return String.format(Locale.getDefault(), "%02d时", item);
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
