/*
 * A non-cancelable dialog that shows a withdrawal protocol: its title goes in a text view and its
 * items go in a list. setProtocol must be called before the view is built, because initViews reads
 * the protocol only once.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.ui.adapter.WithdrawAlertDialogMainAdapter;

public class WithdrawAlertDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_withdraw_alert_close)
    TextView tvDialogWithdrawAlertClose;

    @BindView(R.id.tv_withdraw_alert_title)
    TextView tvWithdrawAlertTitle;

    @BindView(R.id.rlv_withdraw_alert_main)
    RecyclerView rlvWithdrawAlertMain;

    private WithdrawApplyInitBean.ProtocolBean protocol;
    private WithdrawAlertDialogMainAdapter adapter;

    public static WithdrawAlertDialog newInstance(){
        Bundle args = new Bundle();
        WithdrawAlertDialog fragment = new WithdrawAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public WithdrawAlertDialog setProtocol(WithdrawApplyInitBean.ProtocolBean protocol) {
        this.protocol = protocol;
        return this;
    }

    @Override
    protected void initViews(View view) {
        // 设置对话框不能用back键退出。
        setCancelable(false);
        // Since back is disabled just above, this close text is the dialog's only exit.
        tvDialogWithdrawAlertClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Without a protocol, the title keeps its layout text and the list gets no adapter, so it
        // shows no items.
        if (protocol != null) {
            tvWithdrawAlertTitle.setText(protocol.getTitle());
            adapter = new WithdrawAlertDialogMainAdapter(protocol.getItems());
            rlvWithdrawAlertMain.setAdapter(adapter);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_alert;
    }
}
