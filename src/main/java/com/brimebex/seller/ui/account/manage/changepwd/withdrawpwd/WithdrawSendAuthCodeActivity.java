/*
 * First of two screens for changing the withdrawal password: it asks for an SMS code on start,
 * shows the target mobile number with a 60-second resend countdown, and verifies the code once
 * four digits are typed. Setup reads mode and opt from the intent and asks the presenter to send a
 * code. The presenter answers through onLoaded, which shows the number and starts the countdown. A
 * valid verification passes the returned flow id and mode to WithdrawSettingPwdActivity and closes
 * this screen. Back and toolbar navigation both go through goBack, which picks the return screen
 * from opt.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ChangeWithdrawPwdBean;
import com.brimebex.seller.model.VerifyWithdrawBean;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.ui.main.myasset.withdraw.WithdrawApplyActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

public class WithdrawSendAuthCodeActivity extends BaseActivity implements SendAuthCodeView {

    @BindView(R.id.tv_auth_code_tel)
    TextView tvAuthCodeTel;
    @BindView(R.id.vcinput_authcode)
    VerCodeInputLayout input;
    @BindView(R.id.tv_auth_code_send_again)
    TextView tvAuthCodeSendAgain;
    @BindView(R.id.tv_auth_code_countdown)
    TextView tvAuthCodeCountdown;
    @BindView(R.id.lly_root_view)
    LinearLayout llyRootView;
    private CountdownHelper countdown;
    /**
     * Passed unchanged to both presenter calls and to the next screen's intent; setup reads it
     * from intent_mode.
     */
    private int mode;
    /**
     * Picks the destination in goBack. Setup replaces the 1001 initializer, and a missing
     * intent_opt extra gives 5001.
     */
    private int opt = 1001;

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoaded(ChangeWithdrawPwdBean data) {
        ChangeWithdrawPwdBean tip = (ChangeWithdrawPwdBean) data;
        showTargetMobile(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_send_auth_code;
    }

    protected WithdrawSendAuthCodePresenter createPresenter() {
        return new WithdrawSendAuthCodePresenter(this);
    }

    @Override
    protected void setup() {
        setToolbarTitle("短信验证（1/2）");
        mode = getIntent().getIntExtra("intent_mode", 1001);
        opt = getIntent().getIntExtra("intent_opt", 5001);
        input.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Verify as soon as all four digits have been entered
                if (s.length() == 4) {
                    // A new verification request goes out each time the input reaches four
                    // characters, so deleting and retyping a digit verifies again.
                    showLoading();
                    ((WithdrawSendAuthCodePresenter) presenter).verifyAuthCode(mode, input.getInputText());
                }
            }
        });
        // Resets the resend controls to idle before the first send. The countdown starts only when
        // the presenter reports through onLoaded that the code was sent.
        updateCountdownState(false);
        ((WithdrawSendAuthCodePresenter) presenter).sendAuthCode(mode);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Cancels any running countdown first so two timers never write to the label at once. When it
     * finishes, the label becomes a clickable resend prompt again.
     */
    private void startCountdown() {
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new CountdownHelper();
        countdown.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                updateCountdownState(false);
                countdown.cancel();
            }

            @Override
            public void onTick(Long t) {
                // The label shows 60 minus the tick value, so t = 15 displays "(45s)". Each tick
                // also keeps the label disabled while the countdown runs.
                tvAuthCodeCountdown.setText("(" + (60 - t) + "s)");
                updateCountdownState(true);
            }
        });
    }

    // 5001: return to account management, 5002: return to the withdraw application
    public void goBack() {
        // If opt is anything other than 5001 or 5002, neither branch runs and the screen stays
        // open.
        if (opt == 5001)
            openActivity(AccountManageActivity.class);
        else if (opt == 5002)
            openActivity(WithdrawApplyActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that ticks no longer update this activity's views once it is
        // destroyed.
        if (countdown != null)
            countdown.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.tv_auth_code_countdown)
    public void onViewClicked() {
        // The label stays clickable until onLoaded restarts the countdown. Until then, each tap
        // that gets past Butter Knife's debouncing asks for another code.
        updateCountdownState(false);
        ((WithdrawSendAuthCodePresenter) presenter).sendAuthCode(mode);
    }

    /**
     * With sending true, the countdown label is disabled and the send-again view is shown. With
     * false, that view is hidden and the label becomes a clickable resend prompt.
     */
    private void updateCountdownState(boolean sending) {
        if (sending) {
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

    /**
     * Runs on every successful send. It reveals the root layout, which is what makes the screen
     * content visible, and restarts the 60-second countdown.
     */
    public void showTargetMobile(ChangeWithdrawPwdBean tip) {
        llyRootView.setVisibility(View.VISIBLE);
        tvAuthCodeTel.setText(tip.getTargetMobile());
        startCountdown();
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    @Override
    public void onVerifySuccess(VerifyWithdrawBean data) {
        hideLoading();
        // Only a valid result moves on. Its flow id becomes intent_code, which the next screen
        // sends back as flowId along with the new password.
        if (data.isValid()) {
            countdown.cancel();
            Bundle bundle = new Bundle();
            bundle.putString("intent_code", data.getFlowId());
            bundle.putInt("intent_mode", mode);
            openActivity(WithdrawSettingPwdActivity.class, bundle);
            // Finishing removes this step from the back stack, so leaving the next screen does not
            // return here.
            finish();
        } else {
            showErrorToast("验证码错误,请重新获取");
        }

    }

    @Override
    public void onVerifyFailed(String message) {
        showErrorToast(message);
    }
}
