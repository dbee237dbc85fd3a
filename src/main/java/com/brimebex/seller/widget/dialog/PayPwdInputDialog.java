/*
 * Collects a payment password for a shown amount, or, when no password entry is wanted, offers a
 * row for setting one instead. Callers configure it through the chained setters before it is
 * shown. initViews then reads that state once, chooses which views are visible, and routes the
 * close, forgot-password, set-password and completed-entry events. The last three of these go to
 * the PayPwdListener.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.widget.view.PayPwdInputView;

public class PayPwdInputDialog extends BaseDialog {

    @BindView(R.id.iv_pay_pwd_input_close)
    ImageView           ivPayPwdInputClose;
    @BindView(R.id.tv_pay_pwd_input_title)
    TextView            tvPayPwdInputTitle;
    @BindView(R.id.tv_pay_pwd_input_title2)
    TextView            tvPayPwdInputTitle2;
    @BindView(R.id.tv_pay_pwd_input_money)
    TextView            tvPayPwdInputMoney;
    @BindView(R.id.tv_pay_pwd_input_forgotpwd)
    TextView            tvPayPwdInputForgotpwd;
    @BindView(R.id.pedt_dialog_pay_pwd_input)
    PayPwdInputView     pedtDialogPayPwdInput;
    @BindView(R.id.lly_pay_pwd_input_setpwd)
    LinearLayout        llyPayPwdInputSetpwd;
    /**
     * The title texts are fixed; no setter changes them.
     */
    private String        hintText      = "请输入提现密码";
    private String        moneyLabel    = "提现金额";
    private String        money         = "";
    /**
     * True shows the password field and the forgot-password link; false hides both and shows the
     * set-password row instead.
     */
    private boolean       showPwdInput  = true;
    private PayPwdListener payPwdListener;


    public static PayPwdInputDialog newInstance() {

        Bundle args = new Bundle();

        PayPwdInputDialog fragment = new PayPwdInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public PayPwdInputDialog setPayPwdListener(PayPwdListener payPwdListener) {
        this.payPwdListener = payPwdListener;
        return this;
    }

    public PayPwdInputDialog setMoney(String money) {
        this.money = money;
        return this;
    }

    public PayPwdInputDialog setShowPwdInput(boolean showPwdInput) {
        this.showPwdInput = showPwdInput;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_pwd_input;
    }

    @Override
    protected void initViews(View view) {
        // Back presses and outside touches cannot close this dialog; it closes only through its
        // own views or through the caller.
        setCancelable(false);
        tvPayPwdInputTitle.setText(hintText);
        tvPayPwdInputTitle2.setText(moneyLabel);

        if (showPwdInput) {
            tvPayPwdInputForgotpwd.setVisibility(View.VISIBLE);
            pedtDialogPayPwdInput.setVisibility(View.VISIBLE);
            llyPayPwdInputSetpwd.setVisibility(View.GONE);
            // The keyboard is opened only in password mode, the only mode with a field to type
            // into.
            KeyboardUtil.showKeyboard(pedtDialogPayPwdInput, getActivity());
        } else {
            llyPayPwdInputSetpwd.setVisibility(View.VISIBLE);
            tvPayPwdInputForgotpwd.setVisibility(View.GONE);
            pedtDialogPayPwdInput.setVisibility(View.GONE);
        }

        ivPayPwdInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                KeyboardUtil.hideKeyboard(pedtDialogPayPwdInput, getActivity());
            }
        });

        tvPayPwdInputForgotpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                payPwdListener.onForgotPwd(PayPwdInputDialog.this);
            }
        });

        // The set-password row also reports through onForgotPwd, so the listener gets the same
        // call from both rows.
        llyPayPwdInputSetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                payPwdListener.onForgotPwd(PayPwdInputDialog.this);
            }
        });

        // The amount is shown exactly as given, after a yuan sign and a space, with no formatting;
        // for example, "100.00" shows as "¥ 100.00".
        tvPayPwdInputMoney.setText("¥ " + money);

        /**
         * 密码输入完成回调
         */
        pedtDialogPayPwdInput.setComparePassword(new PayPwdInputView.PasswordCompareCallback() {
            @Override
            public void onMatch(String password) {

            }
            @Override
            public void onComplete(String password) {
                // When an entry is finished, the keyboard is hidden and the password is handed
                // over, but the dialog stays open; dismissing it is left to the listener.
                if (payPwdListener != null) {

                    KeyboardUtil.hideKeyboard(pedtDialogPayPwdInput, getActivity());

                    payPwdListener.onPwdInput(PayPwdInputDialog.this, password);
                }
            }
            @Override
            public void onMismatch(String newpwd, String repeatpwd) {

            }
        });

    }


    /**
     * Receives the dialog's outcomes. Each method is passed the dialog itself, so the receiver can
     * dismiss or reuse it.
     */
    public interface PayPwdListener {

        void onForgotPwd(PayPwdInputDialog dialog);

        void onPwdInput(PayPwdInputDialog dialog, String pwd);
    }

}
