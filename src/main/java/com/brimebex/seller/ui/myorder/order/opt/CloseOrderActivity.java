/*
 * Screen for closing an order with a chosen reason and optional detail text. On start it requests
 * the close reasons through CancelOrderPresenter, and onSuccess stores them. Tapping the reason
 * row opens a PopuReasonDialog over that list, and a pick sets selectedReasonItem and the reason
 * label. Submit requires a picked item and sends the order code, the item's value and the trimmed
 * detail. onLoaded returns RESULT_OK and finishes; onFailure and onFail hide loading and show the
 * error.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;
import com.brimebex.seller.widget.dialog.PopuReasonDialog;

public class CloseOrderActivity extends BaseActivity implements CancelOrderView {

    @BindView(R.id.tv_close_order_reason)
    TextView tvCloseOrderReason;
    @BindView(R.id.edt_close_order_reason)
    TextInputEditText edtCloseOrderReason;
    @BindView(R.id.tvbtn_close_submit)
    TextView tvbtnCloseSubmit;
    private String orderCode = "";
    /**
     * Reason list from the server. It is null until the load succeeds, and the picker cannot open
     * before then.
     */
    private CloseReasonBean selectedReason=null;
    /**
     * Item picked in the dialog; submit is refused while this is null.
     */
    private CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean selectedReasonItem=null;
    private PopuReasonDialog reasonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_order;
    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter(this);
    }

    @Override
    protected void initViews() {
        setAutoHideKeyboard(false);
        setToolbarTitle("关闭订单");
        ((CancelOrderPresenter)presenter).loadCloseReasons();
        // If the intent lacks this extra, the empty default is replaced by null.
        orderCode = getIntent().getStringExtra("orderCode");
    }

    @OnClick({R.id.tvbtn_close_submit, R.id.rly_close_order_select_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvbtn_close_submit:
                // The detail text may be empty; only the reason item is required.
                String reasonDeatil = edtCloseOrderReason.getText().toString().trim();
                if (selectedReasonItem == null) {
                    showToast("请选择关闭理由");
                } else {
                    showLoading();
                    ((CancelOrderPresenter)presenter).cancelOrder(orderCode, selectedReasonItem.getValue(),reasonDeatil);
                }
                break;
            case R.id.rly_close_order_select_reason:
                // Taps before the reason list arrives, or after the load has failed, do nothing.
                if(selectedReason==null){
                    return;
                }
                // A new dialog is built on each tap and anchored to the submit button, and a new
                // pick overwrites the previous one.
                reasonDialog = new PopuReasonDialog();
                reasonDialog.show(this,selectedReason,tvbtnCloseSubmit);
                reasonDialog.setOnItemClickListener(new PopuReasonDialog.ReasonPickListener() {
                    @Override
                    public void onReasonPicked(PopupWindow window, CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean type) {
                        selectedReasonItem = type;
                        tvCloseOrderReason.setText(type.getName());


                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(CloseReasonBean data) {
        hideLoading();
        selectedReason =  data;
    }

    @Override
    public void onFailure(String err) {
        hideLoading();
        showToast(err);
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        hideLoading();
        setResult(RESULT_OK);
        showToastAndFinish("提交成功!");
    }

    @Override
    public void onFail(String err) {
        hideLoading();
        showToast(err);
    }
}
