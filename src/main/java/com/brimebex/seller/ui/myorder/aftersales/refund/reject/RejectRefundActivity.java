/*
 * Lets the user reject a refund with a written cause. initData reads the refund code and keeps the
 * reject button enabled only while the trimmed input is non-empty. A click shows loading and sends
 * the code and trimmed cause through the presenter. Success sets RESULT_OK and shows a success
 * message, failure shows the error, and both end the loading state.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.reject;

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

public class RejectRefundActivity extends BaseActivity implements RejectRefundView {


    @BindView(R.id.edt_reject_apply_name)
    TextInputEditText edtRejectApplyName;
    @BindView(R.id.btn_reject)
    AppCompatButton btnReject;
    private String refundCode = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        // Delegates to showRejectSuccess, which holds all the success handling.
        showRejectSuccess(data);
    }

    protected RejectRefundPresenter newPresenter() {
        return new RejectRefundPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_refund;
    }

    @Override
    protected void initData() {
        setTitleText("退款处理");
        // Null if the intent has no "refundCode" extra; it is then sent as null with the
        // rejection.
        refundCode = getIntent().getStringExtra("refundCode");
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
                if (s.toString().trim().length() > 0) {
                    // Enabled and clickable always change together. Input of "  " trims to length
                    // 0 and takes the else branch, while " ok " trims to length 2 and enables.
                    btnReject.setEnabled(true);
                    btnReject.setClickable(true);
                } else {
                    btnReject.setClickable(false);
                    btnReject.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_reject)
    public void onViewClicked() {
        String rejectCause = edtRejectApplyName.getText().toString().trim();
        showLoading();
        ((RejectRefundPresenter) presenter).submitReject(refundCode,rejectCause);
    }

    public void showRejectSuccess(BaseCommonBean data) {
        hideLoading();
        // RESULT_OK is set only on this success path, so a failed submit leaves the caller's
        // result unchanged.
        setResult(RESULT_OK);
        showSuccessMessage("提交成功!");
    }

    @Override
    public void onFail(String message) {
        showErrorMessage(message);
        hideLoading();
    }
}
