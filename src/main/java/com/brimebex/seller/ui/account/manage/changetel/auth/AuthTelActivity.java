/*
 * Verifies the account's current phone number with a picture captcha and a 4-character SMS code
 * before the change-number screen opens. The activity is the view; AuthTelPresenter builds the
 * captcha URL and runs the requests, and results come back through the AuthTelView callbacks. Two
 * text watchers and the countDownTimer field decide when "get code" and submit are enabled. A
 * successful send starts a 60-second countdown, and a successful verification hands the returned
 * flowId to ChangeTelActivity and closes this screen.
 */
package com.brimebex.seller.ui.account.manage.changetel.auth;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.model.VerifyChangeTelBean;
import com.brimebex.seller.ui.account.manage.changetel.change.ChangeTelActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.ImageLoader;

public class AuthTelActivity extends BaseActivity implements AuthTelView{

    @BindView(R.id.tv_auth_tel)
    TextView tvAuthTel;
    @BindView(R.id.iv_auth_tel_pic_code)
    ImageView ivAuthTelPicCode;
    @BindView(R.id.edt_auth_tel_pic_code)
    EditText edtAuthTelPicCode;
    @BindView(R.id.tv_auth_tel_getauthcode)
    TextView tvAuthTelGetauthcode;
    @BindView(R.id.edt_auth_tel_authcode)
    EditText edtAuthTelAuthcode;
    @BindView(R.id.btn_authtel_submit)
    AppCompatButton btnAuthtelSubmit;

    /**
     * Filled from the "tel" intent extra in initView; the full, unmasked number is what
     * sendAuthCode receives.
     */
    private String phoneNumber="";
    /**
     * Non-null only while a countdown runs; the picture-code watcher reads it to keep "get code"
     * disabled during that time.
     */
    private CountdownHelper countDownTimer;

    public AuthTelActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_tel;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected AuthTelPresenter newPresenter() {
        return new AuthTelPresenter(this);
    }

    @Override
    protected void initView() {
        //设置toolbar
        setTitleText("短信验证");
        ((AuthTelPresenter) presenter).loadCaptcha();
        //设置手机号显示
        phoneNumber = getIntent().getStringExtra("tel");
        // substring(7, …) needs at least seven characters, and positions 3 to 6 are hidden, so
        // 13812345678 shows as 138****5678.
        String firThreeNum = phoneNumber.substring(0, 3);
        String backFourNum = phoneNumber.substring(7, phoneNumber.length());
        tvAuthTel.setText(firThreeNum + "****" + backFourNum);
        edtAuthTelAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit needs exactly 4 characters in both fields; the picture-code watcher
                // repeats this check so an edit in either field updates the button.
                if (s.length()==4&&edtAuthTelPicCode.getText().toString().length()==4){
                    btnAuthtelSubmit.setEnabled(true);
                    btnAuthtelSubmit.setClickable(true);
                }else {
                    btnAuthtelSubmit.setEnabled(false);
                    btnAuthtelSubmit.setClickable(false);
                }
            }
        });
        edtAuthTelPicCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // "Get code" is enabled only at exactly 4 picture-code characters and outside the
                // countdown, so no SMS request goes out with a partial captcha or mid-countdown.
                if (s.length()==4&&countDownTimer==null){
                    tvAuthTelGetauthcode.setClickable(true);
                    tvAuthTelGetauthcode.setEnabled(true);
                }else {
                    tvAuthTelGetauthcode.setClickable(false);
                    tvAuthTelGetauthcode.setEnabled(false);
                }
                // Re-evaluated here too, because shortening the picture code must disable submit
                // even when the SMS code field is untouched.
                boolean canSubmit = s.length()==4&&edtAuthTelAuthcode.getText().toString().length()==4;
                btnAuthtelSubmit.setEnabled(canSubmit);
                btnAuthtelSubmit.setClickable(canSubmit);
            }
        });
    }

    @OnClick({R.id.iv_auth_tel_pic_code,R.id.tv_auth_tel_getauthcode, R.id.btn_authtel_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the captcha image asks the presenter for a new captcha.
            case R.id.iv_auth_tel_pic_code:
                ((AuthTelPresenter) presenter).loadCaptcha();
                break;
            case R.id.tv_auth_tel_getauthcode:
                // The typed captcha goes out with the full number; the answer arrives in onLoaded
                // on success or onFail on error.
                String authTelPicCode = edtAuthTelPicCode.getText().toString();
                ((AuthTelPresenter) presenter).sendAuthCode(phoneNumber, authTelPicCode);
                break;
            case R.id.btn_authtel_submit:
                String authCode = edtAuthTelAuthcode.getText().toString().trim();
                // Paired with hideLoading in both onVerifySuccess and onVerifyFailed, so each
                // outcome clears the spinner.
                showLoading();
                ((AuthTelPresenter) presenter).verifyAuthCode(authCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCaptcha(String url) {
        ImageLoader.loadImageWithSignature(this,url,ivAuthTelPicCode);
    }

    @Override
    public void onVerifySuccess(VerifyChangeTelBean bean) {
        hideLoading();
        Bundle bundle = new Bundle();
        // The server's flowId is the only data ChangeTelActivity receives; finish() removes this
        // screen so Back does not return to it.
        bundle.putString("flowId",bean.getFlowId());
        openActivity(ChangeTelActivity.class,bundle);
        finish();
    }

    @Override
    public void onVerifyFailed(String message) {
        hideLoading();
        onError3(message);
    }

    @Override
    public void onLoaded(SendAuth4OldTelBean model) {
        hideLoading();
        // The countdown starts only when the response reports the code as sent; otherwise "get
        // code" keeps its current state.
        if (model.isSent()) {
            startCountDown();
        }
    }

    private void startCountDown() {
        // Cancels a still-running countdown so that only one timer updates the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvAuthTelGetauthcode.setEnabled(false);
        tvAuthTelGetauthcode.setClickable(false);
        countDownTimer = new CountdownHelper();
        // onTick shows 60 minus the value it receives, so a tick of 15 reads "(45s)".
        countDownTimer.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                tvAuthTelGetauthcode.setEnabled(true);
                tvAuthTelGetauthcode.setClickable(true);
                tvAuthTelGetauthcode.setText("获取");
                countDownTimer.cancel();
                countDownTimer = null;
            }

            @Override
            public void onTick(Long time) {
                tvAuthTelGetauthcode.setText("(" + (60 - time) + "s)");
            }
        });
    }

    @Override
    public void onFail(String message) {
        hideLoading();
        ((AuthTelPresenter) presenter).loadCaptcha();
        onError3(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its tick and finish callbacks no longer reach this screen's views
        // after destroy.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
