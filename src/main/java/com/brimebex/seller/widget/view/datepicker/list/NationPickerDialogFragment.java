/*
 * Shows a NationPicker in a dimmed dialog anchored to the bottom of the screen, with cancel and
 * confirm buttons. newInstance packs the bean list and a starting index into the fragment
 * arguments, and onCreateView reads them back to load the picker. Confirm reports the selected
 * bean's value and name to OnNationChooseListener and then dismisses; cancel only dismisses.
 * onCreateDialog configures the window separately from the content view.
 */
package com.brimebex.seller.widget.view.datepicker.list;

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
import com.brimebex.seller.model.NationDataBean;

import java.io.Serializable;
import java.util.List;

public class NationPickerDialogFragment extends DialogFragment {

    protected NationPicker picker;
    protected AppCompatButton cancelButton;
    protected AppCompatButton confirmButton;
    private OnNationChooseListener listener;
    /**
     * -1 means no preselected row; this field is overwritten from the arguments in onCreateView.
     */
    private int selectedIndex = -1;
    private List<NationDataBean.LAWNATIONALITYBean.NationBean> nations;
    private boolean showCurtainBorder = true;

    public void setOnNationChooseListener(OnNationChooseListener listener) {
        this.listener = listener;
    }

    public interface OnNationChooseListener {
        void onNationChosen(String value, String name);
    }

    public static NationPickerDialogFragment newInstance(List<NationDataBean.LAWNATIONALITYBean.NationBean> nations, int nation) {
        NationPickerDialogFragment fragment = new NationPickerDialogFragment();
        Bundle args = new Bundle();
        // The list is cast so it can travel in the Bundle; the cast throws ClassCastException if
        // the List implementation passed in is not Serializable.
        args.putSerializable("data", (Serializable) nations);
        args.putInt("nation", nation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_nation, container);
        picker = (NationPicker) view.findViewById(R.id.nation_pick_dialog);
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
                if (listener != null) {
                    // The value comes from the bean at the picker's index, while the name is the
                    // wheel's own selected text.
                    listener.onNationChosen(picker.getNationValue(), picker.getNationName());
                }
                dismiss();
            }
        });
        // The arguments are read here, so the picker is reloaded every time the view is created.
        selectedIndex = getArguments().getInt("nation");
        nations =(List<NationDataBean.LAWNATIONALITYBean.NationBean>) getArguments().getSerializable("data");
        if (nations != null && nations.size() > 0) {
            // -1 takes the setDate path, which selects row 0; every other index, including 0, goes
            // through setNationsAndSelect.
            if (selectedIndex == -1) {
                picker.setDate(nations);
            } else {
                picker.setNationsAndSelect(nations, selectedIndex);
            }
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_address);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // showCurtainBorder is only ever set to true in this class, so the animation style is
            // always applied.
            if (showCurtainBorder) {
                window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            }

            // Anchors the window at the bottom at full width and dims the content behind it by a
            // factor of 0.35, where 0 means no dimming and 1 means fully dark.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.dimAmount = 0.35f;// 设置背景亮度
            window.setAttributes(wl);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

}
