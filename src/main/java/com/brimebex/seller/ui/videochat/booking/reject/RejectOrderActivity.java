/*
 * Screen where the seller enters a reason for rejecting a booking. initView reads the booking code
 * from the "code" intent extra, and a watcher keeps a character count in view. The save click
 * sends the code and the reason through RejectOrderPresenter. On success the screen sets result
 * code 1002 and closes; on failure it only shows the message and stays open.
 */
package com.brimebex.seller.ui.videochat.booking.reject;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.HashMap;

/**
 * 拒绝下单
 */

public class RejectOrderActivity extends BaseActivity implements RejectOrderView {
    @BindView(R.id.edt_reject_order_description)
    EditText edtDescription;

    @BindView(R.id.tv_reject_order_count)
    TextView tvCount;

    @BindView(R.id.btn_reject_order_save)
    Button btnSave;

    private String orderCode;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply another RejectOrderPresenter; the
     * cast in onViewClicked relies on the presenter being of this type.
     */
    protected RejectOrderPresenter buildPresenter() {
        return new RejectOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_order;
    }

    @Override
    protected void initView() {
        setTitleText("拒绝");
        orderCode = getIntent().getStringExtra("code");
        edtDescription.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                // Counts the whole field text rather than the argument s; for example, 15
                // characters shows "15/200".
                tvCount.setText(edtDescription.getText().toString().length() + "/200");
            }
        });
    }

    @Override
    public void onRejectSuccess() {
        setResult(1002);
        showToastAndFinish("操作成功！");
    }

    @Override
    public void onRejectError(String message) {
        showToast(message);
    }

    @OnClick(R.id.btn_reject_order_save)
    public void onViewClicked() {
        String remark = edtDescription.getText().toString();
        // An empty reason stops here with a prompt and sends no request; a reason of only spaces
        // is not empty and is sent.
        if (remark.isEmpty()) {
            showToast("请填写你的拒绝理由");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("code", orderCode);
        map.put("rejectRemark", remark);
        ((RejectOrderPresenter) presenter).rejectOrder(map);
    }


}
