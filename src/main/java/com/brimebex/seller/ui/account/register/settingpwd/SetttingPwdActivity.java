/*
 * Final registration screen, where the user chooses a password after verifying their phone.
 * initViews reads tel and authCode from the launching intent and closes the screen if either is
 * null or empty. Two text watchers keep the submit button enabled only while both fields hold at
 * least six characters. On click, onViewClicked checks length, equality and
 * StringValidator.isPassword, encrypts the password with the session public key and passes the
 * form to SetPwdPresenter, which answers through onLoaded or onFail. Both back paths reopen
 * RegisterActivity with the phone number.
 */
package com.brimebex.seller.ui.account.register.settingpwd;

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
import com.brimebex.seller.model.SetPwdBean;
import com.brimebex.seller.ui.account.register.RegisterActivity;
import com.brimebex.seller.ui.login.agreement.AgreementActivity;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.util.PasswordEncryptor;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.HashMap;

public class SetttingPwdActivity extends BaseActivity implements SetPwdView {
    @BindView(R.id.edt_setpwd_password)
    TextInputEditText edtSetpwdPassword;
    @BindView(R.id.edt_setpwd_password2)
    TextInputEditText edtSetpwdPassword2;
    @BindView(R.id.btn_setpwd_submit)
    AppCompatButton btnSetpwdSubmit;

    /**
     * Read once in initViews; it is also passed back to RegisterActivity so the number survives
     * going back.
     */
    private String telNumber;
    private String authCode;

    @Override
    protected BaseApiRequest createPresenter() {
        // initPresenter builds the typed SetPwdPresenter; the base class stores it as presenter,
        // and onViewClicked casts it back.
        return initPresenter();
    }

    /**
     * The presenter calls this only after it has stored the token and user info.
     */
    @Override
    public void onLoaded(SetPwdBean o) { onRegisterSuccess((SetPwdBean) o);}


    protected SetPwdPresenter initPresenter() {return new SetPwdPresenter(this);}

    @Override
    protected void initViews() {
        setShowBack(true);
        setToolbarTitle("设置登录密码");
        btnSetpwdSubmit.setText("完成注册");


        // tel and authCode come from the previous step; flowId is read later, at submit time,
        // straight from the intent.
        telNumber = getIntent().getStringExtra("tel");
        authCode = getIntent().getStringExtra("authCode");
        if (telNumber == null || telNumber.equals("") || authCode == null || authCode.equals("")) {
            LogUtil.debug("参数异常");
            finish();
        }


        edtSetpwdPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // The button is enabled only while both fields reach six characters. Example:
                // 'abc123' here with 'abc12' in the second field keeps it disabled; one more
                // character in the second field enables it. The upper limit of 20 is checked only
                // on submit.
                if (s.length() >= 6 && edtSetpwdPassword2.getText().toString().length() >= 6) {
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
            public void onTextChange(String s) {
                // This mirrors the first watcher, so the button state is right whichever field
                // changes last.
                if (s.length() >= 6 && edtSetpwdPassword.getText().toString().length() >= 6) {
                    btnSetpwdSubmit.setEnabled(true);
                    btnSetpwdSubmit.setClickable(true);
                } else {
                    btnSetpwdSubmit.setEnabled(false);
                    btnSetpwdSubmit.setClickable(false);
                }
            }
        });
        // The toolbar arrow takes the same path as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToRegister();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settting_pwd;
    }

    @Override
    public void onBackPressed() {
        goBackToRegister();
    }

    /**
     * Opens RegisterActivity with tel as a new screen and then finishes this one.
     */
    private void goBackToRegister() {
        Bundle bundle = new Bundle();
        bundle.putString("tel",telNumber);
        openActivity(RegisterActivity.class,bundle);
        finish();
    }
    /**
     * Moves on to AgreementActivity and closes this screen, so back does not return to the
     * password form.
     */
    public void onRegisterSuccess(SetPwdBean bean) {
        hideLoading();
        openActivity(AgreementActivity.class);
        finish();
    }


    @Override
    public void onFail(String msg) {
        // Hides the loading shown at submit before reporting the server message.
        hideLoading();
        showToast(msg);
    }

    @OnClick(R.id.btn_setpwd_submit)
    public void onViewClicked() {
        // Both values are trimmed, so leading and trailing spaces do not count toward the 6 to 20
        // length.
        String psw = edtSetpwdPassword.getText().toString().trim();
        String psw2 = edtSetpwdPassword2.getText().toString().trim();

        // Checks run in this order: the length of each field, then equality, then
        // StringValidator.isPassword. The first failure shows its toast and stops. Example:
        // '12345' fails the length check before the two fields are compared.
        if (null == psw || psw.length() < 6 || psw.length() > 20) {
            showToast("密码格式错误");
            return;
        }
        if (null == psw2 || psw2.length() < 6 || psw2.length() > 20) {
            showToast("密码格式错误");
            return;
        }
        if (!psw.equals(psw2)) {
            showToast("两次密码不一致");
            return;
        }
        if (!StringValidator.isPassword(psw)) {
            showToast("密码格式错误");
            return;
        }
        // Loading stays visible until onRegisterSuccess or onFail hides it.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", telNumber);
        // getStringExtra gives null if the launching intent did not carry flowId.
        hashMap.put("flowId", getIntent().getStringExtra("flowId"));
        //把密码用公钥加密
        hashMap.put("password", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), psw));
        hashMap.put("authCode", authCode);
        ((SetPwdPresenter) presenter).register(hashMap);
    }
}
