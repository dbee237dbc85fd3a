/*
 * Renders one case row per MyCaseListBean into item_my_case, choosing labels and a multi-line
 * summary by the case's progress stage. convert hands each row to bindCaseItem. It registers the
 * row, operate and price views as child click targets, fills four local strings in a switch on
 * getCaseProgress, and writes them to the four text views at the end. Stage 1 shows the litigant
 * kind, identity and claimed amount; stages 2 to 6 show the case type, client and contact lines, a
 * stage-specific date and detail. An unknown stage leaves all four texts empty.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.MyCaseListBean;

import java.util.List;

public class MyCaseListAdapter extends BaseQuickAdapter<MyCaseListBean, BaseViewHolder> {
    public MyCaseListAdapter(@Nullable List<MyCaseListBean> data) {
        super(R.layout.item_my_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCaseListBean item) {
        bindCaseItem(helper, item);
    }

    /**
     * Child clicks registered here reach the adapter's item-child click listener, which tells the
     * three targets apart by view id.
     */
    protected void bindCaseItem(BaseViewHolder helper, MyCaseListBean item) {
        helper.addOnClickListener(R.id.layout_item_my_case);
        helper.addOnClickListener(R.id.tv_item_my_case_operate);
        helper.addOnClickListener(R.id.tv_item_my_case_price);

        // All four texts start empty, so a branch that doesn't set one, or the default branch,
        // clears whatever a recycled row showed before.
        String description1 = "";
        String description2 = "";
        String date = "";
        String content = "";
        // A null cause becomes an empty string, so the summary's cause line shows only its label
        // rather than the word null.
        String causeText = item.getCaseCause() == null ? "" : item.getCaseCause();
        // The price view is shown first on every bind because rows are recycled; only stage 1
        // turns it off again below.
        helper.setGone(R.id.tv_item_my_case_price, true);
        switch (item.getCaseProgress()) {
            case 1:
                // setGone with false hides the price view. Stage 1 is the only branch that hides
                // it.
                helper.setGone(R.id.tv_item_my_case_price, false);
                date = "接单时间：" + item.getAcceptDate();
                // Litigant type 0 with a non-empty company name gets the company label plus a
                // company-name line ahead of the amount; type 1 gets the individual label; any
                // other type leaves the first description empty.
                if (item.getLitigantType() == 0 && !item.getCompanyName().isEmpty()) {
                    description1 = "公司";
                    String comName = "公司名称：" + item.getCompanyName() + "\n";
                    content += comName;
                } else if (item.getLitigantType() == 1) {
                    description1 = "个人";
                }
                String price = "¥" + item.getObjectPrice();
                // The amount shows "¥" plus the value only when it is non-empty: "5000" gives
                // 标的额：¥5000, while null or "" gives just 标的额：.
                String priced = "标的额：" + (item.getObjectPrice() == null || item.getObjectPrice().isEmpty()  ? "" : price)
                        + "\n联系人：" + item.getContactName() + "  "
                        + item.getContactMobile()
                        + "\n案由：" + causeText;
                content += priced;
                // Identity codes 1 to 5 map to the plaintiff, defendant, appellant, appellee and
                // third-party labels; any other code leaves the second description empty.
                switch (item.getLitigantIdentity()) {
                    case 1: // 原告
                        description2 = "原告";
                        break;
                    case 2: // 被告
                        description2 = "被告";
                        break;
                    case 3: // 上诉人
                        description2 = "上诉人";
                        break;
                    case 4: // 被上诉人
                        description2 = "被上诉人";
                        break;
                    case 5: // 第三人
                        description2 = "第三人";
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // From stage 2 on, content is assigned rather than appended, and the first
                // description is the case type text.
                description1 = item.getCaseType();
                date = "签约时间：" + item.getSignDate();
                content = "委托人：" + item.getClient() + "  " + item.getClientMobile() + "\n"
                        + "联系人：" + item.getContactName() + "  " + item.getContactMobile() + "\n"
                        + "合同编号：" + item.getCaseContractCode() + "\n"
                        + "代理费用：" + item.getFee();
                // Trial stage 1, 2 or 3 gives first instance, second instance or retrial; other
                // values leave the second description empty.
                switch (item.getStage()) {
                    case 1: // 一审
                        description2 = "一审";
                        break;
                    case 2: // 二审
                        description2 = "二审";
                        break;
                    case 3: // 再审
                        description2 = "再审";
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                description1 = item.getCaseType();
                date = "诉状确认时间：" + item.getPlaintDate();
                content = "委托人：" + item.getClient() + "  " + item.getClientMobile() + "\n"
                        + "联系人：" + item.getContactName() + "  " + item.getContactMobile() + "\n"
                        + "案由：" + causeText;
                // Stages 3 to 6 put the contract code in the second description slot instead of an
                // identity or trial-stage label.
                description2 = item.getCaseContractCode();
                break;
            case 4:
                description1 = item.getCaseType();
                date = "案件受理时间：" + item.getCaseAcceptDate();
                content = "委托人：" + item.getClient() + "  " + item.getClientMobile() + "\n"
                        + "联系人：" + item.getContactName() + "  " + item.getContactMobile() + "\n"
                        + "法官姓名：" + item.getJudge() + "\n"
                        + "受理法院：" + item.getCourt();
                description2 = item.getCaseContractCode();
                break;
            case 5:
                description1 = item.getCaseType();
                date = "应到时间：" + item.getArriveDate();
                content = "委托人：" + item.getClient() + "  " + item.getClientMobile() + "\n"
                        + "联系人：" + item.getContactName() + "  " + item.getContactMobile() + "\n"
                        + "应到地点：" + item.getArriveCourt() + "\n"
                        + "受理法院：" + item.getCourt();
                description2 = item.getCaseContractCode();
                break;
            case 6:
                description1 = item.getCaseType();
                date = "签约时间：" + item.getSignDate();
                content = "委托人：" + item.getClient() + "  " + item.getClientMobile() + "\n"
                        + "联系人：" + item.getContactName() + "  " + item.getContactMobile() + "\n"
                        + "执行法院：" + item.getCourt();
                description2 = item.getCaseContractCode();
                break;
            default:
                break;
        }
        // Written after the switch, so every stage, unknown ones included, sets all four views on
        // each bind.
        helper.setText(R.id.tv_item_my_case_description, description1);
        helper.setText(R.id.tv_item_my_case_description2, description2);
        helper.setText(R.id.tv_item_my_case_date, date);
        helper.setText(R.id.tv_item_my_case_content, content);
    }

}
