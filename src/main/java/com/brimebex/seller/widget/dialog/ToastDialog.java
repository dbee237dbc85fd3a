/*
 * Shows a short message in an undimmed dialog that closes itself after a countdown, much like a
 * toast. The message travels in the fragment arguments from newInstance to initViews. showDialog
 * or showWithCallback starts the timer after showing the dialog, and both onDismiss and
 * onDestroyView cancel it, so a dialog that is closed early does not keep its timer running.
 */
package com.brimebex.seller.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.common.base.BaseDialog;

/**
 * 类Toast提示框
 */
public class ToastDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_toast_msg)
    TextView tvDialogToastMsg;

    /**
     * Key under which newInstance stores the message and initViews reads it back; both sides use
     * this same field.
     */
    private static String ARG_MSG = "";

    private CountdownHelper autoDismissTimer;

    public ToastDialog() {

    }

    public static ToastDialog newInstance(String msg) {
        Bundle args = new Bundle();
        ToastDialog fragment = new ToastDialog();
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance, before showing.
     */
    public ToastDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);
    }


    @Override
    protected void initViews(View view) {
        tvDialogToastMsg.setText(getArguments().getString(ARG_MSG));
    }

    @Override
    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);

        // The countdown of 2 starts only after super.showDialog returns.
        autoDismissTimer = new CountdownHelper();
        autoDismissTimer.countdown(2, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                dismiss();
            }

            @Override
            public void onTick(Long time) {

            }
        });
    }

    /**
     * Works like showDialog, but at the end of the countdown it calls the listener before closing.
     * The listener must not be null, because onFinish calls it without a check. An early close
     * cancels the timer in onDismiss.
     */
    public void showWithCallback(FragmentManager manager, final ToastTimeoutListener listener) {
        super.showDialog(manager);

        autoDismissTimer = new CountdownHelper();
        autoDismissTimer.countdown(2, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                listener.onTimeout();
                dismiss();
            }

            @Override
            public void onTick(Long time) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Covers the view being torn down without a dismiss, for example when the host screen goes
        // away.
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_toast;
    }

    public interface ToastTimeoutListener {
        void onTimeout();
    }

}
