/*
 * Dialog that collects an email address. setText seeds the field, setListener receives the send
 * action, and getInputText returns the trimmed entry for the listener to read. Send checks the
 * trimmed text first for emptiness, then for email format. On either failure it shows a message in
 * the error label and stops. Valid input reaches the listener with position 0, and the dialog
 * stays open. Typing hides the error and toggles a clear icon that empties the field.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

public class EmailInputDialog extends BaseDialog {
    @BindView(R.id.edt_dialog_email_input)
    EditText edtDialogEmailInput;
    @BindView(R.id.iv_dialog_email_input_clean)
    ImageView ivDialogEmailInputClean;
    @BindView(R.id.tvbtn_dialog_email_input_error)
    TextView tvbtnDialogEmailInputError;
    @BindView(R.id.tvbtn_dialog_email_input_cancel)
    TextView tvbtnDialogEmailInputCancel;
    @BindView(R.id.tvbtn_dialog_email_input_send)
    TextView tvbtnDialogEmailInputSend;
    private OnFragmentClickListener listener;
    /**
     * Initial text for the field, applied at the end of initViews.
     */
    private String text;


    public static EmailInputDialog newInstance() {
        Bundle args = new Bundle();
        EmailInputDialog fragment = new EmailInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public EmailInputDialog setListener(OnFragmentClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs the view bound. It trims the same way as the send check, so it returns the value that
     * was validated.
     */
    public String getInputText() {
        return edtDialogEmailInput.getText().toString().trim();
    }

    public EmailInputDialog setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected void initViews(View view) {
        tvbtnDialogEmailInputCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvbtnDialogEmailInputSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = edtDialogEmailInput.getText().toString().trim();
                // Emptiness is tested before format so a blank field gets its own message.
                // Whitespace-only input such as three spaces trims to empty and lands here.
                if (content.equals("")) {
                    tvbtnDialogEmailInputError.setText("请输入邮箱地址！");
                    tvbtnDialogEmailInputError.setVisibility(View.VISIBLE);
                    return;
                }
                if (!StringValidator.isEmail(content)) {
                    tvbtnDialogEmailInputError.setText("请输入正确的邮箱地址!");
                    tvbtnDialogEmailInputError.setVisibility(View.VISIBLE);
                    return;
                }
                if (listener != null) {
                    listener.onFragmentButtonClicked(EmailInputDialog.this, 0);
                }

            }
        });
        ivDialogEmailInputClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also fires the text watcher, which hides the icon too; the explicit
                // GONE gives the same result.
                edtDialogEmailInput.setText("");
                ivDialogEmailInputClean.setVisibility(View.GONE);
            }
        });
        edtDialogEmailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                if (tvbtnDialogEmailInputError.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    tvbtnDialogEmailInputError.setVisibility(View.INVISIBLE);
                }
                if (text.length() > 0) {
                    ivDialogEmailInputClean.setVisibility(View.VISIBLE);
                } else {
                    ivDialogEmailInputClean.setVisibility(View.GONE);
                }
            }
        });
        // Set after the watcher is attached so the clear icon's visibility matches any preset
        // text; a null text shows an empty field.
        edtDialogEmailInput.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_email_input;
    }

}
