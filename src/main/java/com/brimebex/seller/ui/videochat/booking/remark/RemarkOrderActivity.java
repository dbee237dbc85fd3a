/*
 * Screen for viewing, editing or clearing a booking's remark. initView reads the "code" extra and
 * asks RemarkOrderPresenter to load the booking detail. onRemarkLoaded fills the field and shows
 * the delete button only when a remark exists. Save sends the typed text and delete sends an empty
 * remark, both through saveRemark, and either success sets result code 1003 and closes. A load
 * failure shows the message and closes, while a save failure leaves the screen open.
 */
package com.brimebex.seller.ui.videochat.booking.remark;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.VideoChatBookingDetailBean;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.HashMap;

/**
 * 订单备注
 */

public class RemarkOrderActivity extends BaseActivity implements RemarkOrderView {
    @BindView(R.id.edt_remark_order_description)
    EditText edtDescription;

    @BindView(R.id.tv_remark_order_count)
    TextView tvCount;

    @BindView(R.id.btn_remark_order_save)
    Button btnSave;

    @BindView(R.id.btn_remark_order_del)
    Button btnDel;

    private String orderCode;
    /**
     * Starts empty so the field and the delete button have a defined state when the loaded bean or
     * its remark is null.
     */
    private String remark = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected RemarkOrderPresenter buildPresenter() {
        return new RemarkOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_order;
    }

    @Override
    protected void initView() {
        setTitleText("备注");
        edtDescription.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                tvCount.setText(edtDescription.getText().toString().length() + "/200");
            }
        });

        // Read before the load request because loadRemark and both save paths send it as code.
        orderCode = getIntent().getStringExtra("code");

        ((RemarkOrderPresenter) presenter).loadRemark(orderCode);
    }

    @Override
    public void onRemarkSaved() {
        setResult(1003);
        showToastAndFinish("操作成功！");
    }

    @Override
    public void onSaveError(String message) {
        showToast(message);
    }

    @Override
    public void onRemarkLoaded(VideoChatBookingDetailBean bean) {
        // A null bean or a null remark leaves remark at its previous value, so remark.isEmpty
        // below never meets null.
        if (bean != null) {
            if (bean.getRemark() != null)
                remark = bean.getRemark();
        }

        edtDescription.setText(remark);
        // Moves the cursor to the end of the loaded text; for example, after 12 characters the
        // caret sits at index 12.
        edtDescription.setSelection(edtDescription.getText().toString().length());

        if (!remark.isEmpty())
            btnDel.setVisibility(View.VISIBLE);
        else
            btnDel.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(String message) {
        showToastAndFinish(message);
    }

    @OnClick({R.id.btn_remark_order_save, R.id.btn_remark_order_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_remark_order_save:
                // This local remark shadows the field, so saving does not change the loaded
                // remark.
                String remark = edtDescription.getText().toString();
                if (remark.isEmpty()) {
                    showToast("请填写备注");
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("code", orderCode);
                map.put("remark", edtDescription.getText().toString());
                ((RemarkOrderPresenter) presenter).saveRemark(map);
                break;
            // Delete needs no input check; it sends an empty remark with the same code, which goes
            // through the same success path and result code.
            case R.id.btn_remark_order_del:
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("code", orderCode);
                map1.put("remark", "");
                ((RemarkOrderPresenter) presenter).saveRemark(map1);
                break;
        }
    }
}
