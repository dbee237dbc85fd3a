/*
 * Binds each payment option with its title, its icon resource and a checkbox that mirrors the
 * bean's isCheck flag; the row layout is fixed to recyclerview_item_pay_way.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.PayWayBean;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        convertPayWay(helper,item);
    }

    public PayWayAdapter(@Nullable List<PayWayBean> data) {
        super(R.layout.recyclerview_item_pay_way, data);
    }

    protected void convertPayWay(BaseViewHolder holder, PayWayBean bean){
        // The checkbox only reflects the bean; no change listener is attached here, so toggling it
        // does not update isCheck.
        CheckBox isCheck = holder.getView(R.id.cb_item_pay_way_ischeck);
        isCheck.setChecked(bean.isCheck());
        holder.setText(R.id.tv_item_pay_way_title,bean.getTitle());
        holder.setImageResource(R.id.iv_item_pay_way_icon,bean.getIcon());
    }
}
