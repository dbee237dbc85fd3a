/*
 * Shows a short result message with an icon and closes it by itself after a countdown started at
 * show time. Callers set the two message lines through the chained setters before showing.
 * initViews then copies the stored strings and icon into the bound views, onStart removes the dim
 * behind the window, and onDestroy stops the countdown.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.common.base.BaseDialog;

public class OptResultHintDialog extends BaseDialog {

    @BindView(R.id.iv_dialog_hint_logo)
    ImageView ivDialogHintLogo;
    @BindView(R.id.tv_dialog_hint_msg1)
    TextView  tvDialogHintMsg1;
    @BindView(R.id.tv_dialog_hint_msg2)
    TextView  tvDialogHintMsg2;

    /**
     * Icon applied by initViews; nothing in this class changes it, so every hint shows this image.
     */
    private int iconResId = R.mipmap.ico_finish;

    /**
     * Defaults to empty, so initViews sets blank text when a caller never calls the matching
     * setter.
     */
    private String msg1 = "";
    private String msg2 = "";

    private CountdownHelper countDownHelper;

    /**
     * Must be called before the dialog's views are set up, because initViews reads the value only
     * once.
     */
    public OptResultHintDialog setMsg1(String msg1) {
        this.msg1 = msg1;
        return this;
    }

    public OptResultHintDialog setMsg2(String msg2) {
        this.msg2 = msg2;
        return this;
    }

    public static OptResultHintDialog newInstance() {

        Bundle args = new Bundle();

        OptResultHintDialog fragment = new OptResultHintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        tvDialogHintMsg1.setText(msg1);
        tvDialogHintMsg2.setText(msg2);
        ivDialogHintLogo.setImageResource(iconResId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_opt_result_hint;
    }

    @Override
    public void showDialog(final FragmentManager manager) {
        // The countdown of 3 begins before super.showDialog is called, so it runs from this call
        // rather than from when the window appears.
        countDownHelper = new CountdownHelper();
        countDownHelper.countdown(3, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                // The app may be in the background by now, with the state saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onTick(Long time) {

            }
        });

        super.showDialog(manager);
    }

    @Override
    public void onDestroy() {
        // A screen left before the countdown ends takes the hint with it. A hint restored after
        // a restart has no countdown.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero keeps the screen behind the hint at full brightness.
        params.dimAmount = 0;
        window.setAttributes(params);
    }
}
