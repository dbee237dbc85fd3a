/*
 * Shows each selected province as a header above a nested list of its cities, driven by a fresh
 * SeledctedCitysChildsAdapter over that province's child list. A delete tap on a city opens a
 * confirmation dialog. Confirming passes the city bean to the OnDelClickListener set here, removes
 * it from the province's list, dismisses the dialog and redraws this adapter. The items have to be
 * ServiceAreaProvinceBean and the context has to be a FragmentActivity, because the code casts to
 * both.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.dialog.AbsDialog;

import java.util.List;

public class SeledctedCitysAdapter extends BaseQuickAdapter {
    /**
     * The confirm handler calls this without a null check, so it has to be set before a city can
     * be deleted.
     */
    private SeledctedCitysAdapter.OnDelClickListener delClickListener = null;

    public SeledctedCitysAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // Every item is cast to ServiceAreaProvinceBean, so any other type in the data list throws
        // a ClassCastException here.
        convertProvince(holder, (ServiceAreaProvinceBean) object);
    }

    //设置删除事件
    public void setOnDelClickListener(SeledctedCitysAdapter.OnDelClickListener listener) {
        this.delClickListener = listener;
    }

    //删除事件接口
    public interface OnDelClickListener {
        void onDelete(ServiceAreaCityBean bean);
    }

    /**
     * Builds a new child adapter and layout manager on every bind, so a recycled row never keeps
     * the city list of the province it showed before.
     */
    protected void convertProvince(BaseViewHolder holder, final ServiceAreaProvinceBean bean) {
        //设置标题
        holder.setText(R.id.tv_item_selected_header, bean.getName());
        //一行城市
        RecyclerView rvCitys = holder.getView(R.id.rlv_item_selected_childs);
        //填充城市
        SeledctedCitysChildsAdapter adapter = new SeledctedCitysChildsAdapter(R.layout.recyclerview_item_selected_citys_child, bean.getChilds());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, 0);
        layoutManager.e(0);
        rvCitys.setLayoutManager(layoutManager);
        rvCitys.setAdapter(adapter);

        adapter.setOnDelClickListener(new SeledctedCitysChildsAdapter.OnDelClickListener() {
            @Override
            public void onDelete(final int position) {
                // Deletion waits for the user's confirmation. The cancel button gets no listener,
                // so it removes nothing.
                AbsDialog.newInstance()
                        .setMessageText("确认删除该服务城市？")
                        .setRightButton("取消", null)
                        .setLeftButton("确定", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                                // The listener gets the bean before it is removed, so it still
                                // sees the city. The index is the child row's adapter position at
                                // the moment of the tap.
                                delClickListener.onDelete((ServiceAreaCityBean) bean.getChilds().get(position));
                                bean.getChilds().remove(position);
                                fragment.dismiss();
                                // Rebinding the outer rows builds a new child adapter over the
                                // shortened city list.
                                notifyDataSetChanged();
                            }
                        }).show(((FragmentActivity) mContext).getSupportFragmentManager());
            }
        });
    }
}
