/*
 * Second step of email binding: takes the address passed by the previous screen, enables submit
 * only once four characters are entered, and sends the address and code through
 * EmailAuthPresenter.verifyCode. The presenter answers through onLoaded or onFail, and onLoaded
 * forwards to onBindSuccess. onBindSuccess opens AccountManageActivity with a result message and
 * finishes this screen. Loading is shown on submit and hidden on either outcome.
 */
package com.brimebex.seller.ui.account.manage.bindemail.authcode;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.melrenia.zcomponent.listeners.OnTextWatcher;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

/**
 * 输入邮箱的验证码
 */
public class EmailAuthActivity extends BaseActivity implements EmailAuthView {

    @BindView(R.id.tv_email_auth_tips)
    TextView tvEmailAuthTips;
    @BindView(R.id.vcinput_authcode)
    VerCodeInputLayout vcinputAuthcode;
    @BindView(R.id.btn_email_bind_submit)
    AppCompatButton btnEmailBindSubmit;

    /**
     * Only ever put into the result bundle under "opt"; nothing here reads it back.
     */
    private final int requestCode = 1001;

    /**
     * Read from the intent in initViews and reused for both the verify request and the success
     * message; null if the caller sent no "email" extra.
     */
    private String email;


    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean obj) {
        onBindSuccess((BaseCommonBean)obj);
    }

    protected EmailAuthPresenter newPresenter() {
        return new EmailAuthPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitle("验证码");
        email = getIntent().getStringExtra("email");
        tvEmailAuthTips.setText("请查收"+email+"收到的4位验证码");

        vcinputAuthcode.setOnTextWatcher(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Four matches the tip text: "123" keeps submit disabled, "1234" enables it, and
                // deleting a digit disables it again.
                if(s.length() == 4){
                    btnEmailBindSubmit.setClickable(true);
                    btnEmailBindSubmit.setEnabled(true);
                }else {
                    btnEmailBindSubmit.setClickable(false);
                    btnEmailBindSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_auth;
    }


    @OnClick(R.id.btn_email_bind_submit)
    public void onViewClicked() {
        showLoading();
        ((EmailAuthPresenter) presenter).verifyCode(email,vcinputAuthcode.getInputText());
    }

    public void onBindSuccess(BaseCommonBean bean){
        hideLoading();
        Bundle bundle=new Bundle();
        // The flag comes from EmailCheckActivity and picks first-binding versus new-address
        // wording; a missing extra counts as false.
        if(getIntent().getBooleanExtra("isFirstBinding",false)){
            bundle.putString("msg1","绑定邮箱成功");
        }else {
            bundle.putString("msg1","绑定新邮箱成功");
        }
        bundle.putString("msg2",email);
        bundle.putInt("opt", requestCode);
        openPage(AccountManageActivity.class, bundle);
        finish();
    }

    @Override
    public void onFail(String msg) {
        onError3(msg);
        hideLoading();
    }
}
