/*
 * Screen where the user enters a mobile account number and a 4-character image captcha to start
 * password recovery. initViews prefills the account from the launching intent's "tel" extra and
 * asks the presenter for a captcha image. It keeps the confirm button enabled only while the input
 * lengths fit. A click revalidates and calls verifyAccount. The presenter answers through
 * onLoaded, which opens FpAuthCodeActivity with the returned flow data, or through onFail, which
 * shows the message and resets the captcha. Both back and toolbar navigation go to LoginActivity.
 */
package com.brimebex.seller.ui.account.forgotpwd;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ForgotPwdBean;
import com.brimebex.seller.ui.account.forgotpwd.authcode.FpAuthCodeActivity;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

public class ForgotPwdActivity extends BaseActivity implements ForgotPwdView {

    @BindView(R.id.edt_forgotpwd_account)
    TextInputEditText edtForgotpwdAccount;
    @BindView(R.id.edt_forgotpwd_pic_yzm)
    TextInputEditText edtForgotpwdPicYzm;
    @BindView(R.id.iv_forgotpwd_picyzm)
    ImageView ivForgotpwdPicyzm;
    @BindView(R.id.btn_forgotpwd_agree)
    AppCompatButton btnForgotpwdAgree;


    /**
     * Delegates to newPresenter; every cast of presenter to ForgotPwdPresenter below depends on
     * that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(ForgotPwdBean data) {
        navigateToAuthCode(data);
    }

    /**
     * Protected factory so a subclass can supply a different ForgotPwdPresenter.
     */
    protected ForgotPwdPresenter newPresenter() {
        return new ForgotPwdPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected void initViews() {
        setBackVisible(true);
        setToolbarTitle("验证账号");

        edtForgotpwdAccount.setText(getIntent().getStringExtra("tel"));

        // Moves the cursor to the end of the prefilled number so typing continues after it.
        Editable text = edtForgotpwdAccount.getText();
        Selection.setSelection(text, text.length());

        // The watchers are attached only after setText, so the prefill triggers none of them. This
        // call sets the initial state and looks at the account length alone. A prefilled
        // 11-character account therefore enables the button while the captcha is still empty, and
        // the click handler rejects the short captcha.
        updateAgreeButton(edtForgotpwdAccount.getText().toString());
        ((ForgotPwdPresenter) presenter).refreshCaptcha();

        // Both watchers apply one rule from either field's side: enabled only at exactly 11
        // account characters and exactly 4 captcha characters. For example, 11 and 3 gives
        // disabled, and typing the fourth captcha character enables it. Lengths here are
        // untrimmed, so " 123" enables the button and is then rejected after the click handler
        // trims it.
        edtForgotpwdAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String s) {
                if (s.length() == 11 && edtForgotpwdPicYzm.getText().length() == 4) {
                    btnForgotpwdAgree.setEnabled(true);
                    btnForgotpwdAgree.setClickable(true);
                } else {
                    btnForgotpwdAgree.setEnabled(false);
                    btnForgotpwdAgree.setClickable(false);
                }
            }
        });

        edtForgotpwdPicYzm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String s) {
                if (s.length() == 4 && edtForgotpwdAccount.getText().length() == 11) {
                    btnForgotpwdAgree.setEnabled(true);
                    btnForgotpwdAgree.setClickable(true);
                } else {
                    btnForgotpwdAgree.setEnabled(false);
                    btnForgotpwdAgree.setClickable(false);
                }
            }
        });

        // Toolbar navigation leaves for the login screen instead of simply closing this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });
    }

    private void updateAgreeButton(String s) {
        if (s.length() == 11) {
            btnForgotpwdAgree.setEnabled(true);
            btnForgotpwdAgree.setClickable(true);
        } else {
            btnForgotpwdAgree.setEnabled(false);
            btnForgotpwdAgree.setClickable(false);
        }
    }

    @Override
    public void showCaptcha(String url) {
        ImageLoader.loadImageWithSignature(this, url, ivForgotpwdPicyzm);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is replaced by opening LoginActivity.
        openActivity(LoginActivity.class);
    }

    public void navigateToAuthCode(ForgotPwdBean forgotPwdBean) {
        // Ends the loading state started in onViewClicked before leaving.
        hideLoading();
        String accid = edtForgotpwdAccount.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("tel", accid);
        bundle.putString("flowId", forgotPwdBean.getFlowId());
        bundle.putBoolean("sent", forgotPwdBean.isSent());
        openActivityWithExtras(FpAuthCodeActivity.class, bundle);
        // Finishing removes this screen, so back from the auth-code screen does not return here.
        finish();
    }

    @Override
    public void onFail(String message) {
        showToast(message);
        ((ForgotPwdPresenter) presenter).refreshCaptcha();
        // Clearing the field fires the captcha watcher with length 0, which disables the button
        // until a new 4-character answer is typed.
        edtForgotpwdPicYzm.setText("");
    }

    @OnClick({R.id.btn_forgotpwd_agree, R.id.iv_forgotpwd_picyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgotpwd_agree:
                String picYzm = edtForgotpwdPicYzm.getText().toString().trim();
                String accId = edtForgotpwdAccount.getText().toString().trim();
                // Lengths are rechecked on the trimmed text, because the button's enabled state
                // was based on untrimmed lengths.
                if (accId.length() != 11) {
                    showToast("手机输入出错");
                    return;
                }

                if (picYzm.length() != 4) {
                    // A malformed answer also fetches a new image, so the next attempt uses a
                    // fresh captcha.
                    showToast("验证码错误，请重新输入");
                    ((ForgotPwdPresenter) presenter).refreshCaptcha();
                    return;
                }
                showLoading();
                ((ForgotPwdPresenter) presenter).verifyAccount(accId, picYzm);
                break;
            // Tapping the image requests a new captcha.
            case R.id.iv_forgotpwd_picyzm:
                ((ForgotPwdPresenter) presenter).refreshCaptcha();
                break;
        }
    }
}
