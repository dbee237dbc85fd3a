/*
 * Renders the log of a re-service request as cards, one per logger entry, showing the date, who
 * acted, what they did, and a nested list of detail lines. bindRecord builds a fresh
 * CRecordChildListAdapter over a new string list on each bind. It picks the identity label and
 * card colors from the operate identity, then the title and detail lines from the operate type,
 * and finally refreshes the nested adapter so the lines appear.
 */
package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ExchangeCRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新服务申请记录 adapter
 */
public class ExchangeCRecordAdapter extends BaseQuickAdapter<ExchangeCRecordBean.RepairLoggersBean, BaseViewHolder> {

    public ExchangeCRecordAdapter(int layoutResId, @Nullable List<ExchangeCRecordBean.RepairLoggersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCRecordBean.RepairLoggersBean item) {
        bindRecord(helper,item);
    }

    /**
     * 给各个控件填充内容
     * @param holder
     * @param bean
     */
    protected void bindRecord(final BaseViewHolder holder, ExchangeCRecordBean.RepairLoggersBean bean){

        holder.setText(R.id.tv_item_exchange_record_date, bean.getLoggerDate());

        RecyclerView childList = holder.getView(R.id.rlv_record_child);
        CardView line = holder.getView(R.id.cv_item_change_record_bg);
        //子项目列表数据
        final List<String> childBean = new ArrayList<>();
        final CRecordChildListAdapter childAdapter = new CRecordChildListAdapter(R.layout.recyclerview_item_record_child, childBean);
        childAdapter.openLoadAnimation(1);
        childList.setAdapter(childAdapter);

        /**
         * 身份标识 1商家 2、3买家
         */

        if(bean.getOperateIdentity().equals("1")){
            holder.setText(R.id.tv_item_exchange_record_identity, "商家");
            line.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_white));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg, R.color.bg_FFEBDE);
        }else if(bean.getOperateIdentity().equals("2")){
            holder.setText(R.id.tv_item_exchange_record_identity, "买家");
            line.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_FFEBDE));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg, R.color.bg_white);
        }else if(bean.getOperateIdentity().equals("3")){
            holder.setText(R.id.tv_item_exchange_record_identity, "买家");
            line.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_FFEBDE));
            holder.setBackgroundRes(R.id.cv_item_change_record_line_bg, R.color.bg_white);
        }

        /**
         * 重新服务记录操作类型 1新增2撤销3修改4拒绝5同意重新服务6关闭重新服务
         */
        String type = bean.getOperateType();
        if(type.equals("1")){
            holder.setText(R.id.tv_item_exchange_record_title, "发起了重新服务申请，等待商家处理");
            childBean.add("需求："+bean.getRepairRequirement());
            // Without this check, concatenation would print the text "null"; a null remark shows
            // as an empty note instead.
            if(bean.getRepairRemark()==null){
                childBean.add("说明：");
            }else{
                childBean.add("说明："+bean.getRepairRemark());
            }
            childBean.add("原因："+bean.getRepairCause());
        }else if(type.equals("2")) {
            holder.setText(R.id.tv_item_exchange_record_title, "撤销了重新服务申请，本次维权结束");
        }else if(type.equals("3")) {
            holder.setText(R.id.tv_item_exchange_record_title, "修改了重新服务申请，等待商家处理");
            childBean.add("需求："+bean.getRepairRequirement());
            if(bean.getRepairRemark()==null){
                childBean.add("说明：");
            }else{
                childBean.add("说明："+bean.getRepairRemark());
            }
            childBean.add("原因："+bean.getRepairCause());
        }else if(type.equals("4")) {
            holder.setText(R.id.tv_item_exchange_record_title, "拒绝了本次重新服务申请，等待买家修改");
            childBean.add("拒绝原因："+bean.getRepairRejectCause());
        }else if(type.equals("5")) {
            holder.setText(R.id.tv_item_exchange_record_title, "同意重新服务，并已完成相关服务，本次维权结束");
        }else if(type.equals("6")) {
            holder.setText(R.id.tv_item_exchange_record_title, "关闭了重新服务申请，本次维权结束");
        }


        //刷新列表
        childAdapter.notifyDataSetChanged();

    }

}
