/*
 * Shows one case's details, fetched by id. newInstance stores the id in the fragment arguments.
 * initViews reads it back and asks CaseDetailPresenter to load the case, and the presenter returns
 * the result through showCaseDetail. That method keeps the bean in caseDetail and calls
 * fillCaseInfo. fillCaseInfo writes the header fields into bound views, then appends one inflated
 * section per case stage to lyCaseDetailMainView, in a fixed order. It stops at the first stage
 * the bean does not contain.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CaseDetailInfoBean;
import com.brimebex.seller.widget.view.RecycleViewDivider;

/**
 * Acts as the CaseDetailView that the presenter built in buildPresenter reports back to; the only
 * callback that changes the screen is showCaseDetail.
 */
public class CaseDetailInfoFragment extends BaseFragment implements CaseDetailView {
    /**
     * Container that every stage section is inflated into, below the header fields, so sections
     * appear in the order the add methods run.
     */
    @BindView(R.id.ly_case_detail_main)
    LinearLayout lyCaseDetailMainView;
    @BindView(R.id.tv_case_detail_info_type)
    TextView tvCaseInfoCaseType;
    @BindView(R.id.tv_case_detail_info_creator)
    TextView tvCaseInfoCreator;
    @BindView(R.id.tv_case_detail_info_date)
    TextView tvCaseInfoDate;
    @BindView(R.id.tv_case_detail_info_usertype)
    TextView tvCaseInfoUserType;
    @BindView(R.id.tv_case_detail_info_contactidentity)
    TextView tvCaseInfoContactIdentity;
    @BindView(R.id.tv_case_detail_info_company_name)
    TextView tvCaseInfoCompanyName;
    @BindView(R.id.tv_case_detail_info_company_address)
    TextView tvCaseInfoCompanyAddress;
    @BindView(R.id.tv_case_detail_info_contact_address)
    TextView tvCaseInfoContactAddress;
    @BindView(R.id.tv_case_detail_info_case_cause)
    TextView tvCaseInfoCause;
    @BindView(R.id.tv_case_detail_info_contact_name)
    TextView tvCaseInfoContactName;
    @BindView(R.id.tv_case_detail_info_contact_phone)
    TextView tvCaseInfoContactPhone;
    @BindView(R.id.tv_case_detail_info_contact_id)
    TextView tvCaseInfoContactId;
    @BindView(R.id.tv_case_detail_info_object_price)
    TextView tvCaseInfoObjectPrice;
    @BindView(R.id.tv_case_detail_info_caserequest)
    TextView tvCaseInfoRequest;
    @BindView(R.id.tv_case_detail_info_case_fact)
    TextView tvCaseInfoFact;

    /**
     * Each Group switches a label and value pair together; fillCaseInfo only ever makes them
     * visible and never hides any.
     */
    @BindView(R.id.gp_case_detail_info_license)
    Group gpCaseInfoLicense;
    @BindView(R.id.gp_case_detail_info_company_name)
    Group gpCaseInfoCompanyName;
    @BindView(R.id.gp_case_detail_info_company_address)
    Group gpCaseInfoCompanyAddress;
    @BindView(R.id.gp_case_detail_info_contact_address)
    Group gpCaseInfoContactAddress;

    /**
     * Set only by showCaseDetail with a non-null bean; every fill and add method reads it, so none
     * of them may run before that callback.
     */
    private CaseDetailInfoBean caseDetail;

    /**
     * Delegates to buildPresenter so a subclass can supply a different CaseDetailPresenter;
     * initViews casts the base presenter field back to that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected CaseDetailPresenter buildPresenter() {
        return new CaseDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_case_info;
    }

    /**
     * Stores the id under "intent_id", the same key initViews reads, so the two must stay in step;
     * a fragment created without this factory loads id 0.
     */
    public static CaseDetailInfoFragment newInstance(int intentId) {
        Bundle bundle = new Bundle();
        CaseDetailInfoFragment tempFragment = new CaseDetailInfoFragment();
        bundle.putInt("intent_id", intentId);
        tempFragment.setArguments(bundle);
        return tempFragment;
    }

    /**
     * The base setup runs first, presumably binding the views and creating the presenter, before
     * the load request goes out; the results arrive later through showCaseDetail.
     */
    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        ((CaseDetailPresenter) presenter).loadCaseDetail(getArguments().getInt("intent_id", 0));

    }

    /**
     * Fills the header, then adds stage sections in this order: contract, plaint, register, open,
     * judge, implement. Each stage is added only if every earlier stage was present. For example,
     * if the register info is null, the method returns there, and the open, judge and implement
     * sections are not shown even when the bean has them.
     */
    private void fillCaseInfo() {
        tvCaseInfoCaseType.setText(caseDetail.getCaseTypeName());
        tvCaseInfoCreator.setText(caseDetail.getCreator());
        tvCaseInfoDate.setText(caseDetail.getAssignDate());
        tvCaseInfoUserType.setText(caseDetail.getContactTypeName());
        tvCaseInfoContactIdentity.setText(caseDetail.getContactIdentityName());
        // Type 1 shows the licence and contact-address rows and puts the address in the
        // contact-address field. Any other value shows the company-name and company-address rows
        // and puts the same address into the company field instead.
        if (caseDetail.getContactType() == 1) {//个人用户
            gpCaseInfoLicense.setVisibility(View.VISIBLE);
            gpCaseInfoContactAddress.setVisibility(View.VISIBLE);
            tvCaseInfoContactAddress.setText(caseDetail.getAddress());
            tvCaseInfoContactId.setText(caseDetail.getLicense());
        } else {
            gpCaseInfoCompanyName.setVisibility(View.VISIBLE);
            gpCaseInfoCompanyAddress.setVisibility(View.VISIBLE);
            tvCaseInfoCompanyName.setText(caseDetail.getCompanyName());
            tvCaseInfoCompanyAddress.setText(caseDetail.getAddress());
        }
        tvCaseInfoCause.setText(caseDetail.getCaseCauseName());
        tvCaseInfoContactName.setText(caseDetail.getContactName());
        tvCaseInfoContactPhone.setText(caseDetail.getContactMobile());
        // Clears the field both when the price is null and when it holds the four-letter text
        // "null", so neither case prints that word on screen.
        if (caseDetail.getObjectPrice() == null || caseDetail.getObjectPrice().equals("null")) {
            tvCaseInfoObjectPrice.setText("");
        } else {
            tvCaseInfoObjectPrice.setText(caseDetail.getObjectPrice());
        }
        tvCaseInfoRequest.setText(caseDetail.getCaseRequest());
        tvCaseInfoFact.setText(caseDetail.getCaseFact());

        //----------------添加合同信息-----------------
        if (caseDetail.getContractInfo() != null) {
            // Each else-return ends the whole fill, so a missing stage hides all later stages, not
            // just itself.
            addContractInfo();
        } else return;
        //----------------添加起诉信息-----------------
        if (caseDetail.getPlaintInfo() != null) {
            addPlaintInfo();
        } else return;

        //----------------添加立案信息-----------------
        if (caseDetail.getRegisterInfo() != null) {
            addRegisterInfo();
        } else return;
        //----------------添加开庭信息-----------------
        if (caseDetail.getOpenInfo() != null) {
            addOpenInfo();
        } else return;
        //----------------添加判决信息-----------------
        if (caseDetail.getJudgeInfo() != null) {
            addJudgeInfo();
        } else return;
        //----------------添加执行信息-----------------
        if (caseDetail.getImplementInfo() != null) {
            addImplementInfo();
        }
    }

    private void addContractInfo() {
        // Inflating with a non-null root attaches the layout to lyCaseDetailMainView and returns
        // that root, not the new section. The lookups below therefore search the whole container,
        // and they rely on each section layout using its own view ids.
        View progressView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_progress, lyCaseDetailMainView);
        TextView tvProgressName = progressView.findViewById(R.id.tv_case_detail_info_progress_name);
        TextView tvProgressSignDate = progressView.findViewById(R.id.tv_case_detail_info_progress_signdate);
        TextView tvProgressContractCode = progressView.findViewById(R.id.tv_case_detail_info_progress_contract_code);
        TextView tvProgressClient = progressView.findViewById(R.id.tv_case_detail_info_progress_client);
        TextView tvProgressLawFirm = progressView.findViewById(R.id.tv_case_detail_info_progress_lawfirm);
        TextView tvProgressLawyer = progressView.findViewById(R.id.tv_case_detail_info_progress_lawyer);
        if (caseDetail.getContractInfo() != null) {
            CaseDetailInfoBean.ContractInfo contractInfo = caseDetail.getContractInfo();
            tvProgressName.setText(contractInfo.getCaseProgressName());
            tvProgressSignDate.setText(contractInfo.getSignDate());
            tvProgressContractCode.setText(contractInfo.getCaseContractCode());
            tvProgressClient.setText(contractInfo.getClient());
            tvProgressLawFirm.setText(contractInfo.getLawFirm());
            tvProgressLawyer.setText(contractInfo.getLawyer());
        }
    }

    private void addPlaintInfo() {
        View plaintView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_plaint, lyCaseDetailMainView);
        TextView tvPlaintProgress = plaintView.findViewById(R.id.tv_case_detail_info_plaint_progress);
        TextView tvPlaintSignDate = plaintView.findViewById(R.id.tv_case_detail_info_plaint_signdate);
        if (caseDetail.getPlaintInfo() != null) {
            CaseDetailInfoBean.PlaintInfo plaintInfo = caseDetail.getPlaintInfo();
            tvPlaintProgress.setText(plaintInfo.getCaseProgressName());
            tvPlaintSignDate.setText(plaintInfo.getPlaintDate());
        }
    }

    private void addRegisterInfo() {
        View registerView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_register, lyCaseDetailMainView);
        TextView tvRegisterProgress = registerView.findViewById(R.id.tv_case_detail_info_register_progress);
        TextView tvRegisterSignDate = registerView.findViewById(R.id.tv_case_detail_info_register_signdate);
        TextView tvRegisterResult = registerView.findViewById(R.id.tv_case_detail_info_register_result);
        TextView tvRegisterCaseNum = registerView.findViewById(R.id.tv_case_detail_info_register_casenum);
        TextView tvRegisterFee = registerView.findViewById(R.id.tv_case_detail_info_register_fee);
        TextView tvRegisterJudge = registerView.findViewById(R.id.tv_case_detail_info_register_judge);
        TextView tvRegisterAcceptDate = registerView.findViewById(R.id.tv_case_detail_info_register_acceptdate);
        TextView tvRegisterPhone = registerView.findViewById(R.id.tv_case_detail_info_register_phone);
        TextView tvRegisterCourt = registerView.findViewById(R.id.tv_case_detail_info_register_court);
        if (caseDetail.getRegisterInfo() != null) {
            CaseDetailInfoBean.RegisterInfo registerInfo = caseDetail.getRegisterInfo();
            tvRegisterProgress.setText(registerInfo.getCaseProgressName());
            tvRegisterSignDate.setText(registerInfo.getRegisterDate());
            tvRegisterResult.setText(registerInfo.getResult());
            tvRegisterCaseNum.setText(registerInfo.getCaseNum());
            tvRegisterFee.setText(registerInfo.getFee());
            tvRegisterJudge.setText(registerInfo.getJudge());
            tvRegisterAcceptDate.setText(registerInfo.getAcceptDate());
            tvRegisterPhone.setText(registerInfo.getMobile());
            tvRegisterCourt.setText(registerInfo.getCourt());
        }
    }

    private void addOpenInfo() {
        View openView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_open, lyCaseDetailMainView);
        TextView tvOpenProgress = openView.findViewById(R.id.tv_case_detail_info_open_progress);
        TextView tvOpenDate = openView.findViewById(R.id.tv_case_detail_info_open_opendate);
        // Found through the container like the other views; it gets a vertical linear layout, a
        // divider and an adapter over the open-session list.
        RecyclerView rvOpen = openView.findViewById(R.id.rv_case_detail_info_open);
        if (caseDetail.getOpenInfo() != null) {
            CaseDetailInfoBean.OpenInfo openInfo = caseDetail.getOpenInfo();
            tvOpenProgress.setText(openInfo.getCaseProgressName());
            tvOpenDate.setText(openInfo.getOpenDate());
            rvOpen.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvOpen.addItemDecoration(new RecycleViewDivider(context, 0, 1, R.color.bg_F5F5F5));
            // Hands the bean's list straight to the adapter, which draws one row per court session
            // using the layout given here.
            rvOpen.setAdapter(new CaseDetailInfoOpenAdapter(R.layout.recyclerview_item_case_detail_info_open_list, openInfo.getOpenDetails()));
        }
    }

    private void addJudgeInfo() {
        View judgeView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_judge, lyCaseDetailMainView);
        TextView tvJudgeProgress = judgeView.findViewById(R.id.tv_case_detail_info_judge_progress);
        TextView tvJudgeDate = judgeView.findViewById(R.id.tv_case_detail_info_judge_judgedate);
        TextView tvJudgeResult = judgeView.findViewById(R.id.tv_case_detail_info_judge_result);
        TextView tvJudgeFee = judgeView.findViewById(R.id.tv_case_detail_info_judge_fee);
        if (caseDetail.getJudgeInfo() != null) {
            CaseDetailInfoBean.JudgeInfo judgeInfo = caseDetail.getJudgeInfo();
            tvJudgeProgress.setText(judgeInfo.getCaseProgressName());
            tvJudgeDate.setText(judgeInfo.getJudgeDate());
            tvJudgeResult.setText(judgeInfo.getResult());
            tvJudgeFee.setText(judgeInfo.getFee());
        }
    }

    private void addImplementInfo() {
        View implementView = getLayoutInflater().inflate(R.layout.activity_case_detail_info_implement, lyCaseDetailMainView);
        TextView tvImpProgress = implementView.findViewById(R.id.tv_case_detail_info_imp_progress);
        TextView tvImpImplementDate = implementView.findViewById(R.id.tv_case_detail_info_imp_implementdate);
        TextView tvImpRemark = implementView.findViewById(R.id.tv_case_detail_info_imp_remark);
        if (caseDetail.getImplementInfo() != null) {
            CaseDetailInfoBean.ImplementInfo implementInfo = caseDetail.getImplementInfo();
            tvImpProgress.setText(implementInfo.getCaseProgressName());
            tvImpImplementDate.setText(implementInfo.getImplementDate());
            tvImpRemark.setText(implementInfo.getRemark());
        }
    }

    /**
     * A null bean is ignored and leaves the screen as it was. Each non-null call appends another
     * set of stage sections, because nothing removes the ones added before.
     */
    @Override
    public void showCaseDetail(CaseDetailInfoBean caseDetail) {
        if (caseDetail != null) {
            this.caseDetail = caseDetail;
            fillCaseInfo();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }
}
