/*
 * Shows one seller order in detail. initData reads the order code from the launching intent and
 * asks the presenter to load it. onSuccess then fills the status, contact, services, attachments,
 * payment, remark, recipient and refund sections from the returned bean. That bean is kept in
 * orderDetail, which the click handlers, the status logic and the express display all read, so
 * they assume a load has already completed. After the order is drawn, the screen requests the
 * express company table, and onLoaded turns the order's logistics company into a display name.
 * Action buttons open child screens for a result using one shared request code, and an OK result
 * reloads the whole order.
 */
package com.brimebex.seller.ui.myorder.order.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;
import com.brimebex.seller.ui.adapter.OrderAttachmentListAdapter;
import com.brimebex.seller.ui.adapter.OrderDetailServiceAdapter;
import com.brimebex.seller.ui.myorder.aftersales.exchange.ExchangeDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;
import com.brimebex.seller.ui.myorder.order.delivery.DeliveryActivity;
import com.brimebex.seller.ui.myorder.order.opt.ChangePriceActivity;
import com.brimebex.seller.ui.myorder.order.opt.CloseOrderActivity;
import com.brimebex.seller.ui.myorder.order.opt.RemarkActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.iv_order_detail_status_logo)
    ImageView ivOrderDetailStatusLogo;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tvbtn_order_detail_bottom_close_order)
    TextView tvbtnOrderDetailBottomCloseOrder;
    @BindView(R.id.view_v_line)
    View viewVLine;
    @BindView(R.id.tvbtn_order_detail_bottom_finish_service)
    TextView tvbtnOrderDetailBottomFinishService;
    @BindView(R.id.tvbtn_order_detail_bottom_change_price)
    TextView tvbtnOrderDetailBottomChangePrice;
    @BindView(R.id.view_v_line2)
    View viewVLine2;
    /**
     * Bottom bar for status 1 (awaiting payment); showOrderStatus shows it only in that case and
     * hides it for statuses 2 to 5.
     */
    @BindView(R.id.lly_order_detail_bottom_wait4pay)
    LinearLayout llyOrderDetailBottomWait4pay;
    @BindView(R.id.tvbtn_order_detail_bottom_remark)
    TextView tvbtnOrderDetailBottomRemark;
    /**
     * Bottom bar for status 2 (paid, awaiting service); it holds the finish-service button, which
     * is also hidden while a refund is active.
     */
    @BindView(R.id.lly_order_detail_bottom_wait4send)
    LinearLayout llyOrderDetailBottomWait4send;
    @BindView(R.id.tv_order_detail_service_hostname)
    TextView tvOrderDetailServiceHostname;
    @BindView(R.id.tv_order_detail_service_price)
    TextView tvOrderDetailServicePrice;
    @BindView(R.id.tv_detail_service_tel)
    TextView tvDetailServiceTel;
    @BindView(R.id.rlv_orderdetail_services)
    RecyclerView rlvOrderdetailServices;
    @BindView(R.id.tv_order_detail_service_buyer_des)
    TextView tvOrderDetailServiceBuyerDes;
    @BindView(R.id.rlv_order_detail_bugyer_attacnment)
    RecyclerView rlvOrderDetailBugyerAttacnment;
    @BindView(R.id.lv_attachmentlist)
    RecyclerView rlvDeliveryAttachmentlist;
    @BindView(R.id.lly_order_detail_buyer_attachment)
    LinearLayout llyOrderDetailBuyerAttachment;
    @BindView(R.id.lly_order_detail_remarkinfo)
    LinearLayout llyOrderDetailRemarkinfo;
    @BindView(R.id.tv_order_detail_name)
    TextView tvOrderDetailName;
    @BindView(R.id.tv_order_detail_tel)
    TextView tvOrderDetailTel;
    @BindView(R.id.tv_order_detail_addr)
    TextView tvOrderDetailAddr;
    @BindView(R.id.rly_order_detail_addr_detail)
    RelativeLayout rlyOrderDetailAddrDetail;
    @BindView(R.id.lly_order_detail_recipients_info)
    LinearLayout llyOrderDetailRecipientsInfo;
    /**
     * Second copy of the order time and number. It belongs to the block that is visible only for
     * status 1, so showPayInfo fills both copies and the visible one always has data.
     */
    @BindView(R.id.tv_order_detail_payinfo_ordertime2)
    TextView tvOrderDetailPayinfoOrdertime2;
    @BindView(R.id.tv_order_detail_payinfo_num2)
    TextView tvOrderDetailPayinfoNum2;
    @BindView(R.id.tv_order_detail_payinfo_num)
    TextView tvOrderDetailPayinfoNum;
    @BindView(R.id.lly_order_detail_payinfo)
    LinearLayout llyOrderDetailPayinfo;
    @BindView(R.id.tv_order_detail_payinfo_ordertime)
    TextView tvOrderDetailPayinfoOrdertime;
    @BindView(R.id.tv_order_detail_payinfo_paytime)
    TextView tvOrderDetailPayinfoPaytime;
    @BindView(R.id.tv_order_detail_payinfo_payprice)
    TextView tvOrderDetailPayinfoPayprice;
    @BindView(R.id.lly_order_detail_bookinfo_payinfo)
    LinearLayout llyOrderDetailBookinfoPayinfo;
    @BindView(R.id.lly_order_detail_expressinfo)
    LinearLayout llyOrderDetailExpressinfo;
    @BindView(R.id.tv_order_detail_remarkinfo)
    TextView tvOrderDetailRemarkinfo;
    @BindView(R.id.tv_order_detail_service_shopname)
    TextView tvOrderDetailServiceShopname;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * All three adapters are rebuilt on every successful load; a null attachment adapter marks the
     * first load, when the list divider is added.
     */
    private OrderDetailServiceAdapter serviceAdapter;
    private OrderAttachmentListAdapter deliveryAttachmentAdapter;
    private OrderAttachmentListAdapter buyerAttachmentAdapter;

    /**
     * Wrapper around the express and recipient rows; showExpressInfo shows it only when at least
     * one of those rows is visible.
     */
    @BindView(R.id.lly_order_detail_expressinfo_and_recipients_info)
    LinearLayout llyOrderDetailExpressinfoAndRecipientsInfo;
    @BindView(R.id.tv_order_detail_express_name)
    TextView tvOrderDetailExpressName;
    @BindView(R.id.tv_order_detail_express_number)
    TextView tvOrderDetailExpressNumber;
    @BindView(R.id.tv_order_detail_express_date)
    TextView tvOrderDetailExpressDate;


    @BindView(R.id.tvbtn_order_detail_bottom_remark2)
    TextView tvbtnOrderDetailBottomRemark2;

    /**
     * Refund banner; showRefundWarn shows it for refund status "1" or "5" and appends a clickable
     * link to its message.
     */
    @BindView(R.id.lly_order_detail_refund_warn)
    LinearLayout llyOrderDetailRefundWarn;
    @BindView(R.id.tv_order_detail_refund_warn_msg)
    TextView tvOrderDetailRefundWarnMsg;
    /**
     * Set by onSuccess before anything else reads it. Clicks, showOrderStatus, openRemarkPage and
     * showExpressInfo all depend on it being non-null.
     */
    private OrderDetailBean orderDetail;

    /**
     * Used both as the intent extra key read in initData and as the bundle key handed to the child
     * screens.
     */
    private final String orderCodeKey = "orderCode";
    private String orderCode = "";
    /**
     * Created once in initData, then cleared and refilled on each load; the adapters are given
     * these same list objects.
     */
    private List<OrderDetailBean.ProductsBean> products;
    private List<CommonAttachmentBean> deliverAttachments;
    private List<CommonAttachmentBean> buyerAttachments;
    /**
     * One request code shared by every screen opened for result, so onActivityResult reloads after
     * any of them returns OK.
     */
    private final int requestCode = 1001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Delegates to newPresenter so a subclass can override that method to supply a different
     * OrderDetailPresenter; later code casts presenter back to that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("订单详情");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("刷新");


        // A missing extra leaves orderCode null, and null is then passed straight to the
        // presenter.
        orderCode = getIntent().getStringExtra(orderCodeKey);

        showLoading();
        // The lists must exist before the load starts because the success callback clears and
        // refills them. The loading indicator shown just above is hidden at the end of onSuccess.
        products = new ArrayList<>();
        deliverAttachments = new ArrayList<>();
        buyerAttachments = new ArrayList<>();
        ((OrderDetailPresenter) presenter).loadOrderDetail(orderCode);
    }


    /**
     * Each case builds the same bundle carrying the order code, but only the screens opened for
     * result use it; the remark cases build their own bundle.
     */
    @OnClick({R.id.tv_toolbar_right, 2131296962, 2131297228, R.id.tvbtn_order_detail_bottom_change_price, R.id.tvbtn_order_detail_bottom_close_order, R.id.tvbtn_order_detail_bottom_remark, R.id.tvbtn_order_detail_bottom_remark2, R.id.tvbtn_order_detail_bottom_finish_service})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(orderCodeKey, orderCode);
        switch (view.getId()) {
            case R.id.lly_order_detail_expressinfo:
                // Opens a tracking page with the waybill number of the last loaded order, so
                // orderDetail and its logistics info must already be set.
                openTrackingPage("http://www.kuaidi100.com/", orderDetail.getLogisticsInfo().getLogisticsNo());

                break;
            case R.id.tv_toolbar_right:
                ((OrderDetailPresenter) presenter).loadOrderDetail(orderCode);
                break;
            case R.id.tvbtn_order_detail_bottom_close_order:
                openActivityForResult(CloseOrderActivity.class, requestCode, bundle);
                break;
            case R.id.tvbtn_order_detail_bottom_finish_service:
                openActivityForResult(DeliveryActivity.class, requestCode, bundle);
                break;
            case R.id.tvbtn_order_detail_bottom_change_price:
                // A value of 1 means the price was already changed once, so a toast is shown
                // instead of the change-price screen; showOrderStatus also hides this button in
                // that case.
                if (orderDetail.getOrderInfo().getIsUpdatedPrice() == 1) {
                    showToast("订单已修改过价格");
                } else {
                    openActivityForResult(ChangePriceActivity.class, requestCode, bundle);
                }
                break;
            case R.id.tvbtn_order_detail_bottom_remark:

                openRemarkPage();
                break;
            case R.id.tvbtn_order_detail_bottom_remark2:

                openRemarkPage();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current seller remark so it can be edited, plus the order code taken from the
     * loaded bean rather than from the orderCode field.
     */
    private void openRemarkPage() {
        Bundle bundle = new Bundle();
        bundle.putString("remark", orderDetail.getOrderInfo().getSupplierRemark());
        bundle.putString("orderCode", orderDetail.getOrderInfo().getOrderCode());
        openActivityForResult(RemarkActivity.class, requestCode, bundle);
    }

    /**
     * The order of steps matters. orderDetail is assigned first because showOrderStatus reads it.
     * The recipient row's visibility is set before loadExpressCompanies, because showExpressInfo
     * later checks that visibility to decide whether to show the shared wrapper.
     */
    public void onSuccess(final OrderDetailBean detail) {
        orderDetail = detail;
        showOrderStatus(detail.getOrderInfo().getOrderStatus());
        tvOrderDetailServiceHostname.setText(detail.getOrderInfo().getContractName());
        tvDetailServiceTel.setText(detail.getOrderInfo().getContractPhone());
        tvOrderDetailServiceBuyerDes.setText(detail.getOrderInfo().getBuyerRemark());
        tvOrderDetailServiceShopname.setText(detail.getOrderInfo().getSupplierName());//店铺名

        showServices(detail);
        showDeliveryAttachments(detail);
        showBuyerAttachments(detail);
        showPayInfo(detail);

        // A null or empty seller remark hides the remark block; any other text shows it.
        if (detail.getOrderInfo().getSupplierRemark() == null || detail.getOrderInfo().getSupplierRemark().equals("")) {
            llyOrderDetailRemarkinfo.setVisibility(View.GONE);
        } else {
            llyOrderDetailRemarkinfo.setVisibility(View.VISIBLE);
            tvOrderDetailRemarkinfo.setText(detail.getOrderInfo().getSupplierRemark());
        }

        // Recipient info is shown only when a name is present; phone and address are written
        // without their own checks.
        if (detail.getDeliveryAddress().getName() == null || detail.getDeliveryAddress().getName().equals("")) {
            llyOrderDetailRecipientsInfo.setVisibility(View.GONE);
        } else {
            llyOrderDetailRecipientsInfo.setVisibility(View.VISIBLE);
            tvOrderDetailName.setText(detail.getDeliveryAddress().getName());
            tvOrderDetailTel.setText(detail.getDeliveryAddress().getPhone());
            tvOrderDetailAddr.setText(detail.getDeliveryAddress().getAddressDetail());
        }

        // Refund status is a string code; showRefundWarn shows the banner only for "1" or "5".
        showRefundWarn(orderDetail.getOrderInfo().getRefundStatus());
        //快递信息获取
        ((OrderDetailPresenter) presenter).loadExpressCompanies();
        hideLoading();
    }

    /**
     * 展示支付信息
     *
     * @param bean bean
     */
    private void showPayInfo(OrderDetailBean bean) {
        // Number and time are written to both payment blocks because showOrderStatus shows just
        // one of them, depending on status.
        tvOrderDetailPayinfoNum.setText("订单号：" + bean.getOrderInfo().getOrderCode());
        tvOrderDetailPayinfoNum2.setText("订单号：" + bean.getOrderInfo().getOrderCode());

        tvOrderDetailPayinfoOrdertime.setText("下单时间：" + bean.getOrderInfo().getCreateDate());
        tvOrderDetailPayinfoOrdertime2.setText("下单时间：" + bean.getOrderInfo().getCreateDate());
        // Only a null pay date hides the pay time row; an empty string still shows the label with
        // nothing after it.
        if (bean.getOrderInfo().getPayDate() == null) {
            tvOrderDetailPayinfoPaytime.setVisibility(View.GONE);
        } else {
            tvOrderDetailPayinfoPaytime.setVisibility(View.VISIBLE);
            tvOrderDetailPayinfoPaytime.setText("付款时间：" + bean.getOrderInfo().getPayDate());
        }

        // Both the service price and the paid-amount label show totalIncome, so one value drives
        // both.
        tvOrderDetailServicePrice.setText("¥" + bean.getOrderInfo().getTotalIncome());

        tvOrderDetailPayinfoPayprice.setText("实付金额：￥" + bean.getOrderInfo().getTotalIncome());
    }

    private void showRefundWarn(String refundStatus) {
        // The link is added with append, so once the message already contains the link text the
        // method returns at once. A refresh then neither adds a second link nor changes the
        // banner's visibility.
        if (tvOrderDetailRefundWarnMsg.getText().toString().contains("查看详情")) {
            return;
        }
        if (refundStatus == null || refundStatus.equals("")) {
            llyOrderDetailRefundWarn.setVisibility(View.GONE);
        } else if (refundStatus.equals("1") || refundStatus.equals("5")) {
            llyOrderDetailRefundWarn.setVisibility(View.VISIBLE);

            SpannableString ss = new SpannableString("查看详情");
            // The span covers the whole link text, from 0 to its length. Clicking it opens the
            // refund detail for the order's refund code, and updateDrawState recolours the link.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", orderDetail.getOrderInfo().getRefundCode());
                    openActivity(RefundDetailActivity.class, bundle);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_color_0066FF));
                }
            }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvOrderDetailRefundWarnMsg.append(ss);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps on the TextView.
            tvOrderDetailRefundWarnMsg.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            llyOrderDetailRefundWarn.setVisibility(View.GONE);
        }
    }

    /**
     * 显示交货附件
     *
     * @param bean bean
     */
    private void showDeliveryAttachments(OrderDetailBean bean) {
        // Flattens every product's delivery attachments into one list. For example, products with
        // 2 and 1 attachments give 3 rows, and position 2 maps to the second product's only file.
        deliverAttachments.clear();
        for (OrderDetailBean.ProductsBean product : bean.getProducts()) {
            List<CommonAttachmentBean> attachments = product.getDeliverAttachments();
            deliverAttachments.addAll(attachments);
        }
        // The divider is added only while no adapter exists, so repeated loads do not stack
        // dividers on the same RecyclerView.
        if (deliveryAttachmentAdapter == null) {
            rlvDeliveryAttachmentlist.addItemDecoration(new RecycleViewDivider(this));
        }
        deliveryAttachmentAdapter = new OrderAttachmentListAdapter(R.layout.recyclerview_item_order_detail_delivery_attachment, deliverAttachments);
        rlvDeliveryAttachmentlist.setAdapter(deliveryAttachmentAdapter);
        deliveryAttachmentAdapter.notifyDataSetChanged();
        // The listener indexes the shared list by adapter position; this stays valid because the
        // adapter was built over that same list.
        deliveryAttachmentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openAttachment(deliverAttachments.get(position).getOriFilename(), deliverAttachments.get(position).getFilePath());
            }
        });
    }

    /**
     * 显示买家需求附件
     *
     * @param bean bean
     */
    private void showBuyerAttachments(OrderDetailBean bean) {
        // Built the same way as the delivery list, but the whole section is hidden when no product
        // has buyer attachments.
        buyerAttachments.clear();
        for (OrderDetailBean.ProductsBean product : bean.getProducts()) {
            List<CommonAttachmentBean> attachments = product.getBuyerAttachments();
            buyerAttachments.addAll(attachments);
        }
        if (buyerAttachments.size() > 0) {
            llyOrderDetailBuyerAttachment.setVisibility(View.VISIBLE);
            if (buyerAttachmentAdapter == null) {
                rlvOrderDetailBugyerAttacnment.addItemDecoration(new RecycleViewDivider(this));
            }
            buyerAttachmentAdapter = new OrderAttachmentListAdapter(R.layout.recyclerview_item_order_detail_buyer_attachment, buyerAttachments);
            rlvOrderDetailBugyerAttacnment.setAdapter(buyerAttachmentAdapter);
            buyerAttachmentAdapter.notifyDataSetChanged();
            buyerAttachmentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openAttachment(buyerAttachments.get(position).getOriFilename(), buyerAttachments.get(position).getFilePath());
                }
            });
        } else {
            llyOrderDetailBuyerAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter also receives the order's repair and refund status so each service row can offer
     * the matching after-sales action.
     */
    private void showServices(final OrderDetailBean detail) {
        products.clear();
        products.addAll(detail.getProducts());

        serviceAdapter = new OrderDetailServiceAdapter(R.layout.recyclerview_order_detail_services, products, detail.getOrderInfo().getRepairStatus(), detail.getOrderInfo().getRefundStatus());
        serviceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvOrderdetailServices.setAdapter(serviceAdapter);
        serviceAdapter.setOnCItemClickListener(new OrderDetailServiceAdapter.OnServiceClickListener() {
            @Override
            public void onRefundClick(int position, String refundCode) {

                // The row's own refundCode argument is ignored; the order-level refund code is
                // opened instead. Repair clicks below do the same with the repair code.
                Bundle bundle = new Bundle();
                bundle.putString("code", detail.getOrderInfo().getRefundCode());
                openActivity(RefundDetailActivity.class, bundle);
            }

            @Override
            public void onRepairClick(int position, String repairCode) {

                Bundle bundle = new Bundle();
                bundle.putString("code", detail.getOrderInfo().getRepairCode());
                openActivity(ExchangeDetailActivity.class, bundle);
            }
        });
    }

    private void showOrderStatus(String orderStatus) {
        // The status string must be numeric, because parseInt throws on anything else. Values
        // outside 1 to 5 change only the payment block and leave the icon, text and bottom bars as
        // they were.
        int status = Integer.parseInt(orderStatus);
        // Status 1 shows the booking block; every other status shows the regular payment block.
        if (status == 1) {
            llyOrderDetailPayinfo.setVisibility(View.GONE);
            llyOrderDetailBookinfoPayinfo.setVisibility(View.VISIBLE);
        } else {
            llyOrderDetailPayinfo.setVisibility(View.VISIBLE);
            llyOrderDetailBookinfoPayinfo.setVisibility(View.GONE);
        }
        switch (status) {
            case 1:
                ivOrderDetailStatusLogo.setImageResource(R.mipmap.ico_wait);
                tvOrderDetailStatus.setText("等待买家付款");
                llyOrderDetailBottomWait4pay.setVisibility(View.VISIBLE);
                tvbtnOrderDetailBottomRemark.setVisibility(View.GONE);
                llyOrderDetailBottomWait4send.setVisibility(View.GONE);
                // The change-price button and its divider are hidden once the price has been
                // updated (flag 1), matching the toast guard in onViewClicked.
                if (orderDetail.getOrderInfo().getIsUpdatedPrice() == 1) {
                    tvbtnOrderDetailBottomChangePrice.setVisibility(View.GONE);
                    viewVLine2.setVisibility(View.GONE);
                } else {
                    tvbtnOrderDetailBottomChangePrice.setVisibility(View.VISIBLE);
                    viewVLine2.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                ivOrderDetailStatusLogo.setImageResource(R.mipmap.ico_com);
                tvOrderDetailStatus.setText("买家已付款，等待服务商服务");
                llyOrderDetailBottomWait4pay.setVisibility(View.GONE);
                tvbtnOrderDetailBottomRemark.setVisibility(View.GONE);
                llyOrderDetailBottomWait4send.setVisibility(View.VISIBLE);
                // Finish-service is offered only with no refund (null or empty) or with refund
                // status "4". Any other refund status hides it and its divider.
                if (orderDetail.getOrderInfo().getRefundStatus() == null || orderDetail.getOrderInfo().getRefundStatus().equals("") || orderDetail.getOrderInfo().getRefundStatus().equals("4")) {
                    tvbtnOrderDetailBottomFinishService.setVisibility(View.VISIBLE);
                    viewVLine.setVisibility(View.VISIBLE);
                } else {
                    tvbtnOrderDetailBottomFinishService.setVisibility(View.GONE);
                    viewVLine.setVisibility(View.GONE);
                }


                break;
            case 3:
                ivOrderDetailStatusLogo.setImageResource(R.mipmap.ico_order_delivery);
                tvOrderDetailStatus.setText("服务商已服务，等待买家确认服务");
                llyOrderDetailBottomWait4pay.setVisibility(View.GONE);
                // Statuses 3, 4 and 5 share one layout: no bottom bars, only the standalone remark
                // button.
                tvbtnOrderDetailBottomRemark.setVisibility(View.VISIBLE);
                llyOrderDetailBottomWait4send.setVisibility(View.GONE);

                break;

            case 4:
                ivOrderDetailStatusLogo.setImageResource(R.mipmap.ico_order_finish);
                tvOrderDetailStatus.setText("交易完成");
                llyOrderDetailBottomWait4pay.setVisibility(View.GONE);
                tvbtnOrderDetailBottomRemark.setVisibility(View.VISIBLE);
                llyOrderDetailBottomWait4send.setVisibility(View.GONE);

                break;
            case 5:
                ivOrderDetailStatusLogo.setImageResource(R.mipmap.ico_close);
                tvOrderDetailStatus.setText("交易关闭");
                llyOrderDetailBottomWait4pay.setVisibility(View.GONE);
                tvbtnOrderDetailBottomRemark.setVisibility(View.VISIBLE);
                llyOrderDetailBottomWait4send.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailure(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a matching request code with RESULT_OK reloads; a cancelled child screen leaves the
        // shown data unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            showLoading();
            ((OrderDetailPresenter) presenter).loadOrderDetail(orderCode);
        }
    }

    @Override
    public void onLoaded(ExpressCompanyBean o) {
        showExpressInfo((ExpressCompanyBean) o);
    }

    public void showExpressInfo(ExpressCompanyBean companyBean) {
        // A null or empty logistics company means nothing has been shipped, so the express row is
        // hidden.
        if (orderDetail.getLogisticsInfo().getLogisticsCompany() == null || orderDetail.getLogisticsInfo().getLogisticsCompany().equals("")) {

            llyOrderDetailExpressinfo.setVisibility(View.GONE);

        } else {
            llyOrderDetailExpressinfo.setVisibility(View.VISIBLE);
            tvOrderDetailExpressNumber.setText("运单编号：" + orderDetail.getLogisticsInfo().getLogisticsNo());
            // The order's company code is compared with the value of each of the five carrier
            // entries in turn. The first match supplies the shown name, and no match leaves the
            // name text as it was.
            if (orderDetail.getLogisticsInfo().getLogisticsCompany().equals(companyBean.getMARKET_LOGISTICS_COMPANY().getEMS().getValue())) {
                tvOrderDetailExpressName.setText(companyBean.getMARKET_LOGISTICS_COMPANY().getEMS().getName());
            } else if (orderDetail.getLogisticsInfo().getLogisticsCompany().equals(companyBean.getMARKET_LOGISTICS_COMPANY().getSF().getValue())) {
                tvOrderDetailExpressName.setText(companyBean.getMARKET_LOGISTICS_COMPANY().getSF().getName());
            } else if (orderDetail.getLogisticsInfo().getLogisticsCompany().equals(companyBean.getMARKET_LOGISTICS_COMPANY().getSTO().getValue())) {
                tvOrderDetailExpressName.setText(companyBean.getMARKET_LOGISTICS_COMPANY().getSTO().getName());
            } else if (orderDetail.getLogisticsInfo().getLogisticsCompany().equals(companyBean.getMARKET_LOGISTICS_COMPANY().getYUNDA().getValue())) {
                tvOrderDetailExpressName.setText(companyBean.getMARKET_LOGISTICS_COMPANY().getYUNDA().getName());
            } else if (orderDetail.getLogisticsInfo().getLogisticsCompany().equals(companyBean.getMARKET_LOGISTICS_COMPANY().getYT().getValue())) {
                tvOrderDetailExpressName.setText(companyBean.getMARKET_LOGISTICS_COMPANY().getYT().getName());
            }
        }
        //快递或收货人任一显示时才会显示
        if (llyOrderDetailExpressinfo.getVisibility() == View.VISIBLE || llyOrderDetailRecipientsInfo.getVisibility() == View.VISIBLE) {
            llyOrderDetailExpressinfoAndRecipientsInfo.setVisibility(View.VISIBLE);
        } else {
            llyOrderDetailExpressinfoAndRecipientsInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows errors from this callback as a toast, unlike onFailure, which goes through
     * showErrorMessage.
     */
    @Override
    public void onFail(String msg) {
        showToast(msg);
    }
}
