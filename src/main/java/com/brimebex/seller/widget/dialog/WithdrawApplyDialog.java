/*
 * A non-cancelable confirmation for a withdrawal that shows an amount and an account as plain
 * strings. Callers set the money, account and listener before the view is built, because initViews
 * copies them only once. The left button reports index 0 to the listener and closes the dialog;
 * the right button only closes it.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

public class WithdrawApplyDialog extends BaseDialog {

    @BindView(R.id.tv_dg_withdraw_money)
    TextView tvDgWithdrawMoney;

    @BindView(R.id.tv_dg_withdraw_account)
    TextView tvDgWithdrawAccount;

    @BindView(R.id.btn_dg_r)
    AppCompatButton btnDgR;

    @BindView(R.id.btn_dg_l)
    AppCompatButton btnDgL;

    private OnFragmentClickListener listener;
    private String money;
    private String account;

    public static WithdrawApplyDialog newInstance(){
        Bundle args = new Bundle();
        WithdrawApplyDialog fragment = new WithdrawApplyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty strings, so a value that was never set shows as blank text instead of null.
     */
    public WithdrawApplyDialog() {
        listener = null;
        money = "";
        account = "";
    }

    public WithdrawApplyDialog setListener(OnFragmentClickListener listener) {
        this.listener = listener;
        return this;
    }

    public WithdrawApplyDialog setMoney(String money) {
        this.money = money;
        return this;
    }

    public WithdrawApplyDialog setAccount(String account) {
        this.account = account;
        return this;
    }

    @Override
    protected void initViews(View view) {

        tvDgWithdrawAccount.setText(account);
        tvDgWithdrawMoney.setText(money);

        // 设置对话框不能用back键退出。
        setCancelable(false);

        // The left button acts only when a listener is set: it reports button index 0 and then
        // dismisses. With no listener, tapping it neither reports nor closes.
        btnDgL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFragmentButtonClicked(WithdrawApplyDialog.this, 0);
                    dismiss();
                }
            }
        });

        // Closes without telling the listener, so the caller receives no event for this choice.
        btnDgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_apply;
    }

}
