package com.brimebex.seller.widget.view.datepicker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.brimebex.seller.widget.view.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of consecutive whole numbers, the common part of the year, month, day, hour and minute
 * wheels. The selected value is the number resting in the wheel's middle band.
 */
abstract class NumberRangePicker extends WheelPicker<Integer> {

    private int minValue;

    NumberRangePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int minValue, int maxValue, int initialValue) {
        super(context, attrs, defStyleAttr);
        setRange(minValue, maxValue);
        selectValue(initialValue, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer value, int position) {
                onValueSelected(value);
            }
        });
    }

    /**
     * Shows minValue..maxValue. A selected value now past the end becomes maxValue, silently.
     */
    void setRange(int minValue, int maxValue) {
        int selected = getDataList().isEmpty() ? minValue : getSelectedValue();
        this.minValue = minValue;
        List<Integer> values = new ArrayList<>();
        for (int value = minValue; value <= maxValue; value++) {
            values.add(value);
        }
        setDataList(values);
        // setDataList keeps the position, which after a new minimum may mean another value.
        selected = Math.max(minValue, Math.min(selected, maxValue));
        setCurrentPosition(selected - minValue, false);
    }

    int getSelectedValue() {
        return getDataList().get(getCurrentPosition());
    }

    /**
     * Values outside the range are clamped to it.
     */
    void selectValue(int value, boolean smoothScroll) {
        setCurrentPosition(value - minValue, smoothScroll);
    }

    /**
     * Called for each newly selected value, after the wheel has settled on it.
     */
    abstract void onValueSelected(int value);
}
