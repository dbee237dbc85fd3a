/*
 * Handles the first step of changing the login password. When the view is set up it requests an
 * auth code, shows the phone number the server returns and runs a 60-tick resend countdown. When
 * the code input reaches four characters it asks the presenter to verify it. On success it opens
 * LpSettingPwdActivity with the returned flowId and closes itself. The presenter reports back
 * through onLoaded, onVerifySuccess and onVerifyError, and the countdown helper belongs to this
 * screen and is cancelled in onDestroy.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ChangePwdBean;
import com.brimebex.seller.model.VerifyChangePwdBean;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

/**
 * 描述：登陆密码->发送验证码
 *
 */
public class LpSendAuthCodeActivity extends BaseActivity implements LpSendAuthCodeView {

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
    @BindView(R.id.lly_root_view)
    LinearLayout llyRootView;

    /**
     * Only one countdown runs at a time, because startCountDown cancels the previous one before
     * replacing it.
     */
    private CountdownHelper countDown;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }
    protected LpSendAuthCodePresenter newPresenter() {
        return new LpSendAuthCodePresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("验证码");
        input.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Verification starts only when the length is exactly four, so typing more
                // characters does not send another request. showLoading runs before the call.
                if (s.length() == 4) {
                    showLoading();
                    //输入验证码完成后发起验证
                    ((LpSendAuthCodePresenter) presenter).verifyAuthCode(input.getInputText());
                }
            }
        });

        // Starts with the resend label enabled and the send-again text hidden. The counting state
        // is set only once ticks arrive after a successful send.
        setCountdownState(false);
        //初始化时发送验证码
        ((LpSendAuthCodePresenter) presenter).sendAuthCode();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openActivity(AccountManageActivity.class);
            }
        });
    }

    @Override
    public void onBackPressed() {
        openActivity(AccountManageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd_send_auth_code;
    }

    private void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = new CountdownHelper();
        // Each tick shows 60 minus the tick value and sets the counting state again, so a tick of
        // 15 reads (45s). On finish the resend label becomes enabled again.
        countDown.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                setCountdownState(false);
                countDown.cancel();
            }

            @Override
            public void onTick(Long aLong) {
                tvAuthCodeCountdown.setText("(" + (60 - aLong) + "s)");
                setCountdownState(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * The label can be clicked only outside a countdown. Clicking it resets the state and requests
     * a new code, and the countdown restarts only when onLoaded arrives.
     */
    @OnClick(R.id.tv_auth_code_countdown)
    public void onViewClicked() {
        setCountdownState(false);
        ((LpSendAuthCodePresenter) presenter).sendAuthCode();
    }

    private void setCountdownState(boolean isCountdowning) {
        if (isCountdowning) {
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
     * The root layout is made visible only here, after a send succeeds, together with the phone
     * number and a new countdown.
     */
    @Override
    public void onLoaded(ChangePwdBean bean) {
        tvAuthCodeTel.setText(bean.getMobile());
        startCountDown();
        llyRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String reason) {
        showTip(reason);
    }

    @Override
    public void onVerifySuccess(VerifyChangePwdBean response) {
        hideLoading();
        // Stops the countdown before leaving, so its ticks stop updating this screen once it
        // finishes.
        countDown.cancel();
        Bundle bundle = new Bundle();
        bundle.putString("flowId", response.getFlowId());
        // Passes on the title extra this screen was started with. getStringExtra gives null if
        // there is none.
        bundle.putString("title",getIntent().getStringExtra("title"));
        openActivity(LpSettingPwdActivity.class, bundle);
        finish();
    }

    @Override
    public void onVerifyError(String reason) {
        showToast(reason);
    }
}
