/*
 * Final step of a password reset: the user types a new password twice, and a valid pair is
 * encrypted with the session's public key. It is then submitted together with the phone number,
 * flowId and code from the previous screen. Two text watchers keep the submit button enabled only
 * while both fields hold at least six characters. onViewClicked checks the passwords again and
 * hands the request map to FpSetttingPwdPresenter, whose result returns through onLoaded or
 * onFail. Success opens LoginActivity, and back navigation returns to ForgotPwdActivity.
 */
package com.brimebex.seller.ui.account.forgotpwd.settingpwd;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.account.forgotpwd.ForgotPwdActivity;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.util.PasswordEncryptor;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.HashMap;

public class FpSetttingPwdActivity extends BaseActivity implements FpSetttingPwdView {

    @BindView(R.id.edt_setpwd_password)
    TextInputEditText edtSetpwdPassword;
    @BindView(R.id.edt_setpwd_password2)
    TextInputEditText edtSetpwdPassword2;
    @BindView(R.id.btn_setpwd_submit)
    AppCompatButton btnSetpwdSubmit;

    private String tel;
    private String authCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settting_pwd;
    }

    protected FpSetttingPwdPresenter createPresenter() {
        return new FpSetttingPwdPresenter(this);
    }


    @Override
    protected void initView() {
        setBackEnabled(true);
        setTitleText("设置新密码");
        btnSetpwdSubmit.setText("修改密码");
        tel = getIntent().getStringExtra("tel");
        authCode = getIntent().getStringExtra("authCode");
        // null and empty both count as missing. finish does not return from initView, so the
        // listener setup below still runs.
        if (tel == null || tel.equals("") || authCode == null || authCode.equals("")) {
            LogUtil.debug("参数异常");
            finish();
        }
        // Each watcher checks its own new text and reads the other field, so the button state is
        // correct whichever field changes last. For example, lengths of 6 and 5 leave it disabled.
        edtSetpwdPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String content) {
                if (content.length() >= 6 && edtSetpwdPassword2.getText().toString().length() >= 6) {
                    btnSetpwdSubmit.setEnabled(true);
                    btnSetpwdSubmit.setClickable(true);
                } else {
                    btnSetpwdSubmit.setEnabled(false);
                    btnSetpwdSubmit.setClickable(false);
                }
            }
        });
        edtSetpwdPassword2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String content) {
                if (content.length() >= 6 && edtSetpwdPassword.getText().toString().length() >= 6) {
                    btnSetpwdSubmit.setEnabled(true);
                    btnSetpwdSubmit.setClickable(true);
                } else {
                    btnSetpwdSubmit.setEnabled(false);
                    btnSetpwdSubmit.setClickable(false);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBackToForgotPwd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        navigateBackToForgotPwd();
    }

    private void navigateBackToForgotPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        openActivityWithExtras(ForgotPwdActivity.class, bundle);
        // Unlike the code screen, this screen finishes after opening ForgotPwdActivity.
        finish();
    }

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        // A successful reset arrives here from the presenter.
        onPasswordSet((BaseCommonBean) data);
    }

    public void onPasswordSet(BaseCommonBean bean) {
        hideLoading();
        // LoginActivity is opened without finishing this screen.
        openActivity(LoginActivity.class);
    }

    @Override
    public void onFail(String msg) {
        // Hides the loading indicator shown in onViewClicked and shows the server message. The
        // fields keep their text for another attempt.
        hideLoading();
        showMessage(msg);
    }

    @OnClick(R.id.btn_setpwd_submit)
    public void onViewClicked() {
        String pwd1 = edtSetpwdPassword.getText().toString().trim();
        String pwd2 = edtSetpwdPassword2.getText().toString().trim();
        // Both trimmed passwords must have 6 to 20 characters, match each other and pass
        // StringValidator.isPassword; the first failing check shows a message and stops. Because
        // of trimming, leading and trailing spaces do not count toward the length.
        if (pwd1 == null || pwd1.length() < 6 || pwd1.length() > 20) {
            showMessage("密码格式错误");
            return;
        }
        if (pwd2 == null || pwd2.length() < 6 || pwd2.length() > 20) {
            showMessage("密码格式错误");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            showMessage("两次密码不一致");
            return;
        }
        if (!StringValidator.isPassword(pwd1)) {
            showMessage("密码格式错误");
            return;
        }
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        // flowId is read straight from the intent, since no field holds it.
        map.put("flowId", getIntent().getStringExtra("flowId"));
        // Only the encrypted form of the password goes into the request, built with the public key
        // from SessionStore.
        map.put("password", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), pwd1));
        map.put("authCode", authCode);
        ((FpSetttingPwdPresenter) presenter).submitNewPassword(map);
    }

}
