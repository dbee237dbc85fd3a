/*
 * Handles the SMS tab: it checks the phone number, asks SmsLoginPresenter for a code and keeps the
 * flowId and sent flag from the reply. The reply arrives in onLoaded, which stores them and starts
 * a 60-step countdown that keeps the code button disabled until it ends. Text changes re-run
 * updateSubmitState to toggle the host's login button, and submit passes the phone and code to the
 * host. The host reads getFlowId before logging in and calls resetSmsState afterwards.
 */
package com.brimebex.seller.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.SmsLoginAuthBean;
import com.brimebex.seller.util.CountdownHelper;

/**
 * @description：短信快捷登录
 */

public class LoginQuickFragment extends BaseFragment implements TextWatcher, View.OnClickListener, SmsLoginView {
    @BindView(R.id.edt_login_quick_account)
    TextInputEditText edtAccount;
    @BindView(R.id.edt_login_quick_sms)
    TextInputEditText edtSms;
    @BindView(R.id.btn_login_quick_sms)
    Button btnSms;
    private LoginQuickView loginView;
    private CountdownHelper countdownHelper;
    /**
     * Empty until a code request succeeds and again after resetSmsState; LoginActivity refuses SMS
     * login while it is empty.
     */
    private String flowId = ""; //短信登录凭证
    /**
     * Sent back with flowId on the next code request, holding whatever the last reply returned.
     */
    private boolean sent = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_quick;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    public static LoginQuickFragment newInstance() {
        Bundle args = new Bundle();

        LoginQuickFragment fragment = new LoginQuickFragment();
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

    protected SmsLoginPresenter newPresenter() {
        return new SmsLoginPresenter(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        countdownHelper = new CountdownHelper();
        edtAccount.addTextChangedListener(this);
        edtSms.addTextChangedListener(this);

        btnSms.setOnClickListener(this);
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
        // Enabled only with an 11-character phone and a 4-character code, for example 11 digits
        // plus 1234; a 3-digit code keeps the button off.
        if (edtAccount.getText().toString().length() == 11 && edtSms.getText().toString().length() == 4) {
            loginView.setLoginEnabled(true);
        } else {
            loginView.setLoginEnabled(false);
        }
    }

    public void submit() {
        loginView.onLoginSuccess(edtAccount.getText().toString(), edtSms.getText().toString());
    }

    /**
     * Clears the code and flowId so the next SMS login needs a fresh code, and restores the code
     * button whatever state the countdown left it in.
     */
    public void resetSmsState() {
        edtSms.setText("");
        flowId = "";
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
        btnSms.setEnabled(true);
        btnSms.setText("获取验证码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_quick_sms:

                // Only an 11-character phone is sent to the presenter, together with the current
                // sent flag and flowId; anything else shows a toast.
                if (edtAccount.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号码");
                } else {
                    ((SmsLoginPresenter) presenter).requestSmsCode(edtAccount.getText().toString(), sent, flowId);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoaded(SmsLoginAuthBean object) {
        handleAuth((SmsLoginAuthBean) object);
    }

    public void handleAuth(SmsLoginAuthBean object) {
        // Store the new flowId and sent flag first, so the next login and resend use them.
        flowId = object.getFlowId();
        sent = object.isSent();
        showToast("短信验证码已发送");
        btnSms.setEnabled(false);
        // Cancel any running countdown before starting a new one, so two timers do not update the
        // button.
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
        countdownHelper.countdown(60, new CountdownHelper.CountdownFinishListener() {

            @Override
            public void onTick(Long time) {
                // The label shows 60 minus the tick value; a tick of 15 shows "(45) 重新获取".
                btnSms.setText("(" + (60 - time) + ") 重新获取");
            }

            @Override
            public void onFinish() {
                btnSms.setEnabled(true);
                btnSms.setText("重新获取");
            }
        });
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroyView() {
        // Cancel the countdown along with the view, so its callbacks stop updating the button.
        super.onDestroyView();
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
    }

    public String getFlowId() {
        return flowId;
    }
}
