/*
 * Second screen of the flow. It collects the new withdrawal password twice, validates it, encrypts
 * it with the session public key, and submits it with the flow id from the SMS step. Setup reads
 * intent_code and intent_mode. Two text watchers keep the submit button disabled until both fields
 * hold at least six characters. The click handler validates the input, shows loading, and calls
 * the presenter, which reports back through onLoaded or onFail.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.util.PasswordEncryptor;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.HashMap;

public class WithdrawSettingPwdActivity extends BaseActivity implements SettingPwdView {

    @BindView(R.id.edt_setpwd_password)
    TextInputEditText edtSetpwdPassword;
    @BindView(R.id.edt_setpwd_password2)
    TextInputEditText edtSetpwdPassword2;
    @BindView(R.id.btn_setpwd_submit)
    AppCompatButton btnSetpwdSubmit;
    /**
     * Flow id received from the verification step. It is sent as flowId next to the encrypted
     * password.
     */
    private String flowCode = "";
    private int mode;

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        BaseCommonBean tip = (BaseCommonBean) data;
        onPasswordSetSuccess(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_pwd;
    }

    protected WithdrawSettingPwdPresenter createPresenter() {
        return new WithdrawSettingPwdPresenter(this);
    }

    @Override
    protected void setup() {
        setToolbarTitle("设置提现密码（2/2）");
        flowCode = getIntent().getStringExtra("intent_code");
        mode = getIntent().getIntExtra("intent_mode", 1001);
        edtSetpwdPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String str) {
                // Both watchers apply the same rule from their own side. Whichever field was
                // edited last compares its length against the other field's current length, and
                // that sets the button state.
                if (str.length() < 6 || edtSetpwdPassword2.getText().toString().length() < 6) {
                    btnSetpwdSubmit.setClickable(false);
                    btnSetpwdSubmit.setEnabled(false);
                } else {
                    btnSetpwdSubmit.setClickable(true);
                    btnSetpwdSubmit.setEnabled(true);
                }
            }
        });
        edtSetpwdPassword2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String str) {
                if (str.length() < 6 || edtSetpwdPassword.getText().toString().length() < 6) {
                    btnSetpwdSubmit.setClickable(false);
                    btnSetpwdSubmit.setEnabled(false);
                } else {
                    btnSetpwdSubmit.setClickable(true);
                    btnSetpwdSubmit.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_setpwd_submit)
    public void onViewClicked() {
        // These values are trimmed, but the watchers measure untrimmed text. Leading or trailing
        // spaces therefore count toward enabling the button but not toward the checks below.
        String p1 = edtSetpwdPassword.getText().toString().trim();
        String p2 = edtSetpwdPassword2.getText().toString().trim();

        // Caps the trimmed length at six. Because the watchers require six untrimmed characters, a
        // seven-character entry enables the button but is refused here.
        if (p1 == null || p1.length() < 0 || p1.length() > 6) {
            showErrorToast("密码格式错误");
            return;
        }
        if (p2 == null || p2.length() < 0 || p2.length() > 6) {
            showErrorToast("密码格式错误");
            return;
        }
        // Equality is checked before the format rule, so a mismatch is reported even when both
        // entries would also fail StringValidator.
        if (!p1.equals(p2)) {
            showErrorToast("两次输入的密码不一致");
            return;
        }
        if (!StringValidator.isPassword(p1)) {
            showErrorToast("密码格式错误");
            return;
        }
        showLoading();
        HashMap<String, Object> body = new HashMap<>();
        body.put("flowId", flowCode);
        // Only the encrypted form of p1 is sent; p2 is used just for the match check.
        body.put("requestBody", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), p1));
        ((WithdrawSettingPwdPresenter) presenter).setWithdrawPwd(mode, body);
    }

    /**
     * Only shows a success toast, and the screen stays open.
     */
    public void onPasswordSetSuccess(BaseCommonBean data) {
        showToast("修改成功");
    }

    @Override
    public void onFail(String message) {
        // Clears the loading indicator that onViewClicked started, then shows the server's
        // message.
        hideLoading();
        showErrorToast(message);
    }
}
