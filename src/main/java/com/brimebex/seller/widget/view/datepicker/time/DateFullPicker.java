/*
 * Combines year, month, day, hour and minute wheels from one inflated layout into a single
 * date-and-time picker. Each wheel reports its changes back to this class, and every change
 * forwards all five current values to OnDateSelectedListener. Year and month changes first give
 * the day wheel the current year and month, so its day range can follow. The getters read the
 * wheels directly, and formatDate builds a Calendar from their values for formatting.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brimebex.seller.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFullPicker extends LinearLayout implements DayPicker.OnDaySelectedListener, HourPicker.OnHourSelectedListener, MinutePicker.OnMinuteSelectedListener, MonthPicker.OnMonthSelectedListener, YearPicker.OnYearSelectedListener {

    private YearPicker yearPicker;
    private MonthPicker monthPicker;
    private DayPicker dayPicker;
    private HourPicker hourPicker;
    private MinutePicker minutePicker;
    private OnDateSelectedListener listener;

    public DateFullPicker(Context context) {
        this(context, null);
    }

    public DateFullPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateFullPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_layout_fulldate, this);

        initViews();
    }

    private void initViews() {

        // Each listener is registered right after its wheel is looked up, so wheel changes reach
        // this class once initViews returns.
        yearPicker = (YearPicker) this.findViewById(R.id.yearPicker_layout_date);
        yearPicker.setOnYearSelectedListener(this);

        monthPicker = (MonthPicker) this.findViewById(R.id.monthPicker_layout_date);
        monthPicker.setOnMonthSelectedListener(this);

        dayPicker = (DayPicker) this.findViewById(R.id.dayPicker_layout_date);
        dayPicker.setOnDaySelectedListener(this);

        hourPicker = (HourPicker) this.findViewById(R.id.hourPicker_layout_date);
        hourPicker.setOnHourSelectedListener(this);

        minutePicker = (MinutePicker) this.findViewById(R.id.minutePicker_layout_date);
        minutePicker.setOnMinuteSelectedListener(this);

    }

    private void notifySelected() {
        if (listener != null) {
            listener.onDateSelected(getYear(), getMonth(), getDay(), getHour(), getMinute());
        }
    }

    @Override
    public void onMonthSelected(int month) {
        // The day wheel is updated before notifying, so the listener reads the day only after the
        // day wheel has received the new month.
        dayPicker.setMonth(getYear(), month);
        notifySelected();
    }

    @Override
    public void onDaySelected(int day) {
        notifySelected();
    }

    @Override
    public void onYearSelected(int year) {
        // A year change can change the length of the current month, as with February in leap
        // years, so the day wheel gets the new year together with the current month.
        int month = getMonth();
        dayPicker.setMonth(year, month);
        notifySelected();
    }

    @Override
    public void onHourSelected(int hour) {
        notifySelected();
    }

    @Override
    public void onMinuteSelected(int minute) {
        notifySelected();
    }

    public int getYear() {
        return yearPicker.getSelectedYear();
    }

    public int getMonth() {
        return monthPicker.getSelectedMonth();
    }

    public int getDay() {
        return dayPicker.getSelectedDay();
    }

    public int getHour() {
        return hourPicker.getSelectHour();
    }

    public int getMinute() {
        return minutePicker.getSelectedMinute();
    }


    /**
     * Each wheel takes its value as given; the month is 1-based, matching what getMonth returns
     * and what formatDate expects.
     */
    public void setSelectedValues(int year, int month, int day, int hour, int minute, boolean animated) {
        yearPicker.setSelectedYear(year, animated);
        monthPicker.setSelectedMonth(month, animated);
        dayPicker.setSelectedDay(day, animated);
        hourPicker.setSelectedHour(hour, animated);
        minutePicker.setSelectedMinute(minute, animated);
    }


    public String getDate() {
        // Uses the default locale's default date style, which leaves hour and minute out of the
        // result.
        return formatDate(SimpleDateFormat.getDateInstance());
    }


    public String formatDate(@NonNull DateFormat simpleDateFormat) {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();
        int minute = getMinute();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the wheel's month is reduced by one; for example, month
        // 3 becomes Calendar index 2, which is March. Seconds and milliseconds keep the current
        // time's values from Calendar.getInstance.
        calendar.set(year, month - 1, day, hour, minute);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 设置滚轮之间的边框显示
     */
    public void setShowCurtainBorder(boolean isShow) {
        dayPicker.setShowCurtainBorder(isShow);
        monthPicker.setShowCurtainBorder(isShow);
        yearPicker.setShowCurtainBorder(isShow);
        hourPicker.setShowCurtainBorder(isShow);
        minutePicker.setShowCurtainBorder(isShow);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int hour, int minute);
    }
}
