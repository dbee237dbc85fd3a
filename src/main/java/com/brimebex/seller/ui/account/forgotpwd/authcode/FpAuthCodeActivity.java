/*
 * Second step of a password reset: shows the masked phone number, runs a resend countdown from 60,
 * and sends the code for checking as soon as four characters are typed. The phone number, flowId
 * and a sent flag arrive as intent extras. initView reads them on creation, and onResume reads
 * them again when onNewIntent has delivered a different number. FpAuthCodePresenter makes the
 * network calls and reports back through onLoaded, onAuthCodeVerified and onAuthCodeError. A
 * verified code moves on to the new-password screen, carrying the phone number, flowId and code.
 */
package com.brimebex.seller.ui.account.forgotpwd.authcode;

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
import com.brimebex.seller.model.ForgotPwdBean;
import com.brimebex.seller.ui.account.forgotpwd.ForgotPwdActivity;
import com.brimebex.seller.ui.account.forgotpwd.settingpwd.FpSetttingPwdActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

public class FpAuthCodeActivity extends BaseActivity implements FpAuthCodeView {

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
     * Replaced in initView by the intent extras; tel is also the value onResume compares against
     * to detect a new number.
     */
    private String tel = "";
    private String flowId = "";
    /**
     * True when the previous screen has already sent a code, so initView starts the countdown at
     * once.
     */
    private boolean sent = false;
    /**
     * Holds the current countdown, or null before the first one. onResume and onCodeSent cancel it
     * before starting another, and onDestroy cancels it.
     */
    private CountdownHelper countdownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    protected FpAuthCodePresenter createPresenter() {
        return new FpAuthCodePresenter(this);
    }

    @Override
    protected void initView() {
        setBackEnabled(true);
        setTitleText("验证码");
        // Verification fires only when the input holds exactly four characters; shorter input does
        // nothing. The loading indicator shown here is hidden in onAuthCodeVerified or
        // onAuthCodeError.
        input.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String content) {
                if (content.length() == 4) {
                    showLoading();
                    ((FpAuthCodePresenter) presenter).verifyCode(tel, flowId, content);
                }
            }
        });
        // The toolbar arrow and the system back key both open ForgotPwdActivity with the phone
        // number, rather than simply popping this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBackToForgotPwd();
            }
        });
        //传过来的两个参数 手机号码和flowId
        tel = getIntent().getStringExtra("tel");
        flowId = getIntent().getStringExtra("flowId");
        sent = getIntent().getBooleanExtra("sent", false);
        // Masks the middle digits. For 12345678901, head is 123 and end is the substring from
        // index 7, which is 8901, so the label shows 123****8901. tel must have at least seven
        // characters for the substrings.
        String head = tel.substring(0, 3); //前三位
        String end = tel.substring(7, tel.length()); //后四位
        tvAuthCodeTel.setText(head + "****" + end);
        // With a code already sent, start the countdown and lock the resend label right away.
        if (sent) {
            startCountdown();
            updateCountdownView(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String newTel = getIntent().getStringExtra("tel");
        // A different number means a new reset flow, so everything is reloaded. If the number is
        // the same, the running countdown is kept.
        if (!tel.equals(newTel)) {
            tel = getIntent().getStringExtra("tel");
            flowId = getIntent().getStringExtra("flowId");
            sent = getIntent().getBooleanExtra("sent", false);
            String head = tel.substring(0, 3);
            String end = tel.substring(7, tel.length());
            tvAuthCodeTel.setText(head + "****" + end);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // The view is put in resend mode first; the first tick of the new countdown switches
            // it back to countdown mode.
            updateCountdownView(false);
            startCountdown();
        }
    }

    @Override
    public void onBackPressed() {
        navigateBackToForgotPwd();
    }


    private void navigateBackToForgotPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        // Only the phone number is passed back, and this screen is not finished here, unlike the
        // matching method in FpSetttingPwdActivity.
        openActivityWithExtras(ForgotPwdActivity.class, bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so replacing the stored intent lets it read the new
        // extras through getIntent.
        setIntent(intent);
    }

    private void startCountdown() {
        countdownTimer = new CountdownHelper();
        // The label is recomputed on every tick; a tick value of 15 shows (45s). onFinish restores
        // the clickable resend label.
        countdownTimer.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                updateCountdownView(false);
                countdownTimer.cancel();
            }

            @Override
            public void onTick(Long aLong) {
                tvAuthCodeCountdown.setText("(" + (60 - aLong) + "s)");
                // Re-applying countdown mode on every tick undoes the resend mode that onResume
                // sets just before starting.
                updateCountdownView(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoaded(ForgotPwdBean data) {
        // A successful resend request arrives here and restarts the countdown.
        onCodeSent((ForgotPwdBean) data);
    }

    /**
     * The countdown label doubles as the resend button. The countdown restarts only when the
     * request succeeds and onLoaded is called, so a failed request leaves the label clickable.
     */
    @OnClick(R.id.tv_auth_code_countdown)
    public void onViewClicked() {
        updateCountdownView(false);
        ((FpAuthCodePresenter) presenter).requestCode(tel, flowId);
    }

    /**
     * true disables the label and shows the send-again text; false hides that text, enables the
     * label and sets the resend caption.
     */
    private void updateCountdownView(boolean isCountdown) {
        if (isCountdown) {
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

    public void onCodeSent(ForgotPwdBean forgotPwdBean) {
        // Cancelling first keeps a single countdown writing to the label. Otherwise the older
        // timer's onFinish could re-enable resend in the middle of the new count.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        startCountdown();
    }

    @Override
    public void onAuthCodeVerified(BaseCommonBean bean) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putString("flowId", flowId);
        // The typed code is forwarded because the next screen submits it together with the new
        // password.
        bundle.putString("authCode", input.getInputText());
        openActivityWithExtras(FpSetttingPwdActivity.class, bundle);
        // The countdown is stopped before finish so it no longer updates the views of a closing
        // screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        finish();
    }

    @Override
    public void onAuthCodeError(String error) {
        hideLoading();
        showMessage(error);
    }

    @Override
    public void onFail(String msg) {

    }
}
