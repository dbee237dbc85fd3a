/*
 * Runs the screen for moving the account to a new mobile number, where the user enters the number,
 * a picture captcha and a 4-character SMS code. initViews takes flowId from the launching intent,
 * asks the presenter for a captcha image and wires text watchers that enable the "get code" label
 * and the submit button. Clicks go through onViewClicked to the presenter, and the presenter
 * answers through the ChangeTelView callbacks. onAuthCodeSent starts a 60-second countdown,
 * onLoaded masks the number and opens AccountManageActivity, and onFail shows a toast and reloads
 * the captcha. countDownTimer is shared state: while it is non-null, the watcher keeps the
 * get-code label disabled.
 */
package com.brimebex.seller.ui.account.manage.changetel.change;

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
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.StringValidator;

public class ChangeTelActivity extends BaseActivity implements ChangeTelView {
    @BindView(R.id.btn_changetel_submit)
    AppCompatButton btnChangetelSubmit;
    @BindView(R.id.edt_changetel_new_tel)
    EditText edtChangetelNewTel;
    @BindView(R.id.iv_auth_tel_pic_code)
    ImageView ivAuthTelPicCode;
    @BindView(R.id.edt_changetel_pic_code)
    EditText edtChangetelPicCode;
    @BindView(R.id.tv_changetel_getauthcode)
    TextView tvChangetelGetauthcode;
    @BindView(R.id.edt_changetel_authcode)
    EditText edtChangetelAuthcode;


    /**
     * Replaced in initViews by the "flowId" intent extra, which is null if the extra is absent; it
     * is passed unchanged to both sendAuthCode and verifyAuthCode.
     */
    private String flowId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    protected ChangeTelPresenter newPresenter() {
        return new ChangeTelPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleText("新手机号码");
        // Read before any listener is attached, so every click sees the value from the intent.
        flowId = getIntent().getStringExtra("flowId");
        ((ChangeTelPresenter) presenter).loadCaptcha();
        // One watcher is shared by both fields, so the enable check runs again after an edit to
        // either the picture code or the number.
        TextWatcher getCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables "get code" only for a 4-character picture code and an 11-character
                // number, outside the countdown. Evaluated when either field changes.
                if (countDownTimer == null && edtChangetelPicCode.getText().length() == 4
                        && edtChangetelNewTel.getText().length() == 11) {
                    tvChangetelGetauthcode.setEnabled(true);
                    tvChangetelGetauthcode.setClickable(true);
                } else {
                    tvChangetelGetauthcode.setEnabled(false);
                    tvChangetelGetauthcode.setClickable(false);
                }
            }
        };
        edtChangetelPicCode.addTextChangedListener(getCodeWatcher);
        edtChangetelNewTel.addTextChangedListener(getCodeWatcher);

        // Submit is enabled only at exactly 4 characters; for example, 3 or 5 characters leave it
        // disabled.
        edtChangetelAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    btnChangetelSubmit.setClickable(true);
                    btnChangetelSubmit.setEnabled(true);
                } else {
                    btnChangetelSubmit.setClickable(false);
                    btnChangetelSubmit.setEnabled(false);
                }
            }
        });

    }

    /**
     * One handler serves all three views; all three fields are read up front, though each case
     * uses only some of them.
     */
    @OnClick({R.id.tv_changetel_getauthcode, R.id.iv_auth_tel_pic_code, R.id.btn_changetel_submit})
    public void onViewClicked(View view) {
        String telStr = edtChangetelNewTel.getText().toString().trim();
        String authPicStr = edtChangetelPicCode.getText().toString().trim();
        String authStr = edtChangetelAuthcode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_changetel_getauthcode:
                // The watcher checks only for 11 characters; the format check happens here, and a
                // failure shows a toast and sends no request.
                if (StringValidator.isPhoneNumber(telStr)) {
                    ((ChangeTelPresenter) presenter).sendAuthCode(telStr,authPicStr,flowId);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.iv_auth_tel_pic_code:
                ((ChangeTelPresenter) presenter).loadCaptcha();
                break;
            case R.id.btn_changetel_submit:
                // Loading stays visible until onLoaded (through onChangeSuccess) or onFail hides
                // it.
                showLoading();
                ((ChangeTelPresenter) presenter).verifyAuthCode(telStr,authStr,flowId);

                break;
        }
    }

    @Override
    public void showCaptcha(String url) {
        ImageLoader.loadImageWithSignatureAndPlaceholder(this,url,ivAuthTelPicCode);
    }

    @Override
    public void onAuthCodeSent(SendAuth4OldTelBean flowId) {
        // The parameter is the response bean, not the flow id; the countdown starts only when
        // isSent() is true, otherwise the label keeps its state.
        if (flowId.isSent()) {
            this.startCountDown();
        }
    }

    /**
     * Non-null only while a countdown runs, so typing cannot re-enable the get-code label
     * mid-countdown.
     */
    private CountdownHelper countDownTimer;

    private void startCountDown() {
        // Cancelling the running timer stops two countdowns from writing the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Disabled at once, because the watcher runs only when text changes.
        tvChangetelGetauthcode.setEnabled(false);
        tvChangetelGetauthcode.setClickable(false);
        countDownTimer = new CountdownHelper();
        countDownTimer.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                // Re-enabled whatever the fields contain; the next edit runs the watcher check
                // again.
                tvChangetelGetauthcode.setEnabled(true);
                tvChangetelGetauthcode.setClickable(true);
                tvChangetelGetauthcode.setText("获取");
                countDownTimer.cancel();
                // Clearing the field lets the watcher enable the label again.
                countDownTimer = null;
            }

            @Override
            public void onTick(Long tickTime) {
                // Shows the seconds left; if tickTime is 15, the label reads "(45s)".
                tvChangetelGetauthcode.setText("(" + (60 - tickTime) + "s)");
            }
        });
    }

    @Override protected void onDestroy() {
        // Stops the timer so its callbacks do not touch views after the screen is destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onChangeSuccess(BaseCommonBean data) {
        hideLoading();
        Bundle bundle = new Bundle();
        String telStr = edtChangetelNewTel.getText().toString().trim();
        // Mask the middle digits of the new number
        String prefix = telStr.substring(0,3);
        // Keeps the first 3 and the last characters from index 7 on; for example, 13812345678
        // becomes 138****5678.
        String subfix = telStr.substring(7,telStr.length());
        String msg2 = prefix+ "****" +subfix;
        bundle.putString("msg1", "更换手机成功");
        bundle.putString("msg2", msg2);
        // The opt extra carries REQUESTCODE (1001) to AccountManageActivity.
        bundle.putInt("opt", REQUESTCODE);
        startActivity(AccountManageActivity.class, bundle);
        // Finishing removes this screen, so Back does not return to it after the change.
        finish();
    }

    private final int REQUESTCODE = 1001;
    @Override
    public void onLoaded(BaseCommonBean result) {
        onChangeSuccess(result);
    }

    @Override
    public void onFail(String message) {
        showToast(message);
        ((ChangeTelPresenter) presenter).loadCaptcha();
        hideLoading();
    }
}
