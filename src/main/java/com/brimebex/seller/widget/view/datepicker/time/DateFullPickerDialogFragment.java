/*
 * Hosts a DateFullPicker in a dimmed dialog anchored to the bottom of the screen, with cancel and
 * confirm buttons. setValues parses five strings into fields and pushes them to the picker.
 * Because setValues may run before the view exists, onCreateView applies the stored values again
 * once the picker is found. Confirm reports the picker's values either as ints to
 * OnDateChooseListener or as zero-padded strings to OnStringChooseListener, then dismisses.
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

public class DateFullPickerDialogFragment extends DialogFragment {

    protected DateFullPicker picker;
    protected AppCompatButton cancelButton;
    protected AppCompatButton confirmButton;
    private OnDateChooseListener dateListener;
    private OnStringChooseListener stringListener;
    private boolean animated = true;

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.dateListener = listener;
    }

    public interface OnDateChooseListener {
        void onDateChosen(int year, int month, int day, int hour, int minute);
    }

    public void setOnChooseListener(OnStringChooseListener listener) {
        this.stringListener = listener;
    }

    public interface OnStringChooseListener {
        void onStringsChosen(String year, String month, String day, String hour, String minute);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_fulldate, container);
        picker = (DateFullPicker) view.findViewById(R.id.dayPicker_dialog);
        picker.setShowCurtainBorder(true);

        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one listener is called, and the int listener wins when both are set.
                if (dateListener != null) {
                    dateListener.onDateChosen(picker.getYear(), picker.getMonth(), picker.getDay(), picker.getHour(), picker.getMinute());
                } else if (stringListener != null) {
                    // The "00" pattern pads each value to at least two digits, so month 3 becomes
                    // "03" while a year such as 2024 stays "2024".
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    stringListener.onStringsChosen(decimalFormat.format(picker.getYear()), decimalFormat.format(picker.getMonth()),
                            decimalFormat.format(picker.getDay()), decimalFormat.format(picker.getHour()), decimalFormat.format(picker.getMinute()));
                }
                dismiss();
            }
        });

        // year stays -1 until setValues runs, so the picker keeps its own defaults when no values
        // were supplied.
        if (year > 0) {
            applyToPicker();
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_date);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // animated is only ever true in this class, so the animation style is always applied.
            if (animated) {
                window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            }

            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.dimAmount = 0.35f;// 设置背景亮度
            window.setAttributes(wl);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }


    /**
     * -1 marks a value not yet supplied through setValues.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int hour = -1;
    private int minute = -1;

    public void setValues(String year, String month, String day, String hour, String minute) {
        // Integer.parseInt throws NumberFormatException on non-numeric text, and any fields parsed
        // before the failing one keep their new values.
        this.year = Integer.parseInt(year);
        this.month = Integer.parseInt(month);
        this.day = Integer.parseInt(day);
        this.hour = Integer.parseInt(hour);
        this.minute = Integer.parseInt(minute);
        applyToPicker();
    }

    /**
     * Skipped while picker is null, that is, before onCreateView has run; until then the values
     * wait in the fields.
     */
    private void applyToPicker() {
        if (picker != null) {
            picker.setSelectedValues(year, month, day, hour, minute, false);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The dialog is shown under a fixed tag, so the fragment can be looked up again through
        // the FragmentManager by that tag.
        show(fragmentManager, "DatePickerDialogFragment");
    }
}
