/*
 * Screen for editing an order's remark. It reads the order code and the current remark from the
 * launching intent, shows the remark with the cursor at its end, and turns the toolbar's
 * right-hand text into a submit button. Tapping it sends the trimmed text through
 * SupplierRemarkPresenter. onLoaded returns RESULT_OK and finishes, and onFail shows the error.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.BaseCommonBean;

public class RemarkActivity extends BaseActivity implements SupplierRemarkView{


    @BindView(R.id.edt_remark_detail)
    TextInputEditText edtRemarkDetail;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    private String orderCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    protected SupplierRemarkPresenter createPresenter() {
        return new SupplierRemarkPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("备注");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提交");
        orderCode = getIntent().getStringExtra("orderCode");
        String remark = getIntent().getStringExtra("remark");
        edtRemarkDetail.setText(remark);
        Editable etext = edtRemarkDetail.getText();
        // Placing the cursor at the end lets the user keep typing after the existing remark.
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void onLoaded(BaseCommonBean baseCommonBean) {
        this.setResult(RESULT_OK);
        showToastAndFinish("提交成功!");
    }

    @Override
    public void onFail(String err) {
        showToast(err);
    }


    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        // The trimmed text is sent even when it is empty.
        String remarkContent = edtRemarkDetail.getText().toString().trim();
        ((SupplierRemarkPresenter)presenter).submitRemark(orderCode, remarkContent);
        showLoading();
    }
}
