package com.brimebex.seller.widget.view.datepicker;

import java.util.List;

/**
 * The one-wheel text picker for the calculators' long lists (cities, case types, grades).
 * Confirm reports the picked position through OnPickedListener.
 */
public class BigDataPicker extends DataPickerDialogFragment {

    private OnPickedListener pickedListener;

    /**
     * index is the position selected on opening; out of range it is clamped.
     */
    public static BigDataPicker newInstance(List<String> data, int index) {
        BigDataPicker picker = new BigDataPicker();
        picker.setArguments(buildArguments(data, index));
        return picker;
    }

    public static BigDataPicker create(List<String> data, int index) {
        return newInstance(data, index);
    }

    public void setOnPickedListener(OnPickedListener listener) {
        this.pickedListener = listener;
    }

    @Override
    protected void onItemPicked(int position) {
        super.onItemPicked(position);
        if (pickedListener != null) {
            pickedListener.onPicked(position);
        }
    }

    public interface OnPickedListener {
        void onPicked(int position);
    }
}
