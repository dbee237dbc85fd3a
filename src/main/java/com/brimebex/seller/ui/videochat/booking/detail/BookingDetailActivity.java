/*
 * Shows one video-chat booking, loaded by the code passed in the intent extra code, and offers
 * actions that depend on its status. initView asks BookingDetailPresenter for the detail.
 * onSuccess hides every optional section, then shows again those that the status and fields call
 * for. Presenter success callbacks and results from the remark and reject screens lead back to a
 * fresh loadDetail. Each such change marks needRefresh, so the caller learns of it when this
 * screen finishes.
 */
package com.brimebex.seller.ui.videochat.booking.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.VideoChatBookingDetailBean;
import com.brimebex.seller.ui.adapter.OrderAttachmentListAdapter;
import com.brimebex.seller.ui.videochat.booking.reject.RejectOrderActivity;
import com.brimebex.seller.ui.videochat.booking.remark.RemarkOrderActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.ViewDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailActivity extends BaseActivity implements BookingDetailView {

    @BindView(R.id.lly_booking_detail_bottom_2btns)
    LinearLayout llyBookingDetailBottomBtns;
    @BindView(R.id.fl_booking_status_remark)
    FrameLayout flBookingDetailStatusRemark;
    @BindView(R.id.tv_status_date_hint)
    TextView tvBookingDetailRemarkDateHint;
    @BindView(R.id.tv_status_date)
    TextView tvBookingDetailRemarkDate;
    @BindView(R.id.tv_status_remark_hint)
    TextView tvBookingDetailRemarkHint;
    @BindView(R.id.tv_booking_status_remark)
    TextView tvBookingDetailRemark;
    @BindView(R.id.tv_booking_id)
    TextView tvBookingDetailId;
    @BindView(R.id.tv_booking_date)
    TextView tvBookingDetailDate;
    @BindView(R.id.tv_booking_status)
    TextView tvBookingDetailStatus;
    @BindView(R.id.tv_booking_order_name)
    TextView tvBookingDetailOrderName;
    @BindView(R.id.tv_booking_order_date)
    TextView tvBookingDetailOrderDate;
    @BindView(R.id.tv_booking_order_remark)
    TextView tvBookingDetailOrderRemark;
    @BindView(R.id.tv_booking_order_desc)
    TextView tvBookingDetailOrderDesc;
    @BindView(R.id.lly_order_detail_buyer_attachment)
    LinearLayout llyBookingDetailAttachment;
    @BindView(R.id.rlv_order_detail_bugyer_attacnment)
    RecyclerView rlvBookingDetailAttachmentlist;
    @BindView(R.id.lly_booking_detail_remark)
    LinearLayout llyBookingDetailRemark;
    @BindView(R.id.lly_booking_detail_bottom_2spbtns)
    LinearLayout llyBookingDetailBottomSPBtns;
    @BindView(R.id.tv_booking_calling_time)
    TextView tvBookingDetailCallingTime;


    private String orderCode;
    /**
     * Replaced on each load by showAttachments; item clicks read it at click time.
     */
    private List<CommonAttachmentBean> attachments;
    private OrderAttachmentListAdapter attachmentAdapter;
    private View dialogView;
    private TextView dialogContent;
    private ViewDialog dialog;
    /**
     * Latest loaded detail; showCallInviteDialog reads its service time.
     */
    private VideoChatBookingDetailBean booking;
    /**
     * Set once an action here or a remark or reject screen changes the booking. finish then sets
     * result 1001 for the caller.
     */
    private boolean needRefresh = false;

    /**
     * Delegates to newPresenter, so a subclass can supply its presenter by overriding that method.
     */
    @Override
    protected BaseApiRequest getPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        setToolbarTitle("预约详情");
        // A missing extra leaves orderCode null, and that null goes to every presenter call.
        orderCode = getIntent().getStringExtra("code");
        attachments = new ArrayList<>();
        // The loading indicator is cleared in onSuccess, which clears it even when the detail is
        // null.
        showLoading();
        ((BookingDetailPresenter) presenter).loadDetail(orderCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat_booking_detail;
    }

    @Override
    public void onLoaded(BaseCommonBean bean) {
        // Marks the booking changed and shows the call-invite dialog, whose confirm button reloads
        // the detail.
        needRefresh = true;
        showCallInviteDialog((BaseCommonBean) bean);
    }

    @Override
    public void onFailure(String msg) {
        showError(msg);
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onActionSuccess(BaseCommonBean bean) {
        // Reloads after a successful action, so the status, remarks and buttons match the new
        // state.
        needRefresh = true;
        showToast("操作成功！");
        showLoading();
        ((BookingDetailPresenter) presenter).loadDetail(orderCode);
    }

    @Override
    public void finish() {
        // Without a change no result is set here, so the caller does not receive 1001.
        if (needRefresh) {
            setResult(1001);
        }
        super.finish();
    }

    /**
     * Every use of presenter in this class casts it to BookingDetailPresenter, so an override must
     * keep returning that type.
     */
    protected BookingDetailPresenter newPresenter() {
        return new BookingDetailPresenter(this);
    }

    public void onSuccess(VideoChatBookingDetailBean orderDetail) {
        if (orderDetail != null) {
            booking = orderDetail;
            // Status is parsed once for the remark and button sections. A non-numeric status
            // throws NumberFormatException before any view is updated.
            int status = Integer.parseInt(orderDetail.getStatus());
            // Runs first so that a reload after a status change does not leave sections from the
            // earlier status visible. Each show method then only turns sections on; for example,
            // going from status 1 to 2 hides the first button row and shows the second.
            hideAllSections();
            showStatus(orderDetail);
            showStatusRemark(status, orderDetail);
            showOrderInfo(orderDetail);
            showDescription(orderDetail);
            showAttachments(orderDetail);
            showIdAndDates(orderDetail);
            showRemark(orderDetail);
            showActionButtons(status);
        }
        // Runs for a null detail too, so the loading indicator is cleared either way.
        hideLoading();
    }

    @OnClick({R.id.tvbtn_booking_detail_bottom_agree_order, R.id.tvbtn_booking_detail_bottom_remark, R.id.tvbtn_booking_detail_bottom_cancel_order, R.id.tvbtn_booking_detail_bottom_finish_order})
    public void onViewClicked(View view) {
        // The remark and reject screens receive the booking code under the key code, the same key
        // this screen reads in initView.
        Bundle bundle = new Bundle();
        bundle.putString("code", orderCode);
        switch (view.getId()) {
            // The agree button calls agreeOrder. The finish button below calls finishOrder after
            // confirmation.
            case R.id.tvbtn_booking_detail_bottom_agree_order:
                showLoading();
                ((BookingDetailPresenter) presenter).agreeOrder(orderCode);
                break;
            case R.id.tvbtn_booking_detail_bottom_remark:
                // Both screens use request code 1001. onActivityResult reloads only on their
                // result codes 1002 or 1003.
                openActivityForResult(RemarkOrderActivity.class, 1001, bundle);
                break;
            case R.id.tvbtn_booking_detail_bottom_cancel_order:
                openActivityForResult(RejectOrderActivity.class, 1001, bundle);
                break;
            case R.id.tvbtn_booking_detail_bottom_finish_order:
                // Asks for confirmation first. Only the confirm button calls finishOrder; the
                // cancel button has no listener.
                AbsDialog.newInstance().setMessageText("您确认本次服务已完成?").setRightButton("取消", null).setLeftButton("确认", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int id) {
                        fragment.dismiss();
                        ((BookingDetailPresenter) presenter).finishOrder(orderCode);
                    }
                }).show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Hides every section that a status or field can turn on, so onSuccess rebuilds the screen
     * from a known state.
     */
    private void hideAllSections() {
        flBookingDetailStatusRemark.setVisibility(View.GONE);
        llyBookingDetailRemark.setVisibility(View.GONE);
        tvBookingDetailCallingTime.setVisibility(View.GONE);
        llyBookingDetailBottomBtns.setVisibility(View.GONE);
        llyBookingDetailBottomSPBtns.setVisibility(View.GONE);
        llyBookingDetailAttachment.setVisibility(View.GONE);
    }

    private void showStatus(VideoChatBookingDetailBean orderDetail) {
        String statusName;
        // Statuses 1 to 5 map to string resources; any other number shows "--".
        switch (Integer.parseInt(orderDetail.getStatus())) {
            case 1:
                statusName = getString(R.string.booking_status_name_1);
                break;
            case 2:
                statusName = getString(R.string.booking_status_name_2);
                break;
            case 3:
                statusName = getString(R.string.booking_status_name_3);
                break;
            case 4:
                statusName = getString(R.string.booking_status_name_4);
                break;
            case 5:
                statusName = getString(R.string.booking_status_name_5);
                break;
            default:
                statusName = "--";
                break;
        }
        tvBookingDetailStatus.setText(statusName);
    }

    private void showStatusRemark(int status, VideoChatBookingDetailBean orderDetail) {
        // Status 3 fills the shared remark panel with the reject date and reason, and status 5
        // fills it with the close date and reason. Any other status keeps the panel hidden.
        if (status == 3) {
            tvBookingDetailRemarkDateHint.setText("拒绝时间：");
            tvBookingDetailRemarkDate.setText(orderDetail.getRejectDate());
            tvBookingDetailRemarkHint.setText("拒绝理由：");
            tvBookingDetailRemark.setText(orderDetail.getRejectRemark());
            flBookingDetailStatusRemark.setVisibility(View.VISIBLE);
        }
        if (status == 5) {
            tvBookingDetailRemarkDateHint.setText("关闭时间：");
            tvBookingDetailRemarkDate.setText(orderDetail.getCloseDate());
            tvBookingDetailRemarkHint.setText("关闭理由：");
            tvBookingDetailRemark.setText(orderDetail.getCloseRemark());
            flBookingDetailStatusRemark.setVisibility(View.VISIBLE);
        }
    }

    private void showOrderInfo(VideoChatBookingDetailBean orderDetail) {
        tvBookingDetailOrderName.setText("预约人：" + orderDetail.getOrderName());
        tvBookingDetailOrderDate.setText("预约时段：" + orderDetail.getServiceTime());
    }

    private void showDescription(VideoChatBookingDetailBean orderDetail) {
        tvBookingDetailOrderDesc.setText(orderDetail.getDescription());

    }

    private void showIdAndDates(VideoChatBookingDetailBean orderDetail) {
        tvBookingDetailId.setText("预约单号：" + orderDetail.getCode());
        tvBookingDetailDate.setText("预约申请时间：" + orderDetail.getCreateDate());
        // The service-duration line is shown only when status is 4 and the calling time is
        // non-empty. Any other combination leaves it hidden from hideAllSections.
        if (!TextUtils.isEmpty(orderDetail.getCallingTime()) && Integer.parseInt(orderDetail.getStatus()) == 4) {
            tvBookingDetailCallingTime.setVisibility(View.VISIBLE);
            tvBookingDetailCallingTime.setText("服务时长：" + orderDetail.getCallingTime());
        }
    }

    private void showRemark(VideoChatBookingDetailBean orderDetail) {
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            llyBookingDetailRemark.setVisibility(View.VISIBLE);
            tvBookingDetailOrderRemark.setText(orderDetail.getRemark());
        }
    }

    private void showAttachments(VideoChatBookingDetailBean orderDetail) {
        // Expects a non-null list. An empty list leaves the attachment section hidden.
        attachments = orderDetail.getAttachments();
        if (attachments.size() > 0) {
            llyBookingDetailAttachment.setVisibility(View.VISIBLE);
            // The divider is added only on the first non-empty load, because each reload would
            // otherwise stack another decoration. The adapter itself is rebuilt every time.
            if (attachmentAdapter == null) {
                rlvBookingDetailAttachmentlist.addItemDecoration(new RecycleViewDivider(this));
            }
            attachmentAdapter = new OrderAttachmentListAdapter(R.layout.recyclerview_item_booking_detail_attachment, attachments);
            rlvBookingDetailAttachmentlist.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the attachments field at click time, which holds the list from the
                    // latest load.
                    previewFile(attachments.get(position).getOriFilename(), attachments.get(position).getFilePath());
                }
            });
        }
    }

    private void showActionButtons(int status) {
        // Status 1 shows the first bottom button row and status 2 the second; every other status
        // shows no actions.
        if (status == 1) {
            llyBookingDetailBottomBtns.setVisibility(View.VISIBLE);
        }
        if (status == 2) {
            llyBookingDetailBottomSPBtns.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 1002 or 1003 for request 1001, which is used for the remark and reject
        // screens, triggers a reload and marks the booking changed. Any other result leaves the
        // screen as it is.
        if ((resultCode == 1002 || resultCode == 1003) && requestCode == 1001) {
            showLoading();
            ((BookingDetailPresenter) presenter).loadDetail(orderCode);
            needRefresh = true;
        }
    }

    /**
     * Needs booking to have been set by an earlier onSuccess, since the text uses its service
     * time.
     */
    public void showCallInviteDialog(BaseCommonBean bean) {
        hideLoading();
        // The dialog view, its content text and the dialog are built on the first call and reused
        // on later ones.
        if (dialogView == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_booking_order_argee, null);
            dialogContent = (TextView) dialogView.findViewById(R.id.tv_dialog_booking_order_agree_content);

            TextView btnSure = (TextView) dialogView.findViewById(R.id.tv_dialog_booking_order_agree_sure);

            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog and reloads the detail to pick up the changed status.
                    dialog.dismiss();
                    showLoading();
                    ((BookingDetailPresenter) presenter).loadDetail(orderCode);
                }
            });
            dialog = ViewDialog.newInstance().setFragmentManager(getSupportFragmentManager());
            dialog.setCancelable(false);
        }
        // The message is rebuilt on every call, so a repeated invite shows the current service
        // time.
        dialogContent.setText("请您在" + booking.getServiceTime() + "接听视频呼叫");
        dialog.showView(dialogView);


    }
}
