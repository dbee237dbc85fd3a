/*
 * Shows the reimbursement detail of one case. newInstance stores the case id in the arguments.
 * initViews hides the detail block and asks ReimburseDetailPresenter to load the detail, and the
 * presenter calls back showReimburseDetail or showError. showDetail fills the text fields, then
 * appends an attachment strip and a receivables list to lyReimburseDetail, each only when the bean
 * has entries for it.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ReimburseDetailBean;
import com.brimebex.seller.ui.adapter.HorizontalPicAdapter;
import com.brimebex.seller.widget.view.RecycleViewDivider;

public class ReimburseDetailFragment extends BaseFragment implements ReimburseDetailView {

    //合同编号
    @BindView(R.id.tv_contract_code)
    TextView tvContractCode;
    //案件类型
    @BindView(R.id.tv_type_name)
    TextView tvType;
    //案件风险类型
    @BindView(R.id.tv_risk_type)
    TextView tvRiskType;
    //案件阶段类型
    @BindView(R.id.tv_stage_type)
    TextView tvStageType;
    //合同金额
    @BindView(R.id.tv_contract_amount)
    TextView tvContaractAmount;
    //累计返款信息
    @BindView(R.id.tv_aggregate_amount_title)
    TextView tvAggregateAmountTitle;
    //累计垫款
    @BindView(R.id.tv_aggregate_amount)
    TextView tvAggregateAmount;

    //案件阶段类型组
    @BindView(R.id.gp_stage_type)
    Group gpStageType;
    //合同金额组
    @BindView(R.id.gp_contract_amount)
    Group gpContarctAmount;
    //累计返款详情组
    @BindView(R.id.gp_aggregate_amount)
    Group gpAggregateAmount;
    //添加详情
    @BindView(R.id.ly_case_detail_main)
    LinearLayout lyReimburseDetail;

    //左侧字段
    @BindView(R.id.cl_contact_info)
    ConstraintLayout clContactInfo;

    //空数据提示框
    @BindView(R.id.tv_empty_hint)
    TextView emptyHint;

    /**
     * The id travels under the "intent_id" key, the same key initViews reads, so the fragment must
     * be built here for that read to find it.
     */
    public static ReimburseDetailFragment newInstance(int caseId) {
        Bundle bundle = new Bundle();
        ReimburseDetailFragment fragment = new ReimburseDetailFragment();
        bundle.putInt("intent_id", caseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to createReimbursePresenter, whose typed return is what makes the
     * ReimburseDetailPresenter cast in initViews hold.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return createReimbursePresenter();
    }

    protected ReimburseDetailPresenter createReimbursePresenter() {
        return new ReimburseDetailPresenter(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        // The detail block stays hidden until a non-null bean reaches showDetail, which makes it
        // visible again.
        clContactInfo.setVisibility(View.GONE);
        // Falls back to 0 when no id was stored, and that 0 is still sent as the case id.
        int caseId = getArguments().getInt("intent_id", 0);
        ((ReimburseDetailPresenter) presenter).loadReimburseDetail(caseId);
    }


    /**
     * Expects a non-null bean. List sections are added only for non-empty attachment and
     * receivable lists, so a bean with neither shows just the text fields.
     */
    private void showDetail(ReimburseDetailBean bean) {
        clContactInfo.setVisibility(View.VISIBLE);
        // Hides the empty hint now that there is data to show.
        emptyHint.setVisibility(View.GONE);
        tvContractCode.setText(bean.getCaseContractCode());
        tvType.setText(bean.getTypeName());
        tvRiskType.setText(bean.getRiskTypeName());
        tvStageType.setText(bean.getStageTypeName());
        tvContaractAmount.setText(bean.getContractAmount());
        tvAggregateAmount.setText(bean.getAggregateAmount());
        gpContarctAmount.setVisibility(View.VISIBLE);
        gpAggregateAmount.setVisibility(View.VISIBLE);

        if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
            addAttachments(bean);
        }
        if (bean.getReceivables() != null && bean.getReceivables().size() > 0) {
            addReceivables(bean);
        }
    }

    /**
     * inflate with a non-null root attaches the section layout to lyReimburseDetail and returns
     * that root, so findViewById searches the whole container for the strip's RecyclerView.
     */
    private void addAttachments(ReimburseDetailBean bean) {
        RecyclerView rv = (RecyclerView) getLayoutInflater().inflate(R.layout.activity_reimburse_detail_attach, lyReimburseDetail).findViewById(R.id.rv_attach);
        if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Attachments scroll sideways as one row of pictures.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            HorizontalPicAdapter adapter = new HorizontalPicAdapter(R.layout.recyclerview_item_horizontal_pic,bean.getAttachments());
            rv.setAdapter(adapter);
            rv.setLayoutManager(linearLayoutManager);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes bean.getAttachments(), the same list handed to the adapter,
                    // so the clicked item's original filename and file path go to openFile.
                    openFile(bean.getAttachments().get(position).getOriFilename(), bean.getAttachments().get(position).getFilePath());
                }
            });
        }
    }

    private void addReceivables(ReimburseDetailBean bean) {
        // Same inflate-into-container pattern as addAttachments: each call appends one more
        // section to lyReimburseDetail.
        RecyclerView rlvReceivables = (RecyclerView) getLayoutInflater().inflate(R.layout.activity_reimburse_detail_receivables, lyReimburseDetail).findViewById(R.id.rlv_receivables);
        if (bean.getReceivables() != null && bean.getReceivables().size() > 0) {
            // The default LinearLayoutManager orientation is vertical, so receivables stack as
            // rows.
            rlvReceivables.setLayoutManager(new LinearLayoutManager(getActivity()));
            rlvReceivables.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.text_color_CCCCCC));
            rlvReceivables.setAdapter(new ReceivableDetailAdapter(R.layout.recyclerview_item_reimburse_list,bean.getReceivables()));
        }
    }

    @Override
    public void showReimburseDetail(ReimburseDetailBean bean) {

        // A null result is ignored, which leaves the detail block hidden as initViews set it.
        if (bean != null) {
            showDetail(bean);
        }
    }

    @Override
    public void showError(String message) {
        onError3(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reimburse_detail;
    }

}
