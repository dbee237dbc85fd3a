/*
 * A String wheel that stores its own selected index and text and reports index changes to one
 * OnIndexChangedListener. Selections made by scrolling arrive from the base WheelPicker through
 * the change listener set in the constructor. setList and selectIndex update the same two fields
 * when the selection is changed in code.
 */
package com.brimebex.seller.widget.view.datepicker.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.brimebex.seller.widget.view.datepicker.WheelPicker;

import java.util.List;

public class NationPickerView extends WheelPicker<String> {

    private int selectedIndex;
    private String selectedNation;

    private List<String> items;
    private NationPickerView.OnIndexChangedListener indexListener;


    public interface OnIndexChangedListener {
        void onIndexChanged(int selectedIndex);
    }


    public NationPickerView(Context context) {
        this(context, null);
    }

    public NationPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NationPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both fields are updated before the listener fires, so a listener that reads
        // getSelectedIndex or getSelectNation sees the new row.
        setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String data, int position) {
                selectedNation = data;
                selectedIndex = position;
                if (indexListener != null)
                    indexListener.onIndexChanged(selectedIndex);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setList(List<String> items) {
        // Resets the index to 0 and scrolls there. A null or empty list is stored but not pushed
        // to the wheel, and selectIndex then does nothing, so the previous wheel data stays
        // visible.
        this.items = items;
        this.selectedIndex = 0;
        applyDataList();
        selectIndex(selectedIndex, false);
    }

    private void applyDataList() {
        if (items != null && items.size() > 0) {
            setDataList(items);
        }
    }

    /**
     * 选择指定项
     *
     * @param index      选择项的索引
     * @param animated   是否动画显示
     */
    public void selectIndex(int index, boolean animated) {
        // The index is not range-checked, so items.get throws IndexOutOfBoundsException for a
        // position outside the list.
        if (items != null && items.size() > 0) {
            this.selectedIndex = index;
            this.selectedNation = items.get(selectedIndex);
            setCurrentPosition(selectedIndex, animated);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Changes only the stored index; it neither moves the wheel nor updates selectedNation.
     */
    public void setSelectIndex(int index) {
        this.selectedIndex = index;
    }

    public String getSelectNation() {
        return  selectedNation ;
    }

    public void setOnProvinceSelectedListener(NationPickerView.OnIndexChangedListener listener) {
        this.indexListener = listener;
    }


}
