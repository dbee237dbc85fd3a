/*
 * Bottom-anchored single-choice dialog. Before showing it, the caller chains setTitle, setItems
 * and setListener on the object from newInstance(). initViews later puts the title in the header
 * and builds a RecyclerView adapter over the collected items. A tap on a row unchecks every row,
 * checks the tapped one, reports its position to the listener and redraws the list, and the dialog
 * stays open. The close icon dismisses it, and onStart pins the window to the bottom edge.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.model.datadictionary.BankListBean;
import com.brimebex.seller.ui.adapter.DialogButtomSelectorAdapter;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectorDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_selector_title)
    TextView tvDialogSelectorTitle;
    @BindView(R.id.iv_dialog_selector_close)
    ImageView ivDialogSelectorClose;
    @BindView(R.id.rlv_dialog_selector_items)
    RecyclerView rlvDialogSelectorItems;
    private DialogButtomSelectorAdapter adapter;
    /**
     * The adapter is built over this same list, so checked flags changed in the click handler show
     * up after notifyDataSetChanged.
     */
    private List<ListDialogBean> items = new ArrayList<>();
    private OnFragmentClickListener listener = null;
    private String title = "";

    public static BottomSelectorDialog newInstance() {
        Bundle args = new Bundle();
        BottomSelectorDialog fragment = new BottomSelectorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public BottomSelectorDialog setListener(OnFragmentClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Appends rather than replaces, so a second call adds the rows again. Each bank bean's name,
     * value and checked flag are copied into a new ListDialogBean. Call this before the view is
     * built, since initViews hands the list to the adapter.
     */
    public BottomSelectorDialog setItems(List<BankListBean.MARKETSUPPLIERBANKBean> marketsupplierbank) {
        for (BankListBean.MARKETSUPPLIERBANKBean i : marketsupplierbank) {
            ListDialogBean temp = new ListDialogBean();
            temp.setContent(i.getName());
            temp.setValue(i.getValue());
            temp.setChecked(i.isChecked());
            items.add(temp);
        }
        return this;
    }


    public BottomSelectorDialog setTitle(String text) {
        this.title = text;
        return this;
    }

    @Override
    protected void initViews(View view) {
        tvDialogSelectorTitle.setText(title);
        ivDialogSelectorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter = new DialogButtomSelectorAdapter(R.layout.recyclerview_item_dialog_selector, items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvDialogSelectorItems.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // single selection: uncheck all, then check the clicked item
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                }
                items.get(position).setChecked(true);
                // The checked flags already hold the new choice when the listener runs, and the
                // list is redrawn only afterwards.
                listener.onFragmentButtonClicked(BottomSelectorDialog.this, position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed after super.onStart() so the dialog's window exists; gravity BOTTOM anchors it to
        // the lower edge of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selector_bottom;
    }

}
