/*
 * First step of email binding: the user types an address, and submit is enabled only while it
 * passes StringValidator.isEmail. A click re-checks the trimmed text and asks EmailCheckPresenter
 * to send a code. On success the presenter calls onLoaded, which forwards to onSendSuccess; if the
 * code was reported sent, this screen opens EmailAuthActivity with the address and the
 * first-binding flag and then finishes. Failures hide loading and pass the message to onError3.
 */
package com.brimebex.seller.ui.account.manage.bindemail.check;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.SendEmailAuthBean;
import com.brimebex.seller.ui.account.manage.bindemail.authcode.EmailAuthActivity;
import com.brimebex.seller.util.StringValidator;

/**
 * 输入邮箱地址
 */
public class EmailCheckActivity extends BaseActivity implements EmailCheckView {

    @BindView(R.id.edt_email_check_name)
    EditText edtEmailCheckName;
    @BindView(R.id.btn_setemail_submit)
    AppCompatButton btnSetemailSubmit;

    /**
     * Copied from the launching intent in initViews and handed on unchanged to EmailAuthActivity,
     * which uses it to choose its success message.
     */
    private boolean firstBinding = false;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(SendEmailAuthBean obj) {
        onSendSuccess((SendEmailAuthBean)obj);
    }

    protected EmailCheckPresenter newPresenter() {
        return new EmailCheckPresenter(this);
    }

    @Override
    protected void initViews() {
        firstBinding=getIntent().getBooleanExtra("isFirstBinding",false);
        if(firstBinding){
            setTitle("绑定邮箱");
        }else {
            setTitle("新邮箱");
        }

        edtEmailCheckName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled and clickable change together on every edit, so the button always
                // follows the current text.
                if(StringValidator.isEmail(editable.toString())){
                    btnSetemailSubmit.setEnabled(true);
                    btnSetemailSubmit.setClickable(true);
                }else {
                    btnSetemailSubmit.setEnabled(false);
                    btnSetemailSubmit.setClickable(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_check;
    }


    @OnClick(R.id.btn_setemail_submit)
    public void onViewClicked() {
        // Trimmed and validated again rather than trusting the button state; an invalid address
        // stops here before loading is shown.
        String email = edtEmailCheckName.getText().toString().trim();
        if (!StringValidator.isEmail(email)) {
            onError3("邮箱格式错误");
            return;
        }

        showLoading();
        ((EmailCheckPresenter) presenter).sendEmailCode(email);
    }

    public void onSendSuccess(SendEmailAuthBean bean){
        hideLoading();
        // Re-read from the field instead of being saved at click time, so it holds whatever the
        // field contains when the response arrives.
        String email = edtEmailCheckName.getText().toString().trim();
        // When isSent is false, loading is hidden but the screen stays open and shows no message.
        if(bean.isSent()){
            Bundle bundle=new Bundle();
            bundle.putBoolean("isFirstBinding",firstBinding);
            bundle.putString("email",email);
            openPage(EmailAuthActivity.class,bundle);
            finish();
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        onError3(msg);
    }
}
