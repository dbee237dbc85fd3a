/*
 * Fills one row per court-session record with its ordinal label, status text, arrival time and
 * court. It shows and registers the result and edit buttons only when the record's result is not
 * 0, so CaseOpenInfoActivity receives child clicks only from those rows.
 */
package com.brimebex.seller.ui.casecentre.mycase.open;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.CaseOpenInfoListBean;
import com.brimebex.seller.util.StringUtils;

import java.util.List;

/**
 * @Description 开庭信息列表adapter
 * @Class CaseOpenInfoAdapter
 */
public class CaseOpenInfoAdapter extends BaseQuickAdapter<CaseOpenInfoListBean, BaseViewHolder>{
    public CaseOpenInfoAdapter(int layoutResId, @Nullable List<CaseOpenInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseOpenInfoListBean item) {
        convertItem(helper, item);
    }

    /**
     * convert delegates here. Because the method is protected, a subclass can change the row
     * binding without overriding convert.
     */
    protected void convertItem(BaseViewHolder helper, final CaseOpenInfoListBean item) {
        // 设置开庭次序
        helper.setText(R.id.tv_open_num, "第" + StringUtils.toChinese(helper.getAdapterPosition()+1) + "次开庭");
        // 设置开庭结果
        if (item.getResult() == -1) {
            helper.setText(R.id.tv_open_status, "等待开庭结果");
        } else if (item.getResult() == 0) {
            helper.setText(R.id.tv_open_status, "失败");
        }
        // 设置开庭时间
        helper.setText(R.id.tv_open_arrive_date, "应到时间：" + item.getArriveDate());
        // 设置开庭地点
        helper.setText(R.id.tv_open_arrive_court, "应到地点：" + item.getArriveCourt());

        // 设置中间按钮
        if (item.getResult() != 0) {
            // addOnClickListener registers these ids so the activity's OnItemChildClickListener
            // receives their clicks.
            helper.setVisible(R.id.btn_open_result, true);
            helper.setVisible(R.id.btn_open_edit, true);
            helper.addOnClickListener(R.id.btn_open_result);
            helper.addOnClickListener(R.id.btn_open_edit);
        } else {
            // Passing false to setGone removes both buttons from the layout for rows whose result
            // is 0.
            helper.setGone(R.id.btn_open_result, false);
            helper.setGone(R.id.btn_open_edit, false);
        }
    }
}
