/*
 * Works like AbsDialog but inflates dialog_titleabs and has no cancel setting. The chained setters
 * store the title, the message and the left/right button text and listeners in fields. setupViews
 * copies them onto the views: it picks the single confirm button when confirmListener is non-null
 * and the left/right pair otherwise. All three button clicks reach onViewClicked, which calls the
 * matching listener or dismisses.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

public class AbsTitleDialog extends BaseDialog {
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
     * A null left or right listener makes that button dismiss the dialog instead of calling back.
     */
    private OnFragmentClickListener rightListener = null, leftListener = null, confirmListener = null;
    private String leftText = "", rightText = "", confirmText = "";
    private String titleText = "", messageText = "";
    /**
     * -1 marks an unset color. Unlike AbsDialog, setupViews passes these values straight to
     * setTextColor, so they are read as packed ARGB colors rather than resource IDs.
     */
    private int rightTextColor = -1, leftTextColor = -1, confirmTextColor = -1;

    public AbsTitleDialog() {
    }


    public static AbsTitleDialog newInstance() {

        Bundle args = new Bundle();


        AbsTitleDialog fragment = new AbsTitleDialog();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_titleabs;
    }


    @Override
    protected void setupViews(View view) {
        // Exactly one button area is made visible: the confirm button when a confirm listener
        // exists, otherwise the left/right container.
        if (confirmListener != null) {  //确定按钮
            llyDgCancelConfirm.setVisibility(View.GONE);
            btnDgConfirm.setVisibility(View.VISIBLE);
            btnDgConfirm.setText(confirmText);
            if (confirmTextColor != -1) {
                btnDgConfirm.setTextColor(confirmTextColor);
            }
        } else {
            btnDgConfirm.setVisibility(View.GONE);
            llyDgCancelConfirm.setVisibility(View.VISIBLE);
            if (leftTextColor != -1) {
                btnDgLeft.setTextColor(leftTextColor);
            }
            if (rightTextColor != -1) {
                btnDgRight.setTextColor(rightTextColor);
            }
            btnDgLeft.setText(leftText);
            btnDgRight.setText(rightText);
        }

        // An empty title hides the title view; any other text shows it.
        if (!titleText.equals("")) {
            tvDgTitle.setVisibility(View.VISIBLE);
            tvDgTitle.setText(titleText);
        } else {
            tvDgTitle.setVisibility(View.GONE);
        }

        // Unlike AbsDialog, setCancelable is not called here, so cancelability is left as it was
        // before setupViews.
        tvDgMsg.setText(messageText);
    }

    /**
     * 设置标题
     *
     */
    public AbsTitleDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * 设置消息
     *
     */
    public AbsTitleDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }


    /**
     * 设置右侧按钮
     *
     */
    public AbsTitleDialog setRightButton(String rightText, OnFragmentClickListener listener) {
        this.rightText = rightText;
        this.rightListener = listener;
        return this;
    }

    /**
     * 设置左侧按钮
     *
     */
    public AbsTitleDialog setLeftButton(String leftText, OnFragmentClickListener listener) {
        this.leftText = leftText;
        this.leftListener = listener;
        return this;
    }

    /**
     * Both side buttons pass 0 as the second argument. For example, with only a right listener
     * set, tapping left dismisses while tapping right calls that listener with 0.
     */
    @OnClick({R.id.btn_dg_confirm, R.id.btn_dg_l, R.id.btn_dg_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dg_confirm:
                confirmListener.onFragmentButtonClicked(AbsTitleDialog.this, 0);
                break;
            case R.id.btn_dg_l:
                if (leftListener == null) {
                    dismiss();
                }else {
                    leftListener.onFragmentButtonClicked(AbsTitleDialog.this, 0);
                }
                break;
            case R.id.btn_dg_r:
                if (rightListener == null) {
                    dismiss();
                }else {
                    rightListener.onFragmentButtonClicked(AbsTitleDialog.this, 0);
                }
                break;
        }
    }
}
