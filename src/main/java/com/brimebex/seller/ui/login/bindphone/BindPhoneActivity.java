/*
 * Screen where a user coming from WeChat login links a phone number. It reads the openId from the
 * launching Intent, enables the bind button only once an 11-character number and a non-empty code
 * are typed, and passes button clicks to BindPhonePresenter. The presenter answers through the
 * BindPhoneView callbacks. A successful send starts a 60-second countdown on the SMS button, and a
 * successful bind returns the WechatLoginBean to the caller as the activity result and finishes.
 * smsTimer is shared between the send callback and onDestroy, which cancels it so no later tick
 * touches the views.
 */
package com.brimebex.seller.ui.login.bindphone;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BindPhoneSendAuthBean;
import com.brimebex.seller.model.WechatLoginBean;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

/**
 * 微信登录绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements TextWatcher, View.OnClickListener, BindPhoneView {

    @BindView(R.id.edt_bind_phone_num)
    TextInputEditText edtPhoneNum;
    @BindView(R.id.edt_bind_phone_sms)
    TextInputEditText edtSms;
    @BindView(R.id.btn_bind_phone)
    AppCompatButton btn;
    @BindView(R.id.btn_bind_phone_sms)
    Button btnSms;

    private String openId;
    private CountdownHelper smsTimer;

    /**
     * The base class keeps this as presenter, and the click handlers cast it back to
     * BindPhonePresenter, so the override must return that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return createBindPhonePresenter();
    }

    /**
     * Being protected, this can be overridden by a subclass to supply another BindPhonePresenter
     * without touching createPresenter.
     */
    protected BindPhonePresenter createBindPhonePresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initViews() {
        setBackEnabled(true);
        setToolbarTitle("绑定手机");
        // The back arrow finishes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindPhoneActivity.this.finish();
            }
        });


        smsTimer = new CountdownHelper();


        // Null if the caller put no "openId" extra; the value is passed unchanged to both
        // requests.
        openId = getIntent().getStringExtra("openId");
        // Both fields share this watcher, so an edit in either one re-runs the enable check in
        // onTextChanged.
        edtPhoneNum.addTextChangedListener(this);
        edtSms.addTextChangedListener(this);
        btn.setOnClickListener(this);
        btnSms.setOnClickListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void onSendAuthResult(BindPhoneSendAuthBean bean) {
        // Status 0 shows the already-bound dialog and returns before any countdown starts. The
        // dialog's login button only finishes this screen.
        if (bean.getAuthStatus() == 0) {
            AbsDialog.newInstance()
                    .setTitleText("提示")
                    .setMessageText("该手机已经绑定其他微信号\n请用其他方式登录进行解绑")
                    .setRightButton("取消", null)
                    .setLeftButton("登录", new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int id) {
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
            return;
        }
        showMessage("短信验证码已发送");
        // Stays disabled until the countdown's onFinish re-enables it, so no second code can be
        // requested meanwhile.
        btnSms.setEnabled(false);
        // Cancels any countdown left from an earlier send before a new one starts.
        if (smsTimer != null) {
            smsTimer.cancel();
        }

        smsTimer.countdown(60, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                btnSms.setEnabled(true);
                btnSms.setText("重新获取");

            }

            @Override
            public void onTick(Long second) {
                // The value CountdownHelper passes is subtracted from 60; for example, a tick with
                // 15 shows "(45) 重新获取".
                btnSms.setText("(" + (60 - second) + ") 重新获取");

            }
        });

    }

    @Override
    public void showSendError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showBindError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onBindResult(WechatLoginBean bean) {
        // Same status 0 check as for sending. No result is set on that path, so the caller
        // receives the default cancelled result when the screen finishes.
        if (bean.getAuthStatus() == 0) {
            AbsDialog.newInstance()
                    .setTitleText("提示")
                    .setMessageText("该手机已经绑定其他微信号\n请用其他方式登录进行解绑")
                    .setRightButton("取消", null)
                    .setLeftButton("登录", new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int id) {
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
            return;
        }

        showMessage("绑定成功");

        Intent intent = new Intent();
        intent.putExtra("WechatLoginBean", bean);
        // -1 equals Activity.RESULT_OK; the caller reads the bean from the "WechatLoginBean"
        // extra.
        setResult(-1, intent);

        finish();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Runs on every edit of either field and checks only lengths, not digits; a 10-character
        // number keeps the button disabled whatever the code field holds.
        if (edtPhoneNum.getText().toString().length() == 11 && edtSms.getText().toString().length() != 0) {
            btn.setEnabled(true);
        } else {
            btn.setEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_bind_phone:
                ((BindPhonePresenter) presenter).bindPhone(edtPhoneNum.getText().toString(), openId, edtSms.getText().toString());
                break;
            case R.id.btn_bind_phone_sms:
                // Only the number's length is checked here; any other length shows the hint and
                // sends nothing.
                if (edtPhoneNum.getText().toString().length() != 11) {
                    showMessage("请输入正确的手机号码");
                    return;
                }
                ((BindPhonePresenter) presenter).requestSmsCode(edtPhoneNum.getText().toString(), openId);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks cannot reach the buttons of a destroyed activity.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
