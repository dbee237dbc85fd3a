/*
 * Shows one refund request to the seller and lets them agree to it, reject it or open its
 * consultation record. initData reads the refund code from the launching intent and asks
 * RefundDetailPresenter for the detail. onSuccess maps the returned status string onto one of four
 * layout states through showStatus, which reveals the matching section and, for pending or
 * rejected refunds, starts a countdown. Agreeing goes through a confirmation dialog and the
 * presenter's refund call, whose result comes back through onLoaded or onFail. Rejecting opens
 * RejectRefundActivity for a result and closes this screen when that screen reports success.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RefundOrderDetailBean;
import com.brimebex.seller.ui.myorder.aftersales.refund.record.ConsultationRecordActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.reject.RejectRefundActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.widget.dialog.AbsTitleDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

public class RefundDetailActivity extends BaseActivity implements RefundDetailView {
    @BindView(R.id.tv_refund_countdown_applying)
    TextView tvRefundCountdownApplying;
    @BindView(R.id.lly_refund_detail_applying)
    LinearLayout llyRefundDetailApplying;
    @BindView(R.id.lly_refund_detail_finished)
    LinearLayout llyRefundDetailFinished;
    @BindView(R.id.tv_refund_detail_reason)
    TextView tvRefundDetailReason;
    @BindView(R.id.tv_refund_countdown_reject)
    TextView tvRefundCountdownReject;
    @BindView(R.id.lly_refund_detail_reject)
    LinearLayout llyRefundDetailReject;
    @BindView(R.id.tv_refund_detail_name)
    TextView tvRefundDetailName;
    @BindView(R.id.tv_refund_detail_tel)
    TextView tvRefundDetailTel;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_applicationdate)
    TextView tvRefundApplicationdate;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_applicationid)
    TextView tvRefundApplicationid;
    @BindView(R.id.tv_refund_detial_reject)
    TextView tvRefundDetialReject;
    @BindView(R.id.tv_refund_detial_agree)
    TextView tvRefundDetialAgree;
    @BindView(R.id.tv_refund_detial_agree_refund)
    TextView tvRefundDetialAgreeRefund;
    @BindView(R.id.lly_refund_detail_applying_bottom)
    LinearLayout llyRefundDetailApplyingBottom;
    @BindView(R.id.tv_refund_detail_cancel_reason)
    TextView tvRefundDetailCancelReason;
    @BindView(R.id.tv_refund_detail_cancel_date)
    TextView tvRefundDetailCancelDate;
    @BindView(R.id.lly_refund_detail_cancel)
    LinearLayout llyRefundDetailCancel;
    @BindView(R.id.tv_refund_detail_finish_succeed_date)
    TextView tvRefundDetailFinishSucceedDate;
    @BindView(R.id.tv_refund_detail_finish_receive_date)
    TextView tvRefundDetailFinishReceiveDate;
    @BindView(R.id.tv_refund_detail_finish_receive_type)
    TextView tvRefundDetailFinishReceiveType;
    @BindView(R.id.tv_refund_detail_finish_agree_date)
    TextView tvRefundDetailFinishAgreeDate;
    /**
     * Read from the intent extra "code" in initData, then passed on under the key "refundCode" to
     * every screen and request this activity starts.
     */
    private String refundCode;
    /**
     * Set only in onSuccess, but showStatus, startCountdown, updateCountdown and showAgreeDialog
     * all dereference it, so each of them assumes the detail has already loaded.
     */
    private RefundOrderDetailBean refundDetail;
    /**
     * Created by startCountdown and cancelled once the refund is agreed and again in onDestroy; it
     * stays null when no countdown was started.
     */
    private CountdownHelper countdownTimer;
    /**
     * Last layout code passed to showStatus; it is -1 until the detail arrives.
     */
    private int status = -1;
    /**
     * Local layout codes switched on by showStatus; they are separate from the server's refund
     * status strings that onSuccess maps onto them.
     */
    private final int finishedStatus = 1001;
    private final int applyingStatus = 1002;
    private final int rejectedStatus = 1003;
    private final int cancelledStatus = 1004;
    /**
     * Request code for RejectRefundActivity, matched again in onActivityResult.
     */
    private final int rejectRequestCode = 2001;

    /**
     * Delegates to newRefundPresenter, so a subclass can override that method to supply its own
     * RefundDetailPresenter.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newRefundPresenter();
    }

    /**
     * Each handled click builds the same bundle carrying refundCode, but only the record and
     * reject screens receive it; both agree buttons open the same confirmation dialog.
     */
    @OnClick({R.id.rly_refund_detail_check
            , R.id.tv_refund_detial_agree
            , R.id.tv_refund_detial_agree_refund
            , R.id.tv_refund_detial_reject})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("refundCode", refundCode);
        switch (view.getId()) {
            case R.id.rly_refund_detail_check:
                openActivity(ConsultationRecordActivity.class, bundle);
                break;
            case R.id.tv_refund_detial_agree:
            case R.id.tv_refund_detial_agree_refund:
                showAgreeDialog();
                break;
            case R.id.tv_refund_detial_reject:
                // Started for a result so that onActivityResult can close this screen after a
                // successful rejection.
                openActivityForResult(RejectRefundActivity.class, rejectRequestCode, bundle);
                break;
        }
    }

    protected RefundDetailPresenter newRefundPresenter() {
        return new RefundDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Only the finished state in showStatus replaces this title.
        setToolbarTitle("退款处理");
        refundCode = getIntent().getStringExtra("code");
        // showLoading here is undone by hideLoading in both onSuccess and onFailure.
        showLoading();
        ((RefundDetailPresenter) presenter).loadRefundDetail(refundCode);
    }

    @Override
    public void onSuccess(RefundOrderDetailBean refundDetail) {
        hideLoading();
        this.refundDetail = refundDetail;
        // The status string is compared with equals, so a null status throws here. A value outside
        // 1 to 5 calls no showStatus and starts no countdown, while the shared fields below are
        // still filled.
        String refundStatus = this.refundDetail.getRefundInfo().getRefundStatus();
        //1-待审核 2-已拒绝 3-退款成功 4-已关闭 5-待退款
        if (refundStatus.equals("1")) {
            showStatus(applyingStatus);
        } else if (refundStatus.equals("2")) {
            showStatus(rejectedStatus);
        } else if (refundStatus.equals("3")) {
            showStatus(finishedStatus);
        } else if (refundStatus.equals("4")) {
            showStatus(cancelledStatus);
        } else if (refundStatus.equals("5")) {
            // Status 5 reuses the pending layout of status 1, countdown included.
            showStatus(applyingStatus);
        }
        //状态之外的共有信息
        tvRefundDetailName.setText(this.refundDetail.getContractName());
        tvRefundDetailTel.setText(this.refundDetail.getContractPhone());
        // The price gets a yuan sign prefixed to whatever getRefundPrice returns, with no further
        // formatting.
        tvRefundPrice.setText("¥" + this.refundDetail.getRefundInfo().getRefundPrice());
        tvRefundApplicationdate.setText(this.refundDetail.getRefundInfo().getCreateDate());
        tvRefundReason.setText(this.refundDetail.getRefundInfo().getRefundCause());
        tvRefundApplicationid.setText(this.refundDetail.getRefundInfo().getRefundCode());

    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // Converts the remaining time from milliseconds to whole seconds and drops the remainder;
        // for example, 90061500 ms becomes 90061 s.
        int seconds = refundDetail.getRefundInfo().getValidMillisecond().intValue() / 1000;
        countdownTimer = new CountdownHelper();
        // The listener receives the seconds elapsed since the start, so each tick displays seconds
        // minus elapsed. The local seconds is effectively final, which is why the anonymous
        // listener may read it.
        countdownTimer.countdown(seconds, new CountdownHelper.CountdownFinishListener() {

            @Override
            public void onTick(Long elapsedSeconds) {
                long tempSeconds = seconds - elapsedSeconds;
                updateCountdown(tempSeconds);
            }

            @Override
            public void onFinish() {
                // Only a toast is shown; the layout and status stay as they were.
                showToast("退款申请已经关闭!");
            }
        });
    }

    /**
     * Splits a second count into days, hours, minutes and seconds, each being what remains after
     * the larger units. For example, 90061 s gives 1 day, 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1
     * minute and 90061 − 86400 − 3600 − 60 = 1 second. The status is re-read, so the text goes to
     * the pending label for 1 or 5 and to the rejection label for 2; any other status updates
     * nothing.
     */
    private void updateCountdown(long seconds) {
        String refundStatus = refundDetail.getRefundInfo().getRefundStatus();
        long mDays = seconds / (60 * 60 * 24);
        long mHours = (seconds / (60 * 60) - mDays * 24);
        long mMinutes = (seconds / 60 - mDays * 60 * 24 - mHours * 60);
        long mSeconds = (seconds - mDays * (60 * 60 * 24)
                - mHours * (60 * 60)
                - mMinutes * 60);
        if (refundStatus.equals("1") || refundStatus.equals("5")) {
            //代审核退款
            //卖家收到退款申请倒计时
            tvRefundCountdownApplying.setText(mDays + "天" + mHours + "小时" + mMinutes + "分" + mSeconds + "秒");
        } else if (refundStatus.equals("2"))
            //卖家拒绝退款倒计时
            tvRefundCountdownReject.setText(mDays + "天" + mHours + "小时" + mMinutes + "分" + mSeconds + "秒");
    }

    /**
     * 根据status显示不同的布局
     */
    private void showStatus(int status) {
        this.status = status;
        switch (this.status) {
            case finishedStatus:
                // 退款完成
                setToolbarTitle("退款完成");
                showViews(llyRefundDetailFinished);
                tvRefundDetailFinishAgreeDate.setText(refundDetail.getTransfer().getAgreeDate());
                tvRefundDetailFinishReceiveDate.setText(refundDetail.getTransfer().getRefundDate());
                try {
                    // Finds the display name of the transfer's refund type by matching it against
                    // each dictionary entry's value; if several entries match, the last name
                    // stays. With no match the label keeps its earlier text. An exception from a
                    // null list or refund type is only logged, so the success date below is still
                    // set.
                    for (int i = 0; i < refundDetail.getDictOrderRefundType().size(); i++) {
                        if (refundDetail.getTransfer().getRefundType().equals(refundDetail.getDictOrderRefundType().get(i).getValue())) {
                            tvRefundDetailFinishReceiveType.setText(refundDetail.getDictOrderRefundType().get(i).getName());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                tvRefundDetailFinishSucceedDate.setText(refundDetail.getTransfer().getSuccessDate());
                break;
            case applyingStatus:
                //等待退款
                startCountdown();
                // The pending state reveals both the pending section and its bottom bar.
                showViews(llyRefundDetailApplyingBottom, llyRefundDetailApplying);
                break;
            case rejectedStatus:
                //卖家拒绝退款
                startCountdown();
                tvRefundDetailReason.setText(refundDetail.getRefundInfo().getRejectCause());
                showViews(llyRefundDetailReject, tvRefundDetialAgreeRefund);
                break;
            case cancelledStatus:
                // When closeType is null, or is any value other than 1 to 3, the reason text is
                // left unset, but the close date is still shown.
                if (refundDetail.getRefundInfo().getCloseType() != null) {
                    if (refundDetail.getRefundInfo().getCloseType().equals("1")) {
                        tvRefundDetailCancelReason.setText("买家主动撤销退款，退款关闭");
                    } else if (refundDetail.getRefundInfo().getCloseType().equals("2")) {
                        tvRefundDetailCancelReason.setText("商家主动撤销退款，退款关闭");
                    } else if (refundDetail.getRefundInfo().getCloseType().equals("3")) {
                        tvRefundDetailCancelReason.setText("系统主动撤销退款，退款关闭");
                    }
                }
                tvRefundDetailCancelDate.setText(refundDetail.getRefundInfo().getCloseDate());
                showViews(llyRefundDetailCancel);
                break;
            default:
                break;
        }
    }

    /**
     * Failure of the detail load: only the message is shown, and the layout stays as it was.
     */
    @Override
    public void onFailure(String error) {
        hideLoading();
        showErrorMessage(error);
    }

    /**
     * Result of the presenter's refund call, the agree request.
     */
    @Override
    public void onLoaded(BaseCommonBean result) {
        onRefundSucceeded(result);
    }

    /**
     * 弹出同意退款的Dialog
     */
    private void showAgreeDialog() {
        // Only the left, confirming button sends the refund request; the right one has no
        // listener. The price in the message is read from refundDetail, so the detail must already
        // be loaded.
        AbsTitleDialog.newInstance().setTitleText("同意给买家退款").setMessageText("¥" + refundDetail.getRefundInfo().getRefundPrice()).setLeftButton("确定", new OnFragmentClickListener() {
            @Override
            public void onFragmentButtonClicked(DialogFragment fragment, int whichButton) {
                showLoading();
                ((RefundDetailPresenter) presenter).refund(refundCode);
            }
        }).setRightButton("取消", null).show(getSupportFragmentManager());
    }

    /**
     * Hands OK back to the caller and stops the countdown, but stays on this screen without
     * reloading the detail.
     */
    public void onRefundSucceeded(BaseCommonBean baseCommonBean) {
        hideLoading();
        setResult(RESULT_OK);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        showToast("退款成功!");
    }

    /**
     * Failure of the agree request: the countdown, if one was started, keeps running.
     */
    @Override
    public void onFail(String error) {
        hideLoading();
        showErrorMessage(error);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the base teardown so its ticks stop touching this activity's
        // views.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from RejectRefundActivity is acted on: the OK result is passed
        // on to this screen's caller and the screen closes. Other request codes and cancelled
        // results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == rejectRequestCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }
}
