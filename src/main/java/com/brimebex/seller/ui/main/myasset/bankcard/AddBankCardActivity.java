/*
 * Collects the second step of adding a bank card: a bank picked from a list the presenter loads,
 * plus card number, law office name, registered company name, credit code and branch address. The
 * loadBankList result arrives in onSuccess, which fills bankList and preselects its first entry.
 * Submitting validates the form, then sends only bank and card number through addBankCard.
 * onBankCardSaved then either asks the user to confirm or goes straight to submitBankInfo.
 * submitBankInfo validates again and sends the full record through updateBankCard, whose success
 * is handled in onLoaded.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.v4.app.DialogFragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.settings.StateFlags;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.BankListBean;
import com.brimebex.seller.util.RxBus;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.BottomSelectorDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddBankCardActivity extends BaseActivity implements BankCardEditView {
    @BindView(R.id.jly_add_bankcard_select_bank)
    JumpLayout jlyAddBankcardSelectBank;
    @BindView(R.id.ily_add_bankcard_number)
    InputLayout ilyAddBankcardNumber;
    @BindView(R.id.ily_add_bankcard_company_name)
    InputLayout ilyAddBankcardCompanyName;
    @BindView(R.id.ily_add_bankcard_comany_reg_name)
    InputLayout ilyAddBankcardComanyRegName;
    @BindView(R.id.ily_add_bankcard_credit_code)
    InputLayout ilyAddBankcardCreditCode;
    @BindView(R.id.ily_add_bankcard_addr)
    InputLayout ilyAddBankcardAddr;

    /**
     * Holds the bank's value rather than its display name. It stays null until onSuccess
     * preselects a bank or the user picks one, and submission is blocked while it is empty.
     */
    private String selectedBankValue;
    /**
     * The same list instance is handed to the selector dialog and indexed by the position the
     * dialog reports, so it is cleared and refilled in place rather than replaced.
     */
    private List<BankListBean.MARKETSUPPLIERBANKBean> bankList;

    @Override
    protected void initView() {
        setToolbarTitle("添加银行卡（2/2）");
        // Created before loadBankList is called, so onSuccess always has a list to clear and fill.
        bankList = new ArrayList<>();
        ((BankCardEditPresenter) presenter).loadBankList();
        // Carries the SMS code verified on the previous screen, which submitBankInfo later sends
        // as validCode. If the extra is absent, getStringExtra returns null and that replaces the
        // "" default.
        validCode = getIntent().getStringExtra("intent_id");
    }

    /**
     * This initializer runs when the activity is constructed, before initView, so the value read
     * from the intent there overwrites it.
     */
    private String validCode = "";

    @Override
    protected BankCardEditPresenter createPresenter() {
        return new BankCardEditPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @OnClick({R.id.jly_add_bankcard_select_bank, R.id.btn_add_bank_card_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jly_add_bankcard_select_bank:
                BottomSelectorDialog.newInstance()
                        .setTitle("请选择开户银行").setItems(bankList)
                        .setListener(new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                                // Every checked flag is cleared before the tapped one is set, so
                                // only one bank is marked as selected.
                                for (int i = 0; i < bankList.size(); i++) {
                                    bankList.get(i).setChecked(false);
                                }
                                bankList.get(position).setChecked(true);
                                jlyAddBankcardSelectBank.setRightText(bankList.get(position).getName());
                                selectedBankValue = bankList.get(position).getValue();
                                fragment.dismiss();
                            }
                        })
                        .show(getSupportFragmentManager());


                break;
            case R.id.btn_add_bank_card_submit:
                if (StringUtils.isEmpty(selectedBankValue)) {
                    showToast("请选择开户银行");
                    return;
                }
                String bankCardNum = ilyAddBankcardNumber.getInput();
                String companyName = ilyAddBankcardCompanyName.getInput();
                String creditCode = ilyAddBankcardCreditCode.getInput();
                String bankAddr = ilyAddBankcardAddr.getInput();
                String compamnyRegName = ilyAddBankcardComanyRegName.getInput();
                // Checks stop at the first failure, each with its own toast. The card number must
                // have at least 12 characters: an 11-character entry is rejected, and 12 or more
                // passes.
                if (bankCardNum.length() < 12) {
                    showToast("请填写正确的银行卡号");
                    return;
                }
                // Text fields only need to be non-empty, so an entry of a single space passes.
                if (companyName.equals("")) {
                    showToast("请填写律所名称");
                    return;
                }
                if (compamnyRegName.equals("")) {
                    showToast("请填写企业工商注册名称");
                    return;
                }
                // The credit code must be exactly 18 characters, so both 17 and 19 are rejected.
                if (creditCode.length() != 18) {
                    showToast("请填写正确的社会信用统一代码");
                    return;
                }
                if (bankAddr.equals("")) {
                    showToast("请填写支行地址");
                    return;
                }
                // first check whether a card with this number already exists
                showLoading();
                // Only bank and card number go into this request. The rest of the form is read
                // again in submitBankInfo once onBankCardSaved answers, and that callback also
                // hides the loading indicator.
                HashMap<String, Object> map = new HashMap<>();
                map.put("bank", selectedBankValue);
                map.put("bankAccountNum", bankCardNum);
                ((BankCardEditPresenter) presenter).addBankCard(map);
                break;
        }
    }

    /**
     * Reads and checks the form again at the moment it runs, which is after the duplicate check
     * has answered and possibly after the confirmation dialog. It then sends every field plus
     * validCode through updateBankCard.
     */
    private void submitBankInfo() {
        if (StringUtils.isEmpty(selectedBankValue)) {
            showToast("请选择开户银行");
            return;
        }
        String bankCardNum = ilyAddBankcardNumber.getInput();
        String companyName = ilyAddBankcardCompanyName.getInput();
        String compamnyRegName = ilyAddBankcardComanyRegName.getInput();
        String creditCode = ilyAddBankcardCreditCode.getInput();
        String bankAddr = ilyAddBankcardAddr.getInput();
        if (bankCardNum.length() < 12) {
            showToast("请填写正确的银行卡号");
            return;
        }
        if (companyName.equals("")) {
            showToast("请填写律所名称");
            return;
        }
        if (compamnyRegName.equals("")) {
            showToast("请填写企业工商注册名称");
            return;
        }
        if (creditCode.length() != 18) {
            showToast("请填写正确的社会信用统一代码");
            return;
        }
        if (bankAddr.equals("")) {
            showToast("请填写支行地址");
            return;
        }
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank", selectedBankValue);
        map.put("lawOfficeName", companyName);
        map.put("organizationName", compamnyRegName);
        map.put("registrationNumber", creditCode);
        map.put("bankAccountNum", bankCardNum);
        map.put("bankAddress", bankAddr);
        // validCode is the SMS code entered and verified in BCSendAuthCodeActivity, passed here
        // under "intent_id".
        map.put("validCode", validCode);
        ((BankCardEditPresenter) presenter).updateBankCard(map);
    }

    /**
     * Receives the bank list requested in initView. With at least one bank, the first is shown and
     * selected by default. With none, selectedBankValue keeps its previous value, which is null on
     * first load, and the selector opens empty.
     */
    public void onSuccess(BankListBean bankListBean) {
        bankList.clear();
        bankList.addAll(bankListBean.getMARKET_SUPPLIER_BANK());
        if (bankListBean.getMARKET_SUPPLIER_BANK().size() > 0) {
            jlyAddBankcardSelectBank.setRightText(bankList.get(0).getName());
            selectedBankValue = bankList.get(0).getValue();
        }
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoaded(BaseCommonBean bankListBeance) {
        // Sets the shared StateFlags.enabled switch and posts the string "finish" on RxBus for its
        // subscribers before showing the success message.
        StateFlags.enabled = true;
        RxBus.getInstance().post("finish");
        showMessage("添加成功!");
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    // data is true when a card with the same number already exists
    @Override
    public void onBankCardSaved(Boolean data) {
        hideLoading();
        // On a duplicate, submitBankInfo runs only after the user taps the dialog's left button.
        // The right button is given no listener. Without a duplicate, submission continues at
        // once.
        if (data) {
            AbsDialog.newInstance().setMessageText("已存在相同卡号的银行卡\n是否继续添加？")
                    .setRightButton("取消", null)
                    .setLeftButton("添加", new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                            fragment.dismiss();
                            submitBankInfo();
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            submitBankInfo();
        }
    }
}
