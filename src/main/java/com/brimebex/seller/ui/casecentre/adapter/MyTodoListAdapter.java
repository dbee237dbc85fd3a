/*
 * Binds each MyTodoListBean to an item_my_todo row showing the assignment date, three labels and a
 * summary of amount, contact and cause. The mode given at construction decides how the row ends:
 * mode 0 shows the accept/reject group and registers both buttons as child clicks, mode 1 hides
 * the group and shows the result text, and any other mode does neither.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.MyTodoListBean;

import java.util.List;

public class MyTodoListAdapter extends BaseQuickAdapter<MyTodoListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row of one list takes the same branch.
     */
    private int mode;

    public MyTodoListAdapter(@Nullable List<MyTodoListBean> data, int mode) {
        super(R.layout.item_my_todo, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTodoListBean item) {
        bindTodoItem(helper, item);
    }

    protected void bindTodoItem(BaseViewHolder helper, MyTodoListBean item) {
        helper.addOnClickListener(R.id.layout_item_my_todo);

        helper.setText(R.id.tv_item_my_todo_date, item.getAssignDate());
        helper.setText(R.id.tv_item_my_todo_description1, item.getCaseTypeName());
        helper.setText(R.id.tv_item_my_todo_description2, item.getContactTypeName());
        helper.setText(R.id.tv_item_my_todo_description3, item.getContactIdentityName());

        String causeText = item.getCaseCauseName();
        String price = "¥" + item.getObjectPrice();
        // Same amount rule as the case list: the "¥" prefix and value appear only when the amount
        // is non-empty.
        String priced = "标的额：" + (item.getObjectPrice() == null || item.getObjectPrice().isEmpty() ? "" : price)
                + "\n联系人：" + item.getContactName() + "  "
                + item.getContactMobile()
                + "\n案由：" + causeText;
        helper.setText(R.id.tv_item_my_todo_content, priced);

        if (mode == 0) {
            helper.setVisible(R.id.group_item_my_todo_ongoing, true);
            helper.addOnClickListener(R.id.tv_item_my_todo_accept);
            helper.addOnClickListener(R.id.tv_item_my_todo_reject);
        } else if (mode == 1) {
            // setGone with false removes the group from layout, whereas mode 0 uses setVisible,
            // which switches between visible and invisible.
            helper.setGone(R.id.group_item_my_todo_ongoing, false);
            helper.setText(R.id.tv_item_my_todo_status, item.getResult());
        }

    }
}
