/*
 * Shows a bottom dialog where the user picks a date on YearPicker, MonthPicker and DayPicker
 * wheels. A date given through setSelectedDate is kept in the preset fields. applyPreset puts it
 * on the wheels at once if they already exist, or at the end of onCreateView if not. Changing the
 * year or month resizes the day wheel through DayPicker.setMonth. Confirm formats the three
 * values, passes them to all three listener hooks in turn, then dismisses.
 */
package com.brimebex.seller.widget.view.datepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brimebex.seller.R;

import java.text.DecimalFormat;

/**
 * Bottom dialog with year, month and day wheels, opening on today unless a date is preset.
 * Confirm reports the date as strings padded to two digits, e.g. "2019", "03", "07", then
 * dismisses.
 */
public class DatePickerDialogFragment extends DialogFragment {

    protected YearPicker yearPicker;
    protected MonthPicker monthPicker;
    protected DayPicker dayPicker;
    protected AppCompatButton cancelButton;
    protected AppCompatButton confirmButton;
    /**
     * Optional; while it is null, Confirm only dismisses.
     */
    private DateChooseListener listener;

    /**
     * -1 means no preset date; only year is checked before applying.
     */
    private int presetYear = -1;
    private int presetMonth = -1;
    private int presetDay = -1;

    /**
     * Receives the chosen date. Callers override the one hook they use.
     */
    public abstract static class DateChooseListener {
        /**
         * Confirm calls all three hooks with the same strings, in the order onDateChoose,
         * onChoose, onDateChosen.
         */
        public void onDateChoose(String year, String month, String day) {
        }

        public void onChoose(String year, String month, String day) {
        }

        public void onDateChosen(String year, String month, String day) {
        }
    }

    public void setOnChooseListener(DateChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Presets the wheels, e.g. ("2019", "3", "7") or ("2019", "03", "07"). Text that is not a
     * number leaves the dialog on today.
     */
    public void setSelectedDate(String year, String month, String day) {
        try {
            // All three values are parsed before any field changes. A bad day, e.g. ("2019", "3",
            // "x"), therefore leaves an earlier preset untouched. A null argument fails at trim
            // and is caught the same way.
            int y = Integer.parseInt(year.trim());
            int m = Integer.parseInt(month.trim());
            int d = Integer.parseInt(day.trim());
            presetYear = y;
            presetMonth = m;
            presetDay = d;
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        // Takes effect at once when the wheels exist. Before onCreateView, applyPreset does
        // nothing, and onCreateView calls it later.
        applyPreset();
    }

    public void setDate(String year, String month, String day) {
        setSelectedDate(year, month, day);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_date, container);
        yearPicker = (YearPicker) view.findViewById(R.id.yearPicker_layout_date);
        monthPicker = (MonthPicker) view.findViewById(R.id.monthPicker_layout_date);
        dayPicker = (DayPicker) view.findViewById(R.id.dayPicker_layout_date);
        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);

        // The day wheel follows the month's length, which for February depends on the year.
        yearPicker.setOnYearSelectedListener(new YearPicker.OnYearSelectedListener() {
            @Override
            public void onYearSelected(int year) {
                dayPicker.setMonth(year, monthPicker.getSelectedMonth());
            }
        });
        monthPicker.setOnMonthSelectedListener(new MonthPicker.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(int month) {
                dayPicker.setMonth(yearPicker.getSelectedYear(), month);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The "00" pattern pads to at least two digits and never shortens a number, so
                    // 12 stays "12".
                    DecimalFormat twoDigits = new DecimalFormat("00");
                    String year = twoDigits.format(yearPicker.getSelectedYear());
                    String month = twoDigits.format(monthPicker.getSelectedMonth());
                    String day = twoDigits.format(dayPicker.getSelectedDay());
                    listener.onDateChoose(year, month, day);
                    listener.onChoose(year, month, day);
                    listener.onDateChosen(year, month, day);
                }
                dismiss();
            }
        });

        // Runs after the listeners are set, so a preset stored before the view existed is applied
        // here.
        applyPreset();
        return view;
    }

    private void applyPreset() {
        // yearPicker is null until onCreateView. presetYear stays -1 until setSelectedDate
        // succeeds, and a year of 0 or below is ignored as well.
        if (yearPicker != null && presetYear > 0) {
            yearPicker.setSelectedYear(presetYear, false);
            monthPicker.setSelectedMonth(presetMonth, false);
            // The day range is fitted to the preset month before the day is selected. A day such
            // as 31 is then checked against that month's length, not against whatever month the
            // wheel showed before.
            dayPicker.setMonth(yearPicker.getSelectedYear(), monthPicker.getSelectedMonth());
            dayPicker.setSelectedDay(presetDay, false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The same bottom-sheet window setup as the address dialog: full width, bottom
            // gravity, dimmed background.
            window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.dimAmount = 0.35f;
            window.setAttributes(wl);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /**
     * Uses the fixed tag "DatePickerDialogFragment", which can be used to find the fragment in the
     * manager later.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "DatePickerDialogFragment");
    }

    /**
     * One-argument shortcut that goes through showDialog.
     */
    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
