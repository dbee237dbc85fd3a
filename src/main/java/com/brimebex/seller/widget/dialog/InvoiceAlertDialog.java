/*
 * Non-cancelable notice dialog: the caller sets the content text, and initViews shows it and wires
 * the close label to dismiss.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;

public class InvoiceAlertDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_withdraw_alert_close)
    TextView tvDialogWithdrawAlertClose;
    @BindView(R.id.tv_dialog_invoice_alert_content)
    TextView tvDialogInvoiceAlertContent;
    private String content;

    public static InvoiceAlertDialog newInstance() {
        Bundle args = new Bundle();
        InvoiceAlertDialog fragment = new InvoiceAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public InvoiceAlertDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void initViews(View view) {
        // With cancelable false, back presses and outside taps do not close the dialog, so the
        // user closes it with the close label.
        setCancelable(false);
        tvDialogWithdrawAlertClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // content is read only here, so it must be set before the view is built; a later
        // setContent call does not change the shown text.
        tvDialogInvoiceAlertContent.setText(content);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invoice_alert;
    }
}
