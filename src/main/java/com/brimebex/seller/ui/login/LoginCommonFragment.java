/*
 * Collects the account and password for the password tab and reports to the host activity through
 * LoginQuickView. Every text change in either field re-runs updateSubmitState, which enables or
 * disables the activity's login button. submit hands both values to onLoginSuccess, and
 * clearPassword empties the password after a status is shown. The eye icon toggles the password
 * between masked and visible.
 */
package com.brimebex.seller.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

/**
 * @description：账号密码登录Fragment
 */

public class LoginCommonFragment extends BaseFragment implements TextWatcher, View.OnClickListener {
    @BindView(R.id.edt_login_common_account)
    TextInputEditText edtAccount;
    @BindView(R.id.edt_login_common_password)
    TextInputEditText edtPassword;
    @BindView(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;

    /**
     * Set in onAttach only when the host implements LoginQuickView and cleared in onDestroy;
     * updateSubmitState and submit call it directly, so they need an attached host of that type.
     */
    private LoginQuickView loginView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_common;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        // No presenter: this fragment makes no requests of its own.
        return null;
    }

    public static LoginCommonFragment newInstance() {
        Bundle args = new Bundle();

        LoginCommonFragment fragment = new LoginCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginQuickView) {
            loginView = (LoginQuickView) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginView != null) {
            loginView = null;
        }
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        edtAccount.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
        ivPwdVisible.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void updateSubmitState() {
        // Enabled only for a password of at least 6 characters and an account of exactly 11. For
        // example, 11 digits with abc123 enables the button; 10 digits, or a 5-character password,
        // disables it.
        if (edtPassword.getText().toString().length() >= 6 && edtAccount.getText().toString().length() == 11) {
            loginView.setLoginEnabled(true);
        } else {
            loginView.setLoginEnabled(false);
        }
    }

    public void submit() {
        loginView.onLoginSuccess(edtAccount.getText().toString(), edtPassword.getText().toString());
    }

    public void clearPassword() {
        edtPassword.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pwd_visible:
                //显示或隐藏密码
                ivPwdVisible.setActivated(!ivPwdVisible.isActivated());
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                if (ivPwdVisible.isActivated()) {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Place the cursor at the end of the text after the input type change.
                Editable etable = edtPassword.getText();
                Selection.setSelection(etable, etable.length());
                break;
            default:
                break;
        }
    }
}
