/*
 * Shows a list of text items in a bottom-aligned dialog with a cancel button. Callers chain
 * addItem or addItemWithColor to fill items, and setItemClickListener to receive taps. setupViews
 * builds a ListDialogBottomAdapter over that list, forwards the adapter's selected position to the
 * listener and wires cancel to dismiss. onStart then pins the window to the bottom of the screen.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.ui.adapter.ListDialogBottomAdapter;
import com.brimebex.seller.widget.listener.IndexSelectListener;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends BaseDialog {
    @BindView(R.id.lv_list_dg)
    ListView lvListDg;
    @BindView(R.id.btn_dg_cancel)
    AppCompatButton btnDgCancel;
    private List<ListDialogBean> items=new ArrayList<>();
    private ListDialogBottomAdapter listAdapter;
    private OnFragmentClickListener itemClickListener=null;
    /**
     * A color resource ID used for items added through addItem.
     */
    private int defaultTextColor= R.color.text_color_1D82D6;
    public static BottomListDialog newInstance() {

        Bundle args = new Bundle();

        BottomListDialog fragment = new BottomListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public BottomListDialog setItemClickListener(OnFragmentClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }



    /**
     * itemColor is stored unchanged on the bean; addItem passes the resource ID from
     * defaultTextColor here.
     */
    public BottomListDialog addItemWithColor(String item, int itemColor) {
        ListDialogBean dialogBean = new ListDialogBean();
        dialogBean.setTextColor(itemColor);
        dialogBean.setContent(item);
        this.items.add(dialogBean);
        return this;
    }

    public BottomListDialog addItem(String item) {
        addItemWithColor(item, defaultTextColor);
        return this;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_bottom;
    }


    @Override
    protected void setupViews(View view) {
        listAdapter = new ListDialogBottomAdapter(this.getActivity(),items);
        lvListDg.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new IndexSelectListener() {
            @Override
            public void onIndexSelected(int position) {
                // With no item listener set, a tap on a row does nothing and the dialog stays
                // open.
                if (itemClickListener !=null){
                    itemClickListener.onFragmentButtonClicked(BottomListDialog.this, position);
                }
            }
        });
        btnDgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, placing the window at the bottom of the screen rather than
        // centered.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }
}
