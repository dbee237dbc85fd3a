/*
 * Shows a title, a message and either a left/right button pair or a single confirm button,
 * inflated from dialog_abs. The chained setters only store text, color resource IDs, listeners and
 * the cancel flag in fields. setupViews later copies those fields onto the bound views, so a value
 * set after setupViews has run does not reach the screen. Clicks on the three buttons all arrive
 * in onViewClicked, which routes them by view ID.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

/**
 * 标题、消息加左右两个按钮的对话框
 * <p>
 * 设置了确定监听时只显示单个确定按钮
 */
public class AbsDialog extends BaseDialog {
    @BindView(R.id.tv_dg_title)
    TextView tvDgTitle;
    @BindView(R.id.tv_dg_msg)
    TextView tvDgMsg;
    @BindView(R.id.btn_dg_l)
    AppCompatButton btnDgLeft;
    @BindView(R.id.btn_dg_r)
    AppCompatButton btnDgRight;
    @BindView(R.id.btn_dg_confirm)
    AppCompatButton btnDgConfirm;
    @BindView(R.id.lly_dg_cancel_confirm)
    LinearLayout llyDgCancelConfirm;

    /**
     * A null left or right listener makes that button simply dismiss the dialog. A non-null
     * confirmListener switches the layout to the single-button form.
     */
    private OnFragmentClickListener rightListener = null, leftListener = null, confirmListener = null;
    private String leftText = "", rightText = "", confirmText = "";
    private String titleText = "", messageText = "";
    /**
     * -1 means no color was chosen, so the button keeps the color from the layout. Any other value
     * is a color resource ID, which setupViews resolves.
     */
    private int rightTextColor = -1, leftTextColor = -1, confirmTextColor = -1;
    private boolean cancelable = true;

    public AbsDialog() {
    }


    public static AbsDialog newInstance() {

        Bundle args = new Bundle();


        AbsDialog fragment = new AbsDialog();

        fragment.setArguments(args);
        return fragment;
    }

    public AbsDialog enableCancel(boolean cancel) {
        this.cancelable = cancel;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_abs;
    }

    @Override
    protected void setupViews(View view) {
        // The two button areas exclude each other: in each branch one is set GONE and the other
        // VISIBLE, so only one of them shows.
        if (confirmListener != null) {  //确定按钮
            llyDgCancelConfirm.setVisibility(View.GONE);
            btnDgConfirm.setVisibility(View.VISIBLE);
            btnDgConfirm.setText(confirmText);
            if (confirmTextColor != -1) {
                btnDgConfirm.setTextColor(getContext().getResources().getColor(confirmTextColor));
            }
        } else {
            btnDgConfirm.setVisibility(View.GONE);
            llyDgCancelConfirm.setVisibility(View.VISIBLE);
            if (leftTextColor != -1) {
                btnDgLeft.setTextColor(getContext().getResources().getColor(leftTextColor));
            }
            if (rightTextColor != -1) {
                btnDgRight.setTextColor(getContext().getResources().getColor(rightTextColor));
            }
            btnDgLeft.setText(leftText);
            btnDgRight.setText(rightText);
        }

        // An empty title hides the title view entirely instead of leaving a blank line. The
        // message text is set in every case, even when empty.
        if (!titleText.equals("")) {
            tvDgTitle.setVisibility(View.VISIBLE);
            tvDgTitle.setText(titleText);
        } else {
            tvDgTitle.setVisibility(View.GONE);
        }
        tvDgMsg.setText(messageText);

        // Applies the flag from enableCancel, which defaults to true.
        setCancelable(cancelable);
    }

    /**
     * 设置标题
     */
    public AbsDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * 设置消息
     */
    public AbsDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }


    /**
     * Expects a color resource ID, which setupViews passes through getResources().getColor.
     * Passing -1 leaves the layout's color.
     */
    public AbsDialog setRightTextColor(@DrawableRes int color) {
        this.rightTextColor = color;
        return this;
    }

    /**
     * 设置右侧按钮
     */
    public AbsDialog setRightButton(String rightText, OnFragmentClickListener listener) {
        this.rightText = rightText;
        this.rightListener = listener;
        return this;
    }

    /**
     * 设置左侧按钮
     */
    public AbsDialog setLeftButton(String leftText, OnFragmentClickListener listener) {
        this.leftText = leftText;
        this.leftListener = listener;
        return this;
    }

    /**
     * Every branch passes 0 as the second argument, so a listener shared by the left and right
     * buttons cannot tell them apart by that value.
     */
    @OnClick({R.id.btn_dg_confirm, R.id.btn_dg_l, R.id.btn_dg_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dg_confirm:
                confirmListener.onFragmentButtonClicked(AbsDialog.this, 0);
                break;
            case R.id.btn_dg_l:
                if (leftListener == null) {
                    dismiss();
                } else {
                    leftListener.onFragmentButtonClicked(AbsDialog.this, 0);
                }
                break;
            case R.id.btn_dg_r:
                if (rightListener == null) {
                    dismiss();
                } else {
                    rightListener.onFragmentButtonClicked(AbsDialog.this, 0);
                }
                break;
        }
    }
}
