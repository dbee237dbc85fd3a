/*
 * Second step of the login-password change. The user types the new password twice, and the submit
 * button is enabled only while both fields hold at least six characters. On submit the password is
 * checked for length, for a match and against StringValidator, then encrypted with the session
 * public key and sent with the flowId from the auth-code screen. The presenter reports back
 * through onLoaded or onFail.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.util.PasswordEncryptor;
import com.brimebex.seller.util.StringValidator;

import java.util.HashMap;

public class LpSettingPwdActivity extends BaseActivity implements LpSettingPwdView {

    @BindView(R.id.edt_setpwd_password)
    TextInputEditText edtSetpwdPassword;
    @BindView(R.id.edt_setpwd_password2)
    TextInputEditText edtSetpwdPassword2;
    @BindView(R.id.btn_setpwd_submit)
    AppCompatButton btnSetpwdSubmit;

    /**
     * Replaced in initView by the flowId extra. getStringExtra returns null when the extra is
     * absent, so the empty default does not survive in that case.
     */
    private String flowId = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected LpSettingPwdPresenter newPresenter() {
        return new LpSettingPwdPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        flowId = getIntent().getStringExtra("flowId");

        // Each watcher checks its own new text and the other field, so the button always matches
        // the latest state of both. For example, five characters in either field keeps it
        // disabled.
        edtSetpwdPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 6 || edtSetpwdPassword2.getText().toString().length() < 6) {
                    btnSetpwdSubmit.setClickable(false);
                    btnSetpwdSubmit.setEnabled(false);
                } else {
                    btnSetpwdSubmit.setClickable(true);
                    btnSetpwdSubmit.setEnabled(true);
                }
            }
        });
        edtSetpwdPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 6 || edtSetpwdPassword.getText().toString().length() < 6) {
                    btnSetpwdSubmit.setClickable(false);
                    btnSetpwdSubmit.setEnabled(false);
                } else {
                    btnSetpwdSubmit.setClickable(true);
                    btnSetpwdSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lp_setting_pwd;
    }

    @OnClick(R.id.btn_setpwd_submit)
    public void onViewClicked() {
        // Both values are trimmed before checking, so spaces at either end neither count toward
        // the length nor get sent. The button gate counts untrimmed text, so the length is checked
        // again here.
        String password1 = edtSetpwdPassword.getText().toString().trim();
        String password2 = edtSetpwdPassword2.getText().toString().trim();

        // Both lengths must be between 6 and 20. Seven characters pass, while five or twenty-one
        // show the format error.
        if (password1 == null || password1.length() < 6 || password1.length() > 20) {
            showToast("密码格式错误");
            return;
        }
        if (password2 == null || password2.length() < 6 || password2.length() > 20) {
            showToast("密码格式错误");
            return;
        }
        if (!(password1.equals(password2))) {
            showToast("两次密码不一致");
            return;
        }
        // StringValidator runs after the match check, so two different entries report the mismatch
        // before any format rule.
        if (!StringValidator.isPassword(password1)) {
            showToast("密码格式错误");
            return;
        }
        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("flowId", flowId);
        // Only the encrypted form of password1 leaves the screen; password2 is used only for the
        // comparison.
        params.put("password", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), password1));
        ((LpSettingPwdPresenter) presenter).submitNewPassword(params);
    }

    @Override
    public void onLoaded(BaseCommonBean bean) {
        showTip("修改成功");
    }

    @Override
    public void onFail(String reason) {
        hideLoading();
        showToast(reason);
    }
}
