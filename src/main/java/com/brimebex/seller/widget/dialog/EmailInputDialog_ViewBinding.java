/*
 * Binds EmailInputDialog's input field, clear icon, error label, cancel button and send button by
 * id into its fields. A missing view, or one of the wrong type, throws an exception naming the
 * field. The dialog attaches its own click and text listeners in initViews, so unbind only clears
 * the five fields and drops the target. A second unbind throws.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class EmailInputDialog_ViewBinding<T extends EmailInputDialog> implements Unbinder {
    protected T target;

    @UiThread
    public EmailInputDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.edtDialogEmailInput = Utils.findRequiredViewAsType(source, R.id.edt_dialog_email_input, "field 'edtDialogEmailInput'", EditText.class);
        target.ivDialogEmailInputClean = Utils.findRequiredViewAsType(source, R.id.iv_dialog_email_input_clean, "field 'ivDialogEmailInputClean'", ImageView.class);
        target.tvbtnDialogEmailInputError = Utils.findRequiredViewAsType(source, R.id.tvbtn_dialog_email_input_error, "field 'tvbtnDialogEmailInputError'", TextView.class);
        target.tvbtnDialogEmailInputCancel = Utils.findRequiredViewAsType(source, R.id.tvbtn_dialog_email_input_cancel, "field 'tvbtnDialogEmailInputCancel'", TextView.class);
        target.tvbtnDialogEmailInputSend = Utils.findRequiredViewAsType(source, R.id.tvbtn_dialog_email_input_send, "field 'tvbtnDialogEmailInputSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtDialogEmailInput = null;
        target.ivDialogEmailInputClean = null;
        target.tvbtnDialogEmailInputError = null;
        target.tvbtnDialogEmailInputCancel = null;
        target.tvbtnDialogEmailInputSend = null;

        this.target = null;
    }
}
