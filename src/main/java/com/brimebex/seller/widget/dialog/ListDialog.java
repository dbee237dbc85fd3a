/*
 * Plain list dialog built by chaining addItem calls and setListener. Each addItem adds one row
 * with a text and an int stored as the row's background. initViews hands the list to the adapter
 * and adds a divider. A tap reports the row position to the listener, if one is set, and then
 * dismisses the dialog.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.ui.adapter.ListDialogAdapter;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {

    @BindView(R.id.lv_list_dg)
    RecyclerView lvListDg;
    private ListDialogAdapter adapter;
    private List<ListDialogBean> items = new ArrayList<>();
    private OnFragmentClickListener listener = null;


    public static ListDialog newInstance() {
        Bundle args = new Bundle();
        ListDialog fragment = new ListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ListDialog setListener(OnFragmentClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Int is stored through setBg. Rows appear in call order, and the positions reported to the
     * listener follow that order starting at 0.
     */
    public ListDialog addItem(String content, int Int) {
        ListDialogBean item = new ListDialogBean();
        item.setBg(Int);
        item.setContent(content);
        this.items.add(item);
        return this;
    }


    @Override
    protected void initViews(View view) {
        // Items must be added before this runs, since the adapter is created here over the list.
        adapter = new ListDialogAdapter(items);
        lvListDg.setAdapter(adapter);
        lvListDg.addItemDecoration(new RecycleViewDivider(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null)
                    listener.onFragmentButtonClicked(ListDialog.this, position);
                // Dismisses after the callback on every tap, even without a listener.
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }
}
