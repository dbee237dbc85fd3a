/*
 * Runs the first step of binding a bank card. On open it asks the presenter to send an SMS code,
 * and onLoaded shows the target mobile and starts a 60-second resend countdown. Typing a fourth
 * character into the code input calls verifySmsCode. onSmsVerified then either opens
 * AddBankCardActivity with the entered code under "intent_id" and closes this screen, or asks for
 * a correct code. setCountdownState switches the resend label between a disabled countdown and a
 * clickable resend action.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.BcSmsBean;
import com.brimebex.seller.util.CountdownHelper;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

/**
 * 绑卡验证码校验
 */

public class BCSendAuthCodeActivity extends BaseActivity implements SmsCodeView {
    @BindView(R.id.tv_auth_code_tel)
    TextView tvAuthCodeTel;
    @BindView(R.id.vcinput_authcode)
    VerCodeInputLayout input;
    @BindView(R.id.tv_auth_code_send_again)
    TextView tvAuthCodeSendAgain;
    @BindView(R.id.tv_auth_code_countdown)
    TextView tvAuthCodeCountdown;

    /**
     * Replaced on each countdown start, and cancelled in onDestroy and after a successful
     * verification.
     */
    private CountdownHelper countDownTimer;

    @BindView(R.id.lly_root_view)
    LinearLayout llyRootView;

    public int mode=-1;
    @Override
    protected void initView() {
        setToolbarTitle("短信验证（1/2）");
        input.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Verification fires when the input reaches exactly four characters, so only
                // four-character entries are checked.
                if (s.length() == 4) {
                    showLoading();
                    ((BcSmsPresenter) presenter).verifySmsCode(input.getInputText());
                }
            }
        });
        // Starts in the resend-enabled state. Only onLoaded, after a confirmed send, begins the
        // countdown.
        setCountdownState(false);
        ((BcSmsPresenter) presenter).sendSmsCode();

        // The toolbar's back arrow and the system back key both go through closePage.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        mode=getIntent().getIntExtra("intent_mode", 2001);
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    private void startCountdown() {
        // Any running timer is cancelled first, so two countdowns never update the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountdownHelper();
        countDownTimer.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                setCountdownState(false);
                countDownTimer.cancel();
            }

            @Override
            public void onTick(Long mis) {
                // Shows 60 minus mis: for example, mis of 15 gives "(45s)". Each tick also
                // reapplies the disabled state.
                tvAuthCodeCountdown.setText("(" + (60 - mis) + "s)");
                setCountdownState(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_auth_code_countdown)
    public void onViewClicked() {
        // Puts the label back into its resend-enabled state immediately. It becomes a countdown
        // again only when the new send reaches onLoaded.
        setCountdownState(false);
        ((BcSmsPresenter) presenter).sendSmsCode();
    }

    @Override
    protected BcSmsPresenter createPresenter() {
        return new BcSmsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bcsend_auth_code;
    }

    private void closePage() {
        finish();
    }

    private void setCountdownState(boolean isCountdown) {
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


    @Override
    public void onLoaded(BcSmsBean bcSmsBean) {
        llyRootView.setVisibility(View.VISIBLE);
        tvAuthCodeTel.setText(bcSmsBean.getTargetMobile());
        startCountdown();
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void onSmsVerified(Boolean data) {
        hideLoading();
        if (data) {
            countDownTimer.cancel();
            Bundle bundle=new Bundle();
            // The code typed by the user is what AddBankCardActivity reads as validCode.
            bundle.putString("intent_id", input.getInputText());
            openActivity(AddBankCardActivity.class,bundle);
            finish();

        } else {
            showToast("请输入正确的验证码");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
