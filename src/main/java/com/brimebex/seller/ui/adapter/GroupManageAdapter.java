/*
 * Shows product groups in one of two modes, chosen per item by isVisibility. Edit mode has a
 * visible checkbox, a move icon and an inset rounded card. Browse mode hides the checkbox and uses
 * an enter icon with a flush, square card. Checkbox toggles go with the row position to the
 * GroupItemCheckedListener set through setOnCItemClickListener, and isDefault sets the card
 * elevation.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.util.TabLayoutHelper;
import com.brimebex.seller.util.DensityUtil2;
import com.brimebex.seller.model.GroupListBean;

import java.util.List;

public class GroupManageAdapter extends BaseQuickAdapter<GroupListBean.ListBean,BaseViewHolder> {

    /**
     * Must be set before any checkbox is toggled, since the change handler calls it directly.
     */
    private GroupItemCheckedListener groupCheckedListener = null;

    public GroupManageAdapter(int layoutResId, @Nullable List<GroupListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.ListBean item) {
        bindGroup(helper,item);
    }

    public void setOnCItemClickListener(GroupManageAdapter.GroupItemCheckedListener listener){
        this.groupCheckedListener=listener;
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindGroup(final BaseViewHolder holder, GroupListBean.ListBean bean){

        holder.setText(R.id.tv_item_mg_name, bean.getName());
        // For example, a product amount of 3 gives "商品数  3件".
        holder.setText(R.id.tv_item_mg_content, "商品数  "+ bean.getProductAmount()+"件");
        //左侧按钮
        final CheckBox checkBox = holder.getView(R.id.cb_item_mg_ischeck);
        //右侧图标
        final ImageView rightIco = holder.getView(R.id.iv_item_mg_right_ico);
        //背景cardview
        final CardView bg = holder.getView(R.id.cv_item_mg_bg);

        // Detaching first stops the restored state of a recycled checkbox from being reported as a
        // user toggle for the previous item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked());

        //背景高度
        if(bean.getIsDefault()==1){
            bg.setCardElevation(2.0F);
        }else if(bean.getIsDefault()==0){
            bg.setCardElevation(0.0F);
        }

        if(bean.isVisibility()){
            checkBox.setVisibility(View.VISIBLE);
            rightIco.setImageResource(R.mipmap.ico_move);
            // Each branch sets the icon, margins and radius, so a recycled card switching modes
            // keeps nothing from the other mode.
            TabLayoutHelper.setViewMargins(mContext,bg,16.0F,8.0F,16.0F,0.0F);
            bg.setRadius(DensityUtil2.dipToPx(mContext,6.0F));
        }else{
            checkBox.setVisibility(View.GONE);
            rightIco.setImageResource(R.mipmap.ico_enter);
            TabLayoutHelper.setViewMargins(mContext,bg,0.0F,0.0F,0.0F,8.0F);
            bg.setRadius(0.0F);
        }

        // Attached after setChecked, so only later changes reach the listener.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                groupCheckedListener.onItemChecked(holder.getAdapterPosition(),b);
            }
        });


    }

    public interface GroupItemCheckedListener{
        void onItemChecked(int position, boolean isCheck);
    }

}
