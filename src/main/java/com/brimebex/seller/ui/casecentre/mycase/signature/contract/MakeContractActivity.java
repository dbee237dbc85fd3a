/*
 * Lets the user fill in a case's contract fields, pick a case stage and open the collection-plan
 * screen, then submits the form through ContractPresenter. initData reads caseId and requests the
 * saved contract, and the reply fills the form through showContractDetail. onViewClick handles
 * every click by view id. Coming back from the collection-plan screen with RESULT_OK reloads the
 * detail, so the plan label shows whether a plan exists.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.ui.casecentre.mycase.signature.collectionplan.CollectionPlanActivity;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.HashMap;

public class MakeContractActivity extends BaseActivity implements ContractView {
    @BindView(R.id.edt_make_contract_name)
    EditText edtClient;
    @BindView(R.id.edt_make_contract_number)
    EditText edtLicense;
    @BindView(R.id.edt_make_contract_address)
    EditText edtAddress;
    @BindView(R.id.edt_make_contract_phone)
    EditText edtMobile;
    @BindView(R.id.edt_make_contract_reason)
    EditText edtCaseCause;
    @BindView(R.id.tv_make_contract_stage)
    TextView tvStage;
    @BindView(R.id.tv_make_contract_collection_plan)
    TextView tvCollectionPlan;

    private BottomListDialog stageDialog;
    /**
     * Index i holds the label for stage i + 1. The dialog listener and showContractDetail both
     * depend on this order.
     */
    private String[] stageOptions = {"一审", "二审", "再审"};
    private int stage = 0;//案件阶段 1一审 2二审 3再审
    /**
     * Read from the intent in initData and used in the detail request, in the submit body and in
     * the bundle for the collection-plan screen.
     */
    private int caseId;

    @Override
    protected BaseApiRequest createPresenter() {
        // The presenter built here is later cast to ContractPresenter, so newPresenter must keep
        // returning one.
        return newPresenter();
    }

    protected ContractPresenter newPresenter() {
        return new ContractPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText("在线制作合同");
        // Without a caseId extra this is -1, and -1 is then sent in both the detail request and
        // the submitted body.
        caseId = getIntent().getIntExtra("caseId", -1);
        ((ContractPresenter) presenter).loadContractDetail(caseId);
    }

    @OnClick({R.id.tv_make_contract_stage, R.id.tv_make_contract_collection_plan, R.id.tv_make_contract_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_contract_stage://阶段
                // The dialog is built on the first click and reused after that, together with its
                // listener.
                if (stageDialog == null) {
                    stageDialog = BottomListDialog.newInstance()
                            .addItem(stageOptions[0])
                            .addItem(stageOptions[1])
                            .addItem(stageOptions[2])
                            .setItemClickListener(new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                                    // which is the 0-based item position, so picking the second
                                    // item (二审) stores stage 2 and shows stageOptions[1].
                                    stage = which + 1;
                                    tvStage.setText(stageOptions[which]);
                                    fragment.dismiss();
                                }
                            });
                }
                stageDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_make_contract_collection_plan://指定收费方案
                Bundle bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                // Request code 1 is the value onActivityResult checks before it reloads the
                // detail.
                openActivityForResult(CollectionPlanActivity.class, 1, bundle);
                break;
            case R.id.tv_make_contract_submit://提交合同信息

                // The checks run in this order and stop at the first failure, so only one toast
                // shows. The license field is never checked.
                if (edtClient.getText().toString().isEmpty()) {
                    showToast("请输入委托方姓名");
                    return;
                }
                if (edtAddress.getText().toString().isEmpty()) {
                    showToast("请输入住所");
                    return;
                }
                if (edtMobile.getText().toString().isEmpty()) {
                    showToast("请输入电话号码");
                    return;
                }
                // A non-empty number must be exactly 11 characters; 10 characters gives the
                // 请输入正确的电话号码 toast. The characters themselves are not checked to be digits.
                if (edtMobile.getText().toString().length() != 11) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                if (edtCaseCause.getText().toString().isEmpty()) {
                    showToast("请输入案由");
                    return;
                }
                // The stage is checked through its label, not the stage field. The dialog and
                // showContractDetail always set the two together.
                if (tvStage.getText().toString().isEmpty()) {
                    showToast("请选择办案阶段");
                    return;
                }

                HashMap<String, Object> body = new HashMap<>();
                body.put("caseId", caseId);
                body.put("client", edtClient.getText().toString());
                body.put("caseCause", edtCaseCause.getText().toString());
                body.put("address", edtAddress.getText().toString());
                body.put("mobile", edtMobile.getText().toString());
                body.put("license", edtLicense.getText().toString());
                // stage is the 1-based value from the dialog or the loaded detail.
                body.put("stage", stage);

                ((ContractPresenter) presenter).submitContract(body);

                break;
        }
    }

    @Override
    public void showContractDetail(ContractDetailBean bean) {
        // A loaded stage is used as stageOptions[stage - 1]; for example, stage 2 shows 二审.
        // A loaded stage of 0 means none is set yet, so the current choice is kept.
        if (bean.getStage() > 0) {
            stage = bean.getStage();
            tvStage.setText(stageOptions[stage - 1]);
        }

        // The text fields are overwritten only when hasContract is 1; otherwise whatever the user
        // has typed stays.
        if (bean.getHasContract() == 1) {
            edtClient.setText(bean.getClient());
            edtLicense.setText(bean.getLicense());
            edtAddress.setText(bean.getAddress());
            edtMobile.setText(bean.getMobile());
            edtCaseCause.setText(bean.getCaseCause());
        }

        // Any hasReceivables value other than 1 clears the label.
        if (bean.getHasReceivables() == 1) {
            tvCollectionPlan.setText("已完善");
        }else {
            tvCollectionPlan.setText("");
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showSaveSuccess() {
        showSuccessToast("保存成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code or a cancelled result leaves the form unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ((ContractPresenter) presenter).loadContractDetail(caseId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_contract;
    }
}
