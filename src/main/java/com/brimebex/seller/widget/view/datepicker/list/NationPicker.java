/*
 * Wraps a single NationPickerView wheel, inflated from a layout, in a LinearLayout and maps the
 * wheel's selected row back to a list of nation beans. Callers pass the bean list through setDate
 * or setNationsAndSelect. The names are copied into strings for the wheel, and the bean list is
 * kept so getNationValue can look up the bean at the wheel's current index. Wheel scroll changes
 * arrive through onIndexChanged and are forwarded with the name and index to the registered
 * OnNationSelectedListener.
 */
package com.brimebex.seller.widget.view.datepicker.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brimebex.seller.R;
import com.brimebex.seller.model.NationDataBean;

import java.util.ArrayList;
import java.util.List;

public class NationPicker extends LinearLayout implements NationPickerView.OnIndexChangedListener {

    private NationPickerView picker;
    private OnNationSelectedListener listener;
    private List<NationDataBean.LAWNATIONALITYBean.NationBean> nations;

    public NationPicker(Context context) {
        this(context, null);
    }

    public NationPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NationPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before initView runs, because findViewById
        // only finds the wheel once the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.view_layout_list, this);

        initView();
    }

    private void initView() {
        picker = (NationPickerView) findViewById(R.id.picker_list);
        picker.setOnProvinceSelectedListener(this);
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onNationSelected(getNationName(), getPickIndex());
        }
    }

    public String getNationName() {
        return picker.getSelectNation();
    }

    public int getPickIndex() {
        return picker.getSelectedIndex();
    }

    /**
     * Needs a list to have been set first, so that nations is filled and the wheel's index falls
     * inside it.
     */
    public String getNationValue() {
        return nations.get(getPickIndex()).getValue();
    }

    public void setDate(List<NationDataBean.LAWNATIONALITYBean.NationBean> selectedNation) {
        setNationsAndSelect(selectedNation, 0);
    }

    /**
     * An empty list is ignored, which leaves any earlier list and selection in place. Index 0
     * needs no extra call, because setList already resets the wheel to row 0. Any other index
     * triggers a second, unanimated selectIndex call; for example, index 3 jumps straight to the
     * fourth name.
     */
    public void setNationsAndSelect(List<NationDataBean.LAWNATIONALITYBean.NationBean> selectedNation, int index) {
        if (selectedNation.size() > 0) {
            this.nations = selectedNation;
            if (picker != null) {
                List<String> nationList = getNationList();
                picker.setList(nationList);
                if (index != 0) {
                    picker.selectIndex(index, false);
                }
            }
        }
    }

    /**
     * Names are kept in the same order as nations, so a wheel position is also an index into
     * nations.
     */
    private List<String> getNationList() {
        List<String> nationList = new ArrayList<>();
        if (nations != null && nations.size() > 0) {
            for (NationDataBean.LAWNATIONALITYBean.NationBean nation : nations) {
                nationList.add(nation.getName());
            }
        }
        return nationList;
    }

    /**
     * 设置滚轮之间的边框显示
     */
    public void setShowCurtainBorder(boolean isShow) {
        picker.setShowCurtainBorder(isShow);
    }

    public void setOnDateSelectedListener(OnNationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexChanged(int index) {
        notifySelected();
    }

    public interface OnNationSelectedListener {
        void onNationSelected(String nation, int index);
    }

}
