/*
 * Runs one withdrawal page, bank card or Alipay, chosen by the "pay_type" argument of 1001 or 1002
 * that newInstance stores. initView shows the matching account control, hooks the host toolbar's
 * notice link and asks WithdrawPresenter for init data, which showApplyInfo keeps in initBean;
 * most actions do nothing or stop until it arrives. A submit checks the account and amount, shows
 * a confirm dialog, then a pay password dialog whose input is encrypted with the session public
 * key and sent through the presenter. The result comes back through onLoaded or onFail. Card
 * choices return through onActivityResult under request code 1001.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.common.settings.StateFlags;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd.WithdrawSendAuthCodeActivity;
import com.brimebex.seller.ui.main.myasset.bankcard.BCSendAuthCodeActivity;
import com.brimebex.seller.ui.main.myasset.bankcard.SelectBankCardActivity;
import com.brimebex.seller.util.DeviceInfo;
import com.brimebex.seller.util.PasswordEncryptor;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.PayPwdInputDialog;
import com.brimebex.seller.widget.dialog.ToastDialog;
import com.brimebex.seller.widget.dialog.WithdrawAlertDialog;
import com.brimebex.seller.widget.dialog.WithdrawApplyDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.MoneyInputLayout;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 类描述:提现fragment
 */
public class WithdrawFragment extends BaseFragment implements WithdrawView {

    @BindView(R.id.jly_withdrwa_apply_select_bankcard)
    JumpLayout jlyWithdrwaApplySelectBankcard;

    @BindView(R.id.mly_withdraw_money)
    MoneyInputLayout mlyWithdrawMoney;

    @BindView(R.id.tv_withdraw_money_balance)
    TextView tvWithdrawMoneyBalance;

    @BindView(R.id.rly_withdraw_invoice_type)
    RelativeLayout rlyWithdrawInvoiceType;

    @BindView(R.id.lly_withdraw_invoice_type_detail)
    LinearLayout llyWithdrawInvoiceTypeDetail;

    @BindView(R.id.ily_with_draw_apply_ali_account)
    InputLayout ilyWithDrawApplyAliAccount;

    @BindView(R.id.tv_withdraw_service_call)
    TextView tvWithdrawServiceCall;

    private WithdrawApplyInitBean initBean = null;

    private final int payType = 1001;            // 1001 银行卡提现，1002 支付宝提现

    /**
     * Empty means no card is chosen, which blocks submitWithdraw and lets showApplyInfo show a
     * choose or add hint; onActivityResult sets or clears it.
     */
    private String bankAccountId="";            // 当前选择的银行卡的ID

    /**
     * Kept so showSubmitResult and onFail can close it; it stays null until showPayPwdDialog first
     * runs.
     */
    private PayPwdInputDialog payPwdDialog = null;  // 输入密码对话框


    /**
    * 功能描述: 实例化对象
    * @param type 提现方式；  1001：银行卡提现    1002：支付宝提现
    */
    public static WithdrawFragment newInstance(int type){
        Bundle bundle = new Bundle();
        WithdrawFragment f = new WithdrawFragment();
        // The int is stored boxed, so the later get returns an Integer and equals(1001) or
        // equals(1002) compares by value.
        bundle.putInt("pay_type",type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onLoaded(BaseCommonBean object) {
        showSubmitResult((BaseCommonBean) object);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        // ORs the underline flag into the current flags, so the phone number looks like a link
        // while its other paint flags are kept.
        tvWithdrawServiceCall.setPaintFlags(tvWithdrawServiceCall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A type other than 1001 or 1002 changes neither view, leaving their visibility as the
        // layout sets it.
        if (getArguments().get("pay_type").equals(1002)){
            ilyWithDrawApplyAliAccount.setVisibility(View.VISIBLE);
            jlyWithdrwaApplySelectBankcard.setVisibility(View.GONE);
        }else if (getArguments().get("pay_type").equals(1001)){
            jlyWithdrwaApplySelectBankcard.setVisibility(View.VISIBLE);
            ilyWithDrawApplyAliAccount.setVisibility(View.GONE);
        }

        // setOnClickListener replaces any earlier listener on the host view, so when both pages
        // are created the last one to run initView answers the click. Until init data with a
        // protocol has loaded, a tap does nothing.
        getActivity().findViewById(R.id.tv_toolbar_right).setOnClickListener(new View.OnClickListener() {   // 宿主页面工具栏上的提现须知
            @Override
            public void onClick(View view) {
                if (initBean != null && initBean.getProtocol() != null) {
                    WithdrawAlertDialog.newInstance()
                            .setProtocol(initBean.getProtocol())
                            .show(getFragmentManager());
                }
            }
        });

        ((WithdrawPresenter)presenter).loadApplyInfo();

    }

    /**
     * createPresenter goes through this method, so an override here supplies the presenter that
     * every cast to WithdrawPresenter in this class relies on.
     */
    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw;
    }


    @OnClick({R.id.jly_withdrwa_apply_select_bankcard, R.id.tv_withdraw_money_all_withdraw, R.id.rly_withdraw_invoice_type, R.id.lly_withdraw_invoice_type_detail, R.id.btn_withdraw_apply_submit, R.id.tv_withdraw_service_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jly_withdrwa_apply_select_bankcard:       // 选中要转出的银行卡
                if (initBean == null){          // 初始化数据尚未加载
                    break;
                }
                // A value of 0 opens the add-card flow with intent_mode 2002; otherwise the card
                // picker gets the current card id. Both use request code 1001, which
                // onActivityResult handles.
                if (initBean.getInitData().getHasBankCard() == 0){      // 跳转添加银行卡
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_mode",2002);
                    openActivityForResult(BCSendAuthCodeActivity.class,1001,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id",bankAccountId);
                    openActivityForResult(SelectBankCardActivity.class,1001,bundle);
                }
                break;
            case R.id.tv_withdraw_money_all_withdraw:       // 全额提现
                if (initBean != null) {
                    // Fills the amount field with the whole withdrawable amount from the init
                    // data; before that data loads the tap has no effect.
                    mlyWithdrawMoney.setEdtMoney(initBean.getInitData().getFee());
                }
                break;
            case R.id.rly_withdraw_invoice_type:            // 提现明细说明
                // Expanding hides the summary row and shows the detail, and tapping the detail
                // collapses it again, so only one of the two is visible at a time.
                toggleInvoiceDetail(true);
                break;
            case R.id.lly_withdraw_invoice_type_detail:     // 提现明细说明
                toggleInvoiceDetail(false);
                break;
            case R.id.btn_withdraw_apply_submit:            // 提交提现申请
                submitWithdraw();
                break;
            case R.id.tv_withdraw_service_call:             // 拨打电话
                // Asks for CALL_PHONE at runtime. The Consumer gets whether it was granted, then
                // dials the trimmed number shown in tvWithdrawServiceCall or shows a no-permission
                // toast.
                new RxPermissions(getActivity())
                        .b(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted){
                                if(granted){
                                    DeviceInfo.callPhone(getActivity(),tvWithdrawServiceCall.getText().toString().trim());
                                }else{
                                    ToastDialog.newInstance(getString(R.string.toast_without_permission)).show(getFragmentManager());
                                }
                            }

                        });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before the picker opens, so a later resume does not open it
        // again. The picker then opens with request code 1001, just as a tap on the card row
        // would.
        if(StateFlags.enabled) {                // 标志位被置位时，打开银行卡选择页面
            StateFlags.enabled = false;
            Bundle bundle = new Bundle();
            bundle.putString("intent_id",bankAccountId);
            openActivityForResult(SelectBankCardActivity.class,1001,bundle);
        }
    }

    /**
    * 功能描述: 提交提现申请
    */
    private void submitWithdraw() {

        // Without init data there is no balance to check the amount against, so the submit stops
        // here.
        if (initBean == null){
            showToast("获取服务器数据失败,请重新打开页面");
            return;
        }

        String accountNo="";
        if (getArguments().get("pay_type").equals(1002)){
            String aliAccount = ilyWithDrawApplyAliAccount.getInput();
            // The account must be non-empty and pass either StringValidator's phone-number check
            // or its email check.
            if (aliAccount.equals("")){
                showToast("请输入支付宝对公账号！");
                return;
            }else if (!StringValidator.isPhoneNumber(aliAccount) && !StringValidator.isEmail(aliAccount)){
                showToast("支付宝对公账号输入格式错误！");
                return;
            }

            accountNo =  ilyWithDrawApplyAliAccount.getInput();
        }else if (getArguments().get("pay_type").equals(1001)){
            // An empty id means no card is chosen; the message depends on whether getHasBankCard
            // is 1.
            if (bankAccountId.equals("")){
                if (initBean.getInitData().getHasBankCard() == 1){
                    showToast("请选择银行卡");
                }else {
                    showToast("请添加银行卡");
                }
                return;
            }
            // The confirm dialog shows the card text from the row, while submitWithPassword later
            // sends bankAccountId rather than this text.
            accountNo =  jlyWithdrwaApplySelectBankcard.getRightText();
        }
        String money = mlyWithdrawMoney.getEdtMoney();
        if (money.equals("")){
            showToast("请输入提现金额！");
            return;
        }

        // Example: with a balance of "500.00", an input of "600" stops at the first check and
        // "0.005" stops at the second. If either string fails to parse, the trace is printed and
        // the checks are skipped.
        try {
            Double initBeanMoney = Double.valueOf(initBean.getInitData().getFee());
            Double inputMoney = Double.valueOf(money);
            if (inputMoney > initBeanMoney){
                showToast("提现金额超出本次可提现金额");
                return;
            }
            if (inputMoney < 0.01){
                showToast("提现金额需大于0.01");
                return;
            }
            if (inputMoney>=100000000){
                showToast("提现金额已超限");
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // Only the Alipay account gets a label for display; the bank row text is shown as it is.
        String showAccount = accountNo;
        if (getArguments().get("pay_type").equals(1002)){
            showAccount = "支付宝（"+accountNo+")" ;
        }

        // Confirming this dialog only opens the password dialog; nothing is sent until a password
        // is entered.
        WithdrawApplyDialog.newInstance()
                .setMoney(StringUtils.formatAmount(money) + "元")
                .setAccount(showAccount)
                .setListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment dialog, int which) {
                        showPayPwdDialog();              // 显示支付密码对话框
                    }
                })
                .show(getFragmentManager());

    }

    /**
    * 功能描述: 显示密码输入框
     */
    private void showPayPwdDialog(){
        // The amount is read again from the field, so it holds the current value each time the
        // dialog opens, including on a retry from onFail.
        String money = mlyWithdrawMoney.getEdtMoney();
        boolean hasPassword = initBean.getInitData().getHasPassword() == 1;  // 是否已设置支付密码

        // A new dialog replaces the stored one on each call, so later dismiss calls act on the
        // latest dialog.
        payPwdDialog = PayPwdInputDialog.newInstance();
        payPwdDialog.setMoney(StringUtils.formatAmount(money))
                    .setShowPwdInput(hasPassword)
                    .setPayPwdListener(new PayPwdInputDialog.PayPwdListener() {
                @Override
                public void onPwdInput(PayPwdInputDialog dialog, String password) {
                    submitWithPassword(password);
                }

                @Override
                public void onForgotPwd(PayPwdInputDialog dialog) {
                    gotoResetPassword();
                }
            })
            .show(getFragmentManager());
    }


    /**
     * Builds the submit request: type "1" with the Alipay input, or type "2" with bankAccountId,
     * plus the amount string and the encrypted password. showLoading runs before the presenter
     * call, and onFail hides it again.
     */
    private void submitWithPassword(String password) {
        String money = mlyWithdrawMoney.getEdtMoney();
        HashMap<String, Object> map = new HashMap<>();
        if (getArguments().get("pay_type").equals(1002)){
            map.put("type","1");
            map.put("accountNo",ilyWithDrawApplyAliAccount.getInput());
        }else if (getArguments().get("pay_type").equals(1001)){
            map.put("type","2");
            map.put("bankAccountId",bankAccountId);
        }
        map.put("fee",money);
        // Only the output of PasswordEncryptor, given SessionStore's public key and the entered
        // password, goes into the map; the raw password does not.
        map.put("payPassword", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), password));

        showLoading();
        ((WithdrawPresenter)presenter).submitWithdraw(map);
    }

    private void toggleInvoiceDetail(boolean visible){
        if (visible){
            llyWithdrawInvoiceTypeDetail.setVisibility(View.VISIBLE);
            rlyWithdrawInvoiceType.setVisibility(View.GONE);
        }else {
            llyWithdrawInvoiceTypeDetail.setVisibility(View.GONE);
            rlyWithdrawInvoiceType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showApplyInfo(WithdrawApplyInitBean withdrawApplyInitInfo) {
        // onActivityResult reloads the init data, so this can run several times; each call
        // replaces initBean and refreshes the balance text.
        initBean = withdrawApplyInitInfo;
        tvWithdrawMoneyBalance.setText("可提现金额"+ initBean.getInitData().getFee()+"，");
        // The Alipay input is filled on both pages, though only the Alipay page shows it.
        ilyWithDrawApplyAliAccount.setInput(initBean.getInitData().getAlipayAccount());

        // The hint is set only while no card is chosen, so a refresh after a pick keeps the chosen
        // card on the row.
        if (getArguments().get("pay_type").equals(1001) && StringUtils.isEmpty(bankAccountId)){   // 如果是银行卡提现，并且没有选择卡，设置标题
            if (initBean.getInitData().getHasBankCard() == 1){
                jlyWithdrwaApplySelectBankcard.setRightHintText("请选择银行卡");
            } else {
                jlyWithdrwaApplySelectBankcard.setRightHintText("请添加银行卡");
            }
        }
    }


    @Override
    public void showError(String error) {
        showMessage(error);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, leaves the chosen card as it was.
        if (resultCode == Activity.RESULT_OK && data != null){      // 选择银行卡
            if (requestCode == 1001){
                ((WithdrawPresenter)presenter).loadApplyInfo();             // 刷新本页面数据

                // When "delall" is true the choice is cleared; otherwise the returned id and title
                // become the chosen card.
                if (data.getBooleanExtra("delall",false)){
                    bankAccountId = "";
                    jlyWithdrwaApplySelectBankcard.setRightText("");
                }else {
                    bankAccountId = data.getStringExtra("intent_id");
                    jlyWithdrwaApplySelectBankcard.setRightText(data.getStringExtra("intent_title"));

                }
            }
        }
    }

    public void showSubmitResult(BaseCommonBean baseCommonBean) {
        // Closes the password dialog before showing the success message.
        payPwdDialog.dismiss();
        showMessage("已提交成功\n您可在提现记录查看该笔提现进度");
    }

    @Override
    public void onFail(String msg) {
        // Hides loading and closes any open password dialog, then offers a password reset or a
        // retry. A retry opens a new password dialog that reads the amount field again.
        hideLoading();
        if (payPwdDialog != null){
            payPwdDialog.dismiss();
        }

        AbsDialog.newInstance().setMessageText(msg).setRightTextColor(R.color.text_color_0066FF).setRightButton("重置密码", new OnFragmentClickListener() {          // 跳到重置密码页面
            @Override
            public void onFragmentButtonClicked(DialogFragment dialog, int which) {
                gotoResetPassword();
                dialog.dismiss();       // 点击手动消失对话框
            }
        }).setLeftButton("重试", new OnFragmentClickListener() {        // 继续提现
            @Override
            public void onFragmentButtonClicked(DialogFragment dialog, int which) {
                dialog.dismiss();
                showPayPwdDialog();           // 显示支付密码对话框
            }
        }).show(getFragmentManager());
    }

    /**
     * 功能描述: 跳转重置密码界面
     */
    private void gotoResetPassword(){
        Bundle bundle = new Bundle();
        // Opens WithdrawSendAuthCodeActivity with intent_opt 5002 and expects no result back.
        bundle.putInt("intent_opt",5002);
        openActivity(WithdrawSendAuthCodeActivity.class,bundle);
    }

}
