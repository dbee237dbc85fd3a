/*
 * Fills each address row with the name, detail address and phone, plus a default-address icon,
 * radio button and label taken from isDefault. Radio changes, delete taps and edit taps are
 * forwarded to one OnItemActionListener with the row's current adapter position. Items must be
 * AddrsListBean.SupplierAddressListBean, because convert casts every item to that type.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.AddrsListBean;

import java.util.List;

public class AddrsListAdapter extends BaseQuickAdapter {
    /**
     * Set through setOnCItemClickListener; every row handler calls it directly when the user
     * interacts.
     */
    private OnItemActionListener listener=null;
    public AddrsListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is raw, so the cast is the only type check, and any other item type throws
        // ClassCastException here.
        AddrsListBean.SupplierAddressListBean ab= (AddrsListBean.SupplierAddressListBean) item;
        bindAddress(helper,ab);
    }

    /**
     * 注册监听接口
     * @param listener
     */
    public void setOnCItemClickListener(OnItemActionListener listener){
        this.listener=listener;
    }

    /**
     * 绑定地址到View
     * @param helper
     * @param bean
     */
    protected void bindAddress(BaseViewHolder helper, AddrsListBean.SupplierAddressListBean bean){
        //绑定数据
        helper.setText(R.id.tv_item_addrs_user_name,bean.getName())
                .setText(R.id.tv_item_addrs_addr_detail,bean.getDetailAddress())
                .setText(R.id.tv_item_addrs_tel,bean.getPhone());
        ImageView def_type= (ImageView) helper.getView(R.id.iv_item_addrs_def_type);
        final AppCompatRadioButton rbv= (AppCompatRadioButton) helper.getView(R.id.rbt_item_addrs_isdef);
        // The old listener is removed before setChecked, so that setting the checked state on a
        // recycled row does not send a change for the previous binding to the listener.
        rbv.setOnCheckedChangeListener(null);
        // Only the value 1 counts as default; any other value takes the non-default branch.
        if (bean.getIsDefault()==1){
            def_type.setVisibility(View.VISIBLE);
            rbv.setChecked(true);
            helper.setText(R.id.tv_item_addr_isdef_addr,"默认地址");
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between default and non-default rows.
            def_type.setVisibility(View.INVISIBLE);
            rbv.setChecked(false);
            helper.setText(R.id.tv_item_addr_isdef_addr,"设为默认");
        }
        //监听事件
        rbv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the event fires rather than captured at bind time, so
                // it stays correct after rows are inserted or removed.
                listener.onCheckedChanged(helper.getAdapterPosition(),isChecked);
            }
        });
        helper.getView(R.id.lly_item_addr_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.lly_item_addr_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(helper.getAdapterPosition());
            }
        });

    }

    /**
     * Callers receive adapter positions and must look the bean up in the adapter's data
     * themselves.
     */
    public interface OnItemActionListener{
        void onCheckedChanged(int position,boolean check);
        //修改地址回调；
        void onEdit(int position);
        //删除地址回调；
        void onDelete(int position);
    }
}
