/*
 * Binds one selectable bank card row with the bank name, the account number inside full-width
 * brackets, and a checkbox that mirrors the bean's checked flag. No listener is attached here, so
 * selection state lives in the beans and appears only after a row is rebound.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.BankCardListBean;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter{

    public BankCardListAdapter(@Nullable List data) {
        super(R.layout.recyclerview_item_select_bankcard, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BankCardListBean bean= (BankCardListBean) item;
        bindCard(helper,bean);
    }

    protected void bindCard(BaseViewHolder helper,BankCardListBean bean){
        CheckBox cb=helper.getView(R.id.cb_item_select_bankcard_ischeck);
        helper.setText(R.id.tv_item_bankcard_name,bean.getBank());
        helper.setText(R.id.tv_item_bankcard_des,"（"+bean.getBankAccountNum()+"）");
        cb.setChecked(bean.isChecked());
    }
}
