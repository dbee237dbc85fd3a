/*
 * Bottom-anchored list dialog with a cancel label. Before showing it, addItem queues text rows and
 * setItemClickListener registers a BaseQuickAdapter callback. initViews builds the adapter over
 * the queued rows and adds a divider. Each tap is forwarded to that callback with the adapter,
 * view and position, and the dialog then dismisses. The cancel label dismisses without any
 * callback, and onStart pins the window to the bottom edge.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.ui.adapter.NewBottomListDialogAdapter;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewBottomListDialog extends BaseDialog {

    @BindView(R.id.rlv_new_list_bottom_dialog)
    RecyclerView rlvNewListBottomDialog;
    @BindView(R.id.tv_dg_cancel)
    TextView tvDgCancel;
    private NewBottomListDialogAdapter adapter;
    /**
     * Optional; when null, a tap only dismisses.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = null;
    private List<ListDialogBean> items = new ArrayList<>();

    public static NewBottomListDialog newInstance() {
        Bundle args = new Bundle();
        NewBottomListDialog fragment = new NewBottomListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        adapter = new NewBottomListDialogAdapter(items);
        rlvNewListBottomDialog.setAdapter(adapter);
        rlvNewListBottomDialog.addItemDecoration(new RecycleViewDivider(getContext(), 0, R.drawable.line_f5f5f5_v));
        tvDgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    // Passes the adapter from the click, so the callback can look up the tapped
                    // row through it.
                    itemClickListener.onItemClick(adapter, view, position);
                }
                // Dismisses after the callback on every tap, with or without a listener.
                dismiss();
            }
        });
    }

    public NewBottomListDialog addItem(String text) {
        ListDialogBean temp = new ListDialogBean();
        // Stores the text as the bean's value rather than its content, unlike ListDialog.addItem.
        temp.setValue(text);
        items.add(temp);
        return this;
    }

    public NewBottomListDialog setItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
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
        return R.layout.dialog_new_list_bottom;
    }
}
