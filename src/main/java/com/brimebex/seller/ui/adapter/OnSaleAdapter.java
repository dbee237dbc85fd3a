/*
 * Lists goods currently on sale with a per-row selection mode: when an item's visibility flag is
 * set the row shows a checkbox and hides its action menu, otherwise the menu with the sold-out and
 * group buttons is shown. Checkbox changes and button taps are forwarded, with the row's adapter
 * position, to the OnSaleActionListener stored by setOnCItemClickListener. The checkbox is set
 * from item.isChecked on each bind, so a state not written back to the item is lost when the row
 * is rebound.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.OnSaleListBean;

import java.util.List;

public class OnSaleAdapter extends BaseQuickAdapter<OnSaleListBean.ListBean, BaseViewHolder> {
    public OnSaleAdapter(int layoutResId, @Nullable List<OnSaleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every handler below calls it directly, so it has to be set before the user can toggle or tap
     * a row.
     */
    private OnSaleActionListener clickListener = null;

    public void setOnCItemClickListener(OnSaleActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder saleHolder, final OnSaleListBean.ListBean item) {
        convertSale(saleHolder,item);
    }

    protected void convertSale(final BaseViewHolder holder,final OnSaleListBean.ListBean item)
    {
        holder.setText(R.id.tv_item_on_sale_name,item.getTitle());
        // Only an interview value of "1" shows the fixed 面议 label; anything else shows ¥ followed
        // by getPrice, so a price of 25 shows as ¥25.
        if(item.getInterview().equals("1")) holder.setText(R.id.tv_item_on_sale_price,"面议");
        else holder.setText(R.id.tv_item_on_sale_price, "¥"+item.getPrice());
        CheckBox saleCheckBox = (CheckBox) holder.getView(R.id.cb_item_on_sale_ischeck);
        // The listener from this view's previous bind is detached first, so setting the stored
        // value does not fire onCheckChanged.
        saleCheckBox.setOnCheckedChangeListener(null);
        saleCheckBox.setChecked(item.isChecked());
        LinearLayout menu = (LinearLayout) holder.getView(R.id.lly_onsale_item_bottom);
        // Selection mode and the action menu are mutually exclusive, and both visibilities are set
        // in each branch because rows are recycled.
        if(item.isVisibility())
        {
            saleCheckBox.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
        } else {
            saleCheckBox.setVisibility(View.GONE);
            menu.setVisibility(View.VISIBLE);
        }
        // Attached after setChecked above, so it reports changes made after binding, with the
        // position taken at the moment of change.
        saleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clickListener.onCheckChanged(holder.getAdapterPosition(),b);
            }
        });
        AppCompatButton soldout = (AppCompatButton) holder.getView(R.id.btn_item_onsale_soldout);
        soldout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onSoldOutClick(holder.getAdapterPosition());
            }
        });
        AppCompatButton group = (AppCompatButton) holder.getView(R.id.btn_item_onsale_group);
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onGroupClick(holder.getAdapterPosition());
            }
        });
        // These three counters are fixed text, the same on every row, and take nothing from the
        // item.
        holder.setText(R.id.tv_item_onsale_browse_count,"浏览10000");
        holder.setText(R.id.tv_item_onsale_collect_count,"收藏10000");
        holder.setText(R.id.tv_item_onsale_sales_count,"销量10000");
    }


    public interface OnSaleActionListener
    {
        void onSoldOutClick(int position);
        void onCheckChanged(int position,boolean isChecked);

        void onGroupClick(int position);
    }
}
