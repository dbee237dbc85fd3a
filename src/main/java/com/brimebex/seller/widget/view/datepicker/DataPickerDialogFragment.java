/*
 * A one-wheel dialog built in stages. buildArguments packs a copy of the texts and the start index
 * into the fragment arguments; BigDataPicker uses the same helper. onCreateView reads the
 * arguments back, fills the WheelPicker, and wires the two buttons. Confirm goes through
 * onItemPicked, which subclasses override and which passes the position to itemChooseListener.
 * onCreateDialog separately sets up the window: bottom-aligned, full width and dimmed.
 */
package com.brimebex.seller.widget.view.datepicker;

import android.app.Dialog;
import android.app.DialogFragment;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one wheel of texts. Confirm reports the position of the text in the wheel's
 * band, then dismisses.
 */
public class DataPickerDialogFragment extends DialogFragment {

    private static final String ARG_DATA = "data";
    private static final String ARG_INDEX = "index";

    protected WheelPicker<String> picker;
    protected AppCompatButton cancelButton;
    protected AppCompatButton confirmButton;
    private OnItemChooseListener itemChooseListener;

    /**
     * index is the position selected on opening; out of range it is clamped.
     */
    public static DataPickerDialogFragment newInstance(List<String> data, int index) {
        DataPickerDialogFragment fragment = new DataPickerDialogFragment();
        fragment.setArguments(buildArguments(data, index));
        return fragment;
    }

    protected static Bundle buildArguments(List<String> data, int index) {
        Bundle args = new Bundle();
        // The Bundle needs an ArrayList, so the texts are copied into one, and a null list is
        // stored as an empty one, so the wheel always gets a list.
        args.putStringArrayList(ARG_DATA, data == null ? new ArrayList<String>() : new ArrayList<>(data));
        args.putInt(ARG_INDEX, index);
        return args;
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        this.itemChooseListener = listener;
    }

    public interface OnItemChooseListener {
        void onItemChoose(int position);
    }

    /**
     * Called on confirm with the selected position.
     */
    protected void onItemPicked(int position) {
        if (itemChooseListener != null) {
            itemChooseListener.onItemChoose(position);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_data, container);
        picker = (WheelPicker<String>) view.findViewById(R.id.wheel_data_picker);
        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);

        Bundle args = getArguments();
        final List<String> data = args == null ? null : args.getStringArrayList(ARG_DATA);
        // The data must be set before the position. setCurrentPosition does nothing on an empty
        // wheel and clamps to the list size; for example, 3 texts with index 7 open on position 2.
        picker.setDataList(data);
        if (args != null) {
            // Without arguments the wheel keeps its own starting position.
            picker.setCurrentPosition(args.getInt(ARG_INDEX, 0), false);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no texts there is nothing to report.
                if (data != null && !data.isEmpty()) {
                    // getCurrentPosition first stops a wheel that is still rolling on the item in
                    // its band, so a confirm tap during a fling reports the text the user sees.
                    onItemPicked(picker.getCurrentPosition());
                }
                // Confirm dismisses even when the list is empty and nothing was reported.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // This field is changed on the window's attributes object; the setAttributes call
            // below applies it together with the gravity, width and dim settings.
            window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dim amount only takes effect because FLAG_DIM_BEHIND is added below.
            wl.dimAmount = 0.35f;
            window.setAttributes(wl);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
