/*
 * Minute wheel built on NumberRangePicker with a fixed range of 0 to 59. Each settled choice goes
 * to an optional OnMinuteSelectedListener.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Locale;

/**
 * Minute wheel, 0 to 59, starting on the current minute.
 */
public class MinutePicker extends NumberRangePicker {

    private OnMinuteSelectedListener minuteListener;

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Starts on the current minute in the default time zone, e.g. 7 at 10:07.
        super(context, attrs, defStyleAttr, 0, 59, Calendar.getInstance().get(Calendar.MINUTE));
    }

    public int getSelectedMinute() {
        return getSelectedValue();
    }

    public void setSelectedMinute(int minute, boolean smoothScroll) {
        selectValue(minute, smoothScroll);
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        this.minuteListener = listener;
    }

    @Override
    void onValueSelected(int value) {
        // Nothing is reported until a listener is set.
        if (minuteListener != null) {
            minuteListener.onMinuteSelected(value);
        }
    }

    @Override
    protected String getItemText(Integer item) {
        // Two digits followed by 分, e.g. 7 shows as "07分".
        return String.format(Locale.getDefault(), "%02d分", item);
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
