/*
 * Second registration step. It shows the masked phone, runs a 60-step resend countdown and
 * verifies the 4-character code as soon as it is fully typed. It reads tel, flowId and sent from
 * its intent, and a sent flag of true starts the countdown at once. A verified code opens
 * SetttingPwdActivity with tel, flowId and the code, then finishes this screen. Tapping the
 * countdown label calls sendCode, and a successful send restarts the countdown through onLoaded.
 * Back reopens RegisterActivity with the phone, and onResume reloads the state when a newer intent
 * carries a different phone.
 */
package com.brimebex.seller.ui.account.register.authcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RegisterBean;
import com.brimebex.seller.ui.account.register.RegisterActivity;
import com.brimebex.seller.ui.account.register.settingpwd.SetttingPwdActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.LogUtil;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

public class RegAuthCodeActivity extends BaseActivity implements RegAuthCodeView {

    @BindView(R.id.tv_auth_code_tel)
    TextView tvAuthCodeTel;
    @BindView(R.id.vcinput_authcode)
    VerCodeInputLayout input;
    @BindView(R.id.tv_auth_code_send_again)
    TextView tvAuthCodeSendAgain;
    @BindView(R.id.tv_auth_code_countdown)
    TextView tvAuthCodeCountdown;
    @BindView(R.id.lly_auth_code_countdown)
    LinearLayout llyAuthCodeCountdown;

    /**
     * Static handle to this screen. initViews sets it, and onDestroy clears it only if it still
     * points at this instance.
     */
    public static RegAuthCodeActivity instance;
    /**
     * onResume compares this with the intent's tel to detect a different number.
     */
    private String phone = "";
    private String flowId = "";
    private boolean isSend = false;
    /**
     * The current countdown. It is cancelled before a new one starts, on verify success and in
     * onDestroy.
     */
    private CountdownHelper ch;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Success callback of sendCode; it restarts the countdown.
     */
    @Override
    public void onLoaded(RegisterBean result) {
        onSendSuccess(result);
    }

    protected RegAuthCodePresenter newPresenter() {
        return new RegAuthCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initViews() {
        setBackEnabled(true);
        instance = this;
        setToolbarTitle("验证码");

        // Verification fires on each change that leaves exactly 4 characters. Typing the 4th digit
        // sends mobile, flowId and that code once; deleting a digit and retyping it sends again.
        input.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                if (s.length() == 4) {
                    showLoading();
                    ((RegAuthCodePresenter) presenter).verifyCode(phone, flowId, s);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToRegister();
            }
        });

        phone = getIntent().getStringExtra("tel");
        flowId = getIntent().getStringExtra("flowId");
        isSend = getIntent().getBooleanExtra("sent", false);
        // Masks the middle digits. For an 11-digit number the first 3 and the last 4 stay visible,
        // so 12345678901 becomes 123****8901. The number needs at least 7 characters, which
        // RegisterActivity's 11-length check provides.
        String startNum = phone.substring(0, 3);
        String endNum = phone.substring(7, phone.length());
        tvAuthCodeTel.setText(startNum + "****" + endNum);

        // Only a send that the response marked as sent starts the timer and disables the resend
        // label.
        if(isSend) {
            startCountdown();
            setCountdownState(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String tel = getIntent().getStringExtra("tel");
        if (!phone.equals(tel)) {
            phone = getIntent().getStringExtra("tel");
            flowId = getIntent().getStringExtra("flowId");
            isSend = getIntent().getBooleanExtra("sent", false);
            String startNum = phone.substring(0, 3);
            String endNum = phone.substring(7, phone.length());
            tvAuthCodeTel.setText(startNum + "****" + endNum);
            if (ch != null) { ch.cancel(); }
            setCountdownState(false);
            startCountdown();
        }
    }

    @Override
    public void onBackPressed() {
        goBackToRegister();
    }

    /**
     * Passes phone under tel, the key RegisterActivity prefills its phone field from.
     */
    private void goBackToRegister() {
        Bundle bundle = new Bundle();
        bundle.putString("tel", phone);
        openActivity(RegisterActivity.class, bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.debug("tel1", phone);
        LogUtil.debug("tel2", intent.getStringExtra("tel"));
        setIntent(intent);
    }

    /**
     * Cancels any running countdown first, so the old timer stops updating the label, then counts
     * 60. Each tick shows 60 minus the value CountdownHelper passes and keeps the label disabled;
     * the finish callback enables it again.
     */
    private void startCountdown() {
        if (ch != null) { ch.cancel(); }
        ch = new CountdownHelper();
        ch.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                setCountdownState(false);
                ch.cancel();
            }

            @Override
            public void onTick(Long remaining) {
                tvAuthCodeCountdown.setText("(" + (60L - remaining) + "s)");
                setCountdownState(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (ch != null) { ch.cancel(); }
        if (instance == this) { instance = null; }
        super.onDestroy();
    }

    @OnClick(R.id.tv_auth_code_countdown)
    public void onViewClicked() {
        setCountdownState(false);
        ((RegAuthCodePresenter) presenter).sendCode(phone, flowId);
    }

    /**
     * true disables the countdown label and shows the send-again text. false hides the send-again
     * text and enables the label with its fixed text.
     */
    private void setCountdownState(boolean state) {
        if (state) {
            tvAuthCodeCountdown.setClickable(false);
            tvAuthCodeCountdown.setEnabled(false);
            tvAuthCodeSendAgain.setVisibility(View.VISIBLE);
        } else {
            tvAuthCodeSendAgain.setVisibility(View.GONE);
            tvAuthCodeCountdown.setClickable(true);
            tvAuthCodeCountdown.setEnabled(true);
            tvAuthCodeCountdown.setText("重新发送");
        }
    }

    public void onSendSuccess(RegisterBean result) {
        startCountdown();
    }

    @Override
    public void onVerifySuccess(BaseCommonBean result) {
        hideLoading();
        // No countdown runs when the send answered sent: false.
        if (ch != null) { ch.cancel(); }
        Bundle bundle = new Bundle();
        bundle.putString("tel", phone);
        bundle.putString("flowId", flowId);
        bundle.putString("authCode", input.getInputText());
        openActivity(SetttingPwdActivity.class, bundle);
        finish();
    }

    @Override
    public void onVerifyFail(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onFail(String msg) {

    }
}
