/*
 * Collects the details of an ordinary invoice request and submits them. bindInputs takes the
 * shared InitInvoiceApplyDetailBean from the host activity and fills the phone, email, title-type
 * and content widgets from it. The radio group and content selector then write the user's choices
 * back into that same bean, and every input or choice reports an edit to the activity through
 * ToggleListener. On submit, onViewClicked validates the fields, asks for confirmation, builds a
 * request map from the bean and the inputs and passes it to CommonInvoicePresenter, whose result
 * comes back through onLoaded or onFail.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.app.Activity;
import android.os.Bundle;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.listener.ToggleListener;
import com.melrenia.zcomponent.listeners.SingleChoiceListener;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;
import com.melrenia.zcomponent.widget.InputLayout;

import java.util.HashMap;

public class CommonInvoiceFragment extends BaseFragment implements CommonInvoiceView {

    @BindView(R.id.rb_common_invoice_title_type)
    RadioGroup rbCommonInvoiceTitleType;
    @BindView(R.id.gsrlv_common_invoice_content)
    GroupSelectorRecyclerView gsrlvCommonInvoiceContent;
    @BindView(R.id.ily_common_invoice_unit_name)
    InputLayout ilyCommonInvoiceUnitName;
    @BindView(R.id.ily_common_invoice_taxpayer_id)
    InputLayout ilyCommonInvoiceTaxpayerId;
    @BindView(R.id.lly_common_invoice_unit_detail)
    LinearLayout llyCommonInvoiceUnitDetail;
    @BindView(R.id.ily_common_invoice_tel)
    InputLayout ilyCommonInvoiceTel;
    @BindView(R.id.ily_common_invoice_email)
    InputLayout ilyCommonInvoiceEmail;
    @BindView(R.id.lly_common_invoice_title_type)
    LinearLayout llyInvoiceTitleType;
    @BindView(R.id.rbt_common_invoice_title_type_person)
    RadioButton rbtCommonInvoiceTitleTypePerson;
    @BindView(R.id.rb_common_invoice_title_type_unit)
    RadioButton rbCommonInvoiceTitleTypeUnit;

    /**
     * Host that supplies the invoice detail; it is set from the activity in bindInputs.
     */
    private InvoiceApplyHost host;
    /**
     * The same object the activity returns from getInvoiceDetail, so the type and content that the
     * listeners below set are what the confirm handler later reads.
     */
    private InitInvoiceApplyDetailBean applyDetail;
    /**
     * Receives edit notifications; it is the hosting activity cast to ToggleListener.
     */
    private ToggleListener applyView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_invoice;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the invoice code under "intent_code"; the confirm handler in onViewClicked reads it
     * back as the request's invoiceCode.
     */
    public static CommonInvoiceFragment newInstance(String intentCode) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", intentCode);
        CommonInvoiceFragment fragment = new CommonInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the two content options from the bean's invoiceContent, preselecting item details
     * for "1" and item category for "2"; any other value adds no items at all. The list is cleared
     * first.
     */
    private void setupContentSelector() {
        gsrlvCommonInvoiceContent.cleanData();
        if (applyDetail.getInvoiceContent().equals("1")) {
            gsrlvCommonInvoiceContent.addItem("商品明细", true);
            gsrlvCommonInvoiceContent.addItem("商品类别");
        } else if (applyDetail.getInvoiceContent().equals("2")) {
            gsrlvCommonInvoiceContent.addItem("商品明细");
            gsrlvCommonInvoiceContent.addItem("商品类别", true);
        }
        gsrlvCommonInvoiceContent.updateData();
        // 添加divider
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        ((DividerItemDecoration) divider).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_h_line_14_transparent));
        gsrlvCommonInvoiceContent.addItemDecoration(divider);
        // Position 0 maps to content "1" and position 1 to "2", matching the order the items were
        // added above; any pick marks the page edited, even before isChecked is tested.
        gsrlvCommonInvoiceContent.setSingleChoiceListener(new SingleChoiceListener() {
            @Override
            public void onChose(int position, boolean isChecked) {
                applyView.onStateChanged(true);
                if (isChecked) {
                    switch (position) {
                        case 0:
                            // 明细
                            applyDetail.setInvoiceContent("1");
                            break;
                        case 1:
                            // 类别
                            applyDetail.setInvoiceContent("2");
                            break;
                    }
                }

            }
        });
    }

    /**
     * bindInputs runs before the radio listener is attached, so restoring the saved title type
     * with check() does not mark the page as edited.
     */
    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        bindInputs();
        // The activity is cast to the concrete InvoiceApplyActivity, so this fragment only works
        // inside that activity.
        applyView = (InvoiceApplyActivity) getActivity();
        rbCommonInvoiceTitleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyView.onStateChanged(true);
                // Fades the unit-detail block in or out as its visibility changes below.
                TransitionManager.beginDelayedTransition(llyInvoiceTitleType, new Fade());
                // A person title writes type "1" and hides the unit name and taxpayer id fields; a
                // unit title writes "2" and shows them.
                switch (checkedId) {
                    case R.id.rbt_common_invoice_title_type_person:
                        applyDetail.setType("1");
                        llyCommonInvoiceUnitDetail.setVisibility(View.GONE);
                        break;
                    case R.id.rb_common_invoice_title_type_unit:
                        applyDetail.setType("2");
                        llyCommonInvoiceUnitDetail.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the bean from the host first, because setupContentSelector and the type restore
     * below both read applyDetail; the field is null until this runs.
     */
    private void bindInputs() {
        host = (InvoiceApplyHost) getActivity();
        applyDetail = host.getInvoiceDetail();

        // 绑定数据

        ilyCommonInvoiceTel.setInput(applyDetail.getReceiveTelephone());
        ilyCommonInvoiceEmail.setInput(applyDetail.getReceiveEmail());

        setupContentSelector();

        // Type "1" restores the person title with the unit fields hidden. Type "2" restores the
        // unit title, shows the fields and fills name and taxpayer id only when a company record
        // exists. Any other value leaves the radio group unchecked.
        if (applyDetail.getType().equals("1")) {
            rbCommonInvoiceTitleType.check(R.id.rbt_common_invoice_title_type_person);
            llyCommonInvoiceUnitDetail.setVisibility(View.GONE);
        } else if (applyDetail.getType() .equals("2")) {
            rbCommonInvoiceTitleType.check(R.id.rb_common_invoice_title_type_unit);
            llyCommonInvoiceUnitDetail.setVisibility(View.VISIBLE);
            if (applyDetail.getCompany() != null) {
                ilyCommonInvoiceTaxpayerId.setInput(applyDetail.getCompany().getRegistrationNumber());
                ilyCommonInvoiceUnitName.setInput(applyDetail.getCompany().getOrganizationName());
            }
        }

        // 添加监听
        ilyCommonInvoiceEmail.setInputListener(new InputLayout.InputListener() {
            @Override
            public void onInput(String content) {
                applyView.onStateChanged(true);
            }
        });
        // Each of the four inputs only marks the page edited; typed text is not stored here but
        // read from the widgets at submit time.
        ilyCommonInvoiceTaxpayerId.setInputListener(new InputLayout.InputListener() {
            @Override
            public void onInput(String content) {
                applyView.onStateChanged(true);
            }
        });
        ilyCommonInvoiceTel.setInputListener(new InputLayout.InputListener() {
            @Override
            public void onInput(String content) {
                applyView.onStateChanged(true);
            }
        });
        ilyCommonInvoiceUnitName.setInputListener(new InputLayout.InputListener() {
            @Override
            public void onInput(String content) {
                applyView.onStateChanged(true);
            }
        });
    }

    protected CommonInvoicePresenter newPresenter() {
        return new CommonInvoicePresenter(this);
    }

    /**
     * Checks run in this order: for a unit title, unit name and then taxpayer id must be
     * non-empty; the phone must pass isNumeric; the email is optional but must pass isEmail when
     * present. The first failure shows a toast and stops.
     */
    @OnClick(R.id.btn_invoice_apply_submit)
    public void onViewClicked() {
        String tel = ilyCommonInvoiceTel.getInput();
        String email = ilyCommonInvoiceEmail.getInput();
        String unitName = ilyCommonInvoiceUnitName.getInput();
        String taxpayerId = ilyCommonInvoiceTaxpayerId.getInput();
        // The radio button state, not applyDetail.getType(), decides whether the unit fields are
        // required; the radio listener keeps the two in step.
        if (rbCommonInvoiceTitleTypeUnit.isChecked()) {
            if (unitName.equals("")) {
                showToast("请填写单位名称！");
                return;
            }
            if (taxpayerId.equals("")) {
                showToast("请填写纳税人识别号！");
                return;
            }

        }

        if (!StringValidator.isNumeric(tel)) {
            showToast("请填写收票人电话！");
            return;
        }
        // For example, an empty email skips the check and is still sent as an empty receiveEmail
        // value.
        if (email.length() > 0 && !StringValidator.isEmail(email)) {
            showToast("请填写正确的邮箱地址！");
            return;
        }

        // Nothing is sent until the user confirms in the dialog; the cancel button has no
        // listener.
        AbsDialog.newInstance()
                .setMessageText("确认开票信息正确\n一旦确认将不允许撤销与重开")
                .setLeftButton("确认", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("invoiceCode", getArguments().getString("intent_code"));
                        //抬头id
                        if (applyDetail.getType().equals("1")){
                            map.put("invoiceTitleId", applyDetail.getPersonal().getInvoiceTitleId());
                        }else if (applyDetail.getType().equals("2") && applyDetail.getCompany() != null){
                            map.put("invoiceTitleId", applyDetail.getCompany().getInvoiceTitleId());
                        }

                        map.put("type", applyDetail.getType());
                        map.put("invoiceContent", applyDetail.getInvoiceContent());
                        map.put("receiveTelephone", tel);
                        map.put("receiveEmail", email);
                        // Unit name and taxpayer id are only sent when the unit title is selected.
                        if (rbCommonInvoiceTitleTypeUnit.isChecked()) {
                            map.put("organizationName", unitName);
                            map.put("registrationNumber", taxpayerId);
                        }
                        // The dialog is dismissed and loading shown before the presenter call; the
                        // result arrives in onLoaded or onFail.
                        fragment.dismiss();
                        showLoading();
                        // 发出申请
                        ((CommonInvoicePresenter) presenter).submitInvoice(map);

                    }
                }).setRightButton("取消", null)
                .show(getChildFragmentManager());
    }

    @Override
    public void onLoaded(BaseCommonBean o) {
        showSubmitSuccess((BaseCommonBean) o);
    }

    /**
     * Sets RESULT_OK on the hosting activity so the screen that started it for a result learns the
     * submission succeeded, then shows the success message.
     */
    public void showSubmitSuccess(BaseCommonBean bean) {

        getActivity().setResult(Activity.RESULT_OK);
        showSuccess("已提交成功\n您可在开票记录中查看开票进度");
    }

    /**
     * Shows the presenter's failure message; the entered form values stay in place.
     */
    @Override
    public void onFail(String msg) {
        showToast(msg);
    }
}
