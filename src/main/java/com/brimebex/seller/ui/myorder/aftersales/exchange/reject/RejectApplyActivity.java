/*
 * Collects a remark that rejects an exchange application, identified by the "repairCode" string
 * that is passed in the launching intent. A TextWatcher enables the submit button only while the
 * trimmed text is non-empty, and a click sends the trimmed text through RejectApplyPresenter. The
 * presenter answers with onLoaded, which records RESULT_OK for the launching activity, or with
 * onFail, which shows the error. In both cases the loading indicator is hidden again.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.reject;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;

public class RejectApplyActivity extends BaseActivity implements RejectApplyView{
    @BindView(R.id.edt_reject_apply_name)
    TextInputEditText edtRejectApplyName;
    @BindView(R.id.btn_reject)
    AppCompatButton btnReject;
    private String repairCode="";

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected RejectApplyPresenter newPresenter(){
        return new RejectApplyPresenter(this);
    }
    @Override
    protected void initViews() {
        setTitleText("重新服务处理");
        Intent intent = getIntent();
        // This is null when the extra is absent, and it is sent as the repair code as given.
        repairCode = intent.getStringExtra("repairCode");
        // The watcher runs only on edits, so the button's state before the first edit comes from
        // the layout.
        edtRejectApplyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, matching the trimmed text that onViewClicked sends.
                if (s.toString().trim().length()>0){
                    // Enabled and clickable are always set together, so the button looks and
                    // behaves the same way.
                    btnReject.setEnabled(true);
                    btnReject.setClickable(true);
                }else {
                    btnReject.setClickable(false);
                    btnReject.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_apply;
    }

    @OnClick(R.id.btn_reject)
    public void onViewClicked() {
        // Spaces at either end are dropped, so "  bad item " is sent as "bad item".
        String name = edtRejectApplyName.getText().toString().trim();

        showLoading();
        ((RejectApplyPresenter)presenter).submitApply(repairCode,name);

    }

    @Override
    public void onLoaded(BaseCommonBean bean) {
        hideLoading();
        // The activity is not finished here, so the launching activity receives RESULT_OK only
        // when this screen closes.
        setResult(Activity.RESULT_OK);
        showSuccessMessage("提交成功!");
    }

    @Override
    public void onFail(String msg) {
        // The screen stays open after a failure, so the user can change the remark and submit
        // again.
        showErrorMessage(msg);
        hideLoading();
    }
}
