/*
 * Drives the seller's workbench screen from one WorkBenchBean: avatar and supplier name, safety
 * level, today's volume, order counts and newest order, verification status and a rotating list of
 * bookings. initView builds a placeholder order grid, wires the scroll fade and pull-to-refresh,
 * and casts the host activity to TabSwitchListener. onResume, onHiddenChanged and the refresh
 * gesture each ask WorkBenchPresenter to loadWorkBench. onSuccess stores the bean, then rebuilds
 * the grid, the verification card and the booking flipper from it. Click handlers later read the
 * stored workBenchBean, so most of them assume a bean has already been loaded.
 */
package com.brimebex.seller.ui.main.workbench;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.f;
import com.brimebex.seller.R;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ViewMsgCountBean;
import com.brimebex.seller.model.WorkBenchBean;
import com.brimebex.seller.model.WorkbenchBookingBean;
import com.brimebex.seller.ui.account.SettingActivity;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthResultActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthResultActivity;
import com.brimebex.seller.ui.adapter.WorkbenchMyOrderAdapter;
import com.brimebex.seller.ui.main.message.im.manager.IMManager;
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.ui.myorder.order.OrderListActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;
import com.brimebex.seller.ui.myservice.manage.onsale.OnSaleActivity;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.ui.videochat.booking.list.BookingListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台页面
 *
 */
public class WorkBenchFragment extends BaseFragment implements WorkBenchView {


    @BindView(R.id.tb_workbench_toolbar_collapsed)
    Toolbar tbWorkbenchToolbarCollapsed;
    @BindView(R.id.civ_workbench_userlogo2)
    ImageView civWorkbenchUserlogo2;
    @BindView(R.id.tv_workbench_username2)
    TextView tvWorkbenchUsername2;
    @BindView(R.id.lly_workbench_toolbar_expanded)
    LinearLayout llyWorkbenchToolbarExpanded;
    @BindView(R.id.civ_workbench_userlogo)
    ImageView civWorkbenchUserlogo;
    @BindView(R.id.tv_workbench_username)
    TextView tvWorkbenchUsername;
    @BindView(R.id.tv_workbench_safetyparam)
    TextView tvWorkbenchSafetyparam;
    @BindView(R.id.iv_workbench_income_visible)
    ImageView ivWorkbenchIncomeVisible;
    @BindView(R.id.tv_workbench_income)
    TextView tvWorkbenchIncome;
    @BindView(R.id.tv_workbench_gmv)
    TextView tvWorkbenchGmv;
    @BindView(R.id.btn_workbench_more_income)
    Button btnWorkbenchMoreIncome;
    @BindView(R.id.tv_workbench_growthcompared)
    TextView tvWorkbenchGrowthcompared;
    @BindView(R.id.tv_workbench_growthquarter)
    TextView tvWorkbenchGrowthquarter;
    @BindView(R.id.lly_workbench_item_order)
    LinearLayout llyWorkbenchItemOrder;
    @BindView(R.id.tv_workbench_item_order_count)
    TextView tvWorkbenchItemOrderCount;
    @BindView(R.id.gv_workbench_myorder)
    GridView gvWorkbenchMyorder;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_workbench_last_order_status)
    TextView tvWorkbenchLastOrderStatus;
    @BindView(R.id.tv_workbench_last_order_date)
    TextView tvWorkbenchLastOrderDate;
    @BindView(R.id.tv_workbench_last_order_describe)
    TextView tvWorkbenchLastOrderDescribe;
    @BindView(R.id.lly_workbench_last_order)
    LinearLayout llyWorkbenchLastOrder;
    @BindView(R.id.lly_workbench_check_order)
    LinearLayout llyWorkbenchCheckOrder;
    @BindView(R.id.lly_workbench_item_service)
    LinearLayout llyWorkbenchItemService;
    @BindView(R.id.lly_workbench_item_asset)
    LinearLayout llyWorkbenchItemAsset;
    @BindView(R.id.lly_workbench_content)
    LinearLayout llyWorkbenchContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_work_bench_auth)
    ImageView ivWorkBenchAuth;
    @BindView(R.id.tv_workbench_auth_msg)
    TextView tvWorkbenchAuthMsg;
    @BindView(R.id.tv_workbench_auth_again)
    TextView tvWorkbenchAuthAgain;
    @BindView(R.id.cv_workbench_auth_failure)
    CardView cvWorkbenchAuthFailure;
    @BindView(R.id.vfl_workbench_booking)
    ViewFlipper vflWorkbenchBooking;
    @BindView(R.id.cv_workbench_booking_center)
    CardView cvWorkbenchBookingCenter;
    @BindView(R.id.cv_workbench_cur_booking)
    CardView cvWorkbenchCurBooking;

    /**
     * Clamped scroll distance, from 0 up to the height difference between the expanded header and
     * the collapsed toolbar; it sets the collapsed toolbar's alpha.
     */
    private int scrollOffset = 0;
    /**
     * Backing list of the order grid's adapter, one item per orderIcons entry; initOrderGrid
     * replaces it on each call.
     */
    private List<ViewMsgCountBean> orderItems;
    private WorkbenchMyOrderAdapter orderAdapter;
    /**
     * Stays null until the first onSuccess; initOrderGrid uses null to show zero counts.
     */
    private WorkBenchBean workBenchBean = null;
    /**
     * The host activity, set in initView; it switches the bottom tab when the asset entry is
     * clicked.
     */
    private TabSwitchListener listener;

    /**
     * orderIcons and orderTitles are parallel arrays: index i gives grid position i its icon and
     * title, and their length sets how many cells the grid has.
     */
    private int[] orderIcons = {R.mipmap.ico_nopay, R.mipmap.ico_nogive, R.mipmap.ico_eva, R.mipmap.ico_pro};
    private int[] orderTitles = {R.string.order_status_1, R.string.order_status_2, R.string.order_status_4,
            R.string.order_status_aftersales};

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Split out of createPresenter so a subclass can supply its own presenter; the rest of this
     * class casts presenter to WorkBenchPresenter, so the return type keeps that cast valid.
     */
    protected WorkBenchPresenter newPresenter() {
        return new WorkBenchPresenter(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        initOrderGrid();
        initListeners();
        setIncomeVisible(true);
        // The hosting activity must implement TabSwitchListener, or this cast throws
        // ClassCastException.
        listener = (TabSwitchListener) getActivity();
    }

    private void initListeners() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int previousScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade range is the expanded header's height minus the collapsed toolbar's
                // height. With heights of 300 and 100 the range is 200, and scrolling to 50 gives
                // the collapsed toolbar alpha 0.25 and the expanded header 0.75.
                int scrollViewMax = llyWorkbenchToolbarExpanded.getHeight() - tbWorkbenchToolbarCollapsed.getHeight();
                // Alphas change only while the previous position is below the range.
                // previousScrollY starts at 0, so a range of 0 or less never enters this branch,
                // and the division below never has a zero divisor.
                if (previousScrollY < scrollViewMax) {
                    scrollY = Math.min(scrollViewMax, scrollY);
                    scrollOffset = scrollY > scrollViewMax ? scrollViewMax : scrollY;
                    tbWorkbenchToolbarCollapsed.setAlpha(scrollOffset * 1.0f / scrollViewMax);
                    llyWorkbenchToolbarExpanded.setAlpha(1 - tbWorkbenchToolbarCollapsed.getAlpha());
                }
                // Inside the branch scrollY was clamped, so the value stored here is at most the
                // range; outside the branch the raw scroll position is stored.
                previousScrollY = scrollY;
            }
        });
        // Pull-to-refresh triggers the same loadWorkBench request that onResume uses.
        refreshLayout.a(new f() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                ((WorkBenchPresenter) presenter).loadWorkBench();
            }
        });
    }

    /**
     * 交易订单
     */
    private void initOrderGrid() {
        // A new list and adapter are made on every call, so counts from an earlier load never
        // carry over into the grid.
        orderItems = new ArrayList<>();
        orderAdapter = new WorkbenchMyOrderAdapter(getActivity(), orderItems);
        gvWorkbenchMyorder.setAdapter(orderAdapter);
        // With no data loaded yet, the grid shows every entry with a count of 0. initView takes
        // this path, and onSuccess later rebuilds the list with real counts.
        if (workBenchBean == null) {
            for (int i = 0; i < orderIcons.length; i++) {
                ViewMsgCountBean item = new ViewMsgCountBean();
                item.setMsgcount(0);
                item.setName(getString(orderTitles[i]));
                item.setPic(orderIcons[i]);
                orderItems.add(item);
            }
        } else {
            // The newest-order row is shown only when order info has a newest order. Its
            // description is the title of that order's first product.
            if (workBenchBean.getOrderInfo() != null && workBenchBean.getOrderInfo().getNewestOrder() != null) {
                llyWorkbenchLastOrder.setVisibility(View.VISIBLE);
                tvWorkbenchLastOrderStatus.setText(workBenchBean.getOrderInfo().getNewestOrder().getDisplayStatus());
                tvWorkbenchLastOrderDate.setText(workBenchBean.getOrderInfo().getNewestOrder().getOrderDate());
                tvWorkbenchLastOrderDescribe.setText(workBenchBean.getOrderInfo().getNewestOrder().getProducts().get(0).getTitle());
            } else {
                llyWorkbenchLastOrder.setVisibility(View.GONE);
            }
            // Each cell takes its count from a fixed field by position: 0 unpaid, 1 undelivered, 2
            // finished, 3 after-sales.
            for (int i = 0; i < orderIcons.length; i++) {
                ViewMsgCountBean item = new ViewMsgCountBean();
                item.setName(getString(orderTitles[i]));
                item.setPic(orderIcons[i]);
                // With no order info, -1 falls to the default and the count stays 0.
                switch (workBenchBean.getOrderInfo() == null ? -1 : i) {
                    case 0://待付款
                        item.setMsgcount(workBenchBean.getOrderInfo().getUnPayCount());
                        break;
                    case 1://待发货
                        item.setMsgcount(workBenchBean.getOrderInfo().getUnDeliveryCount());
                        break;
                    case 2://待服务评价
                        item.setMsgcount(workBenchBean.getOrderInfo().getFinishedCount());
                        break;
                    case 3://维权纠纷
                        item.setMsgcount(workBenchBean.getOrderInfo().getAfterSaleCount());
                        break;
                    default:
                        break;
                }
                orderItems.add(item);
            }
        }
        // Tells the grid that the list was filled after the adapter was attached.
        orderAdapter.notifyDataSetChanged();
        gvWorkbenchMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Grid positions map to destinations: 0 and 1 open order list pages 0 and 1, 2
                // opens page 3, and 3 opens after-sales at page 0.
                switch (position) {
                    case 0: // 待支付
                        bundle.putInt("intent_page", 0);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 1: // 待发货
                        bundle.putInt("intent_page", 1);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 2: // 待服务评价
                        bundle.putInt("intent_page", 3);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 3: // 维权纠纷
                        bundle.putInt("intent_page", 0);
                        openActivity(AftersalesActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_workbench_income_visible,R.id.civ_workbench_userlogo, R.id.civ_workbench_userlogo2,
            R.id.iv_workbench_msg_tips, R.id.iv_workbench_msg_tips2, R.id.lly_workbench_last_order, R.id.lly_workbench_check_order,
            R.id.lly_workbench_item_order, R.id.lly_workbench_item_service, R.id.lly_workbench_item_asset,
            R.id.cv_workbench_auth_failure, R.id.tv_workbench_auth_again,R.id.cv_workbench_booking_center,
            R.id.btn_workbench_more_income})
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation. Entries that read workBenchBean need a
        // completed onSuccess first.
        switch (view.getId()) {
            case R.id.civ_workbench_userlogo://设置
                openActivity(SettingActivity.class);
                break;
            case R.id.civ_workbench_userlogo2://设置
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_workbench_msg_tips://消息
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_workbench_msg_tips2://消息
                openActivity(SettingActivity.class);
                break;
            case R.id.cv_workbench_booking_center:
                openActivity(BookingListActivity.class);
                break;
            case R.id.lly_workbench_last_order:
                Bundle bundle = new Bundle();
                // This row is visible only after onSuccess found a newest order, so
                // workBenchBean and that order exist when it is clicked.
                bundle.putString("orderCode",workBenchBean.getOrderInfo().getNewestOrder().getOrderCode());
                openActivity(OrderDetailActivity.class,bundle);
                break;
            case R.id.lly_workbench_check_order://查看最近订单
                openActivity(OrderListActivity.class);
                break;
            case R.id.lly_workbench_item_order://交易订单
                openActivity(OrderListActivity.class);
                break;
            case R.id.lly_workbench_item_service:
                openActivity(OnSaleActivity.class);
                break;
            case R.id.lly_workbench_item_asset: // 我的资产
                // Index 2 is passed to the host's selectTab; this screen opens no activity for
                // assets.
                listener.selectTab(2);
                break;
            case R.id.cv_workbench_auth_failure: // 点击审核失败提示
                // Supplier type "1" opens the lawyer result screen and "2" the company one; any
                // other type makes this click do nothing.
                if (workBenchBean.getSupplierInfo().getType().equals("1")) {
                    openActivity(LawyerAuthResultActivity.class);
                } else if (workBenchBean.getSupplierInfo().getType().equals("2")) {
                    openActivity(CompanyAuthResultActivity.class);
                }
                break;
            case R.id.tv_workbench_auth_again:  // 重新审核
                // Routes the same way as the failure card, so both controls lead to the same
                // result screens.
                if (workBenchBean.getSupplierInfo().getType().equals("1")) {
                    openActivity(LawyerAuthResultActivity.class);
                } else if (workBenchBean.getSupplierInfo().getType().equals("2")) {
                    openActivity(CompanyAuthResultActivity.class);
                }
                break;
            case R.id.iv_workbench_income_visible:
                // The activated state of the eye icon holds the visibility flag, so each click
                // flips it.
                setIncomeVisible(!ivWorkbenchIncomeVisible.isActivated());
                break;
        }
    }

    /**
     * Visibility is shown through the income TextView's input type: a visible-password variation
     * shows the text, and the password variation masks it. initView calls this with true, so
     * income starts visible.
     */
    private void setIncomeVisible(boolean isVisible) {
        ivWorkbenchIncomeVisible.setActivated(isVisible);
        if (ivWorkbenchIncomeVisible.isActivated()) {
            tvWorkbenchIncome.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            tvWorkbenchIncome.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers onResume running before a presenter exists; the workbench reloads
        // each time the fragment resumes.
        if (presenter != null) ((WorkBenchPresenter) presenter).loadWorkBench();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide get no onResume, so becoming visible again triggers
        // a reload here instead.
        if (!hidden) ((WorkBenchPresenter) presenter).loadWorkBench();
    }

    /**
     * 更新界面
     *
     * @param bean
     */
    public void onSuccess(WorkBenchBean bean) {
        // Stored first, because initOrderGrid, updateAuthStatus and initBookingView all read the
        // field rather than the parameter. Without a portrait, both avatar views fall back to the
        // default person image.
        workBenchBean = bean;
        //更新头像信息
        if (bean.getAccountInfo().getMemberPortrait() != null) {
            ImageLoader.loadPersonPhoto(getActivity(), bean.getAccountInfo().getMemberPortrait().getFilePath(), civWorkbenchUserlogo2);
            ImageLoader.loadPersonPhoto(getActivity(), bean.getAccountInfo().getMemberPortrait().getFilePath(), civWorkbenchUserlogo);
        } else {
            civWorkbenchUserlogo.setImageResource(R.mipmap.img_personphoto_m);
            civWorkbenchUserlogo2.setImageResource(R.mipmap.img_personphoto_m);
        }
        // Both the expanded and collapsed headers show the name. It is also copied into the IM
        // session's user info, so chat uses the supplier's current name.
        if (bean.getSupplierInfo().getSupplierName() != null) {
            tvWorkbenchUsername.setText(bean.getSupplierInfo().getSupplierName());
            tvWorkbenchUsername2.setText(bean.getSupplierInfo().getSupplierName());
            //更新IM的用户名称
            IMManager.getInstance().getSession().getUserInfo().setNickname(bean.getSupplierInfo().getSupplierName());
        } else {
            tvWorkbenchUsername.setText("暂无商户名称");
            tvWorkbenchUsername2.setText("暂无商户名称");
        }
        // The IM avatar is updated only when a supplier portrait exists; otherwise the session
        // keeps its previous avatar.
        if (bean.getSupplierInfo().getSupplierPortrait() != null) {
            IMManager.getInstance().getSession().getUserInfo().setAvatar(bean.getSupplierInfo().getSupplierPortrait().getFilePath());
        }
        //安全参数
        for (int i = 0; i < bean.getDictAccountLevelStrength().size(); i++) {
            // Finds the dictionary entry whose value equals the level as text: level 2 matches
            // value "2". When several entries match, the last one wins; when none match, the
            // earlier text stays.
            if (bean.getDictAccountLevelStrength().get(i).getValue().equals(String.valueOf(bean.getAccountInfo().getLevelStrength()))) {
                tvWorkbenchSafetyparam.setText(bean.getDictAccountLevelStrength().get(i).getName());
            }
        }
        //交易额
        tvWorkbenchGmv.setText(StringUtils.formatAmount(bean.getAssetInfo().getTodayVolume()));
        // Rebuilds the grid now that workBenchBean is set, so the real counts replace the zero
        // placeholders.
        initOrderGrid();
        updateAuthStatus();
        initBookingView();
        refreshLayout.g();
    }


    private void initBookingView() {
        // A null or empty booking list hides both booking cards and stops the flipper.
        if (workBenchBean.getVillageInfos() != null && workBenchBean.getVillageInfos().size() > 0) {
            // Clears the views from the previous load, so repeated refreshes do not stack
            // duplicate bookings.
            vflWorkbenchBooking.removeAllViews();
            for (final WorkbenchBookingBean booking : workBenchBean.getVillageInfos()) {
                View bookingView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_workbench_booking, null);
                TextView tv_workbench_booking_name = (TextView) bookingView.findViewById(R.id.tv_workbench_booking_name);
                TextView tv_workbench_booking_id = (TextView) bookingView.findViewById(R.id.tv_workbench_booking_id);
                TextView tv_workbench_booking_des = (TextView) bookingView.findViewById(R.id.tv_workbench_booking_des);
                tv_workbench_booking_id.setText(booking.getCode());
                tv_workbench_booking_name.setText("预约人：" + booking.getName());
                tv_workbench_booking_des.setText("案件描述：" + booking.getDescription());
                bookingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", booking.getCode());
                        openActivity(BookingDetailActivity.class, bundle);
                    }
                });
                // Each booking gets its own inflated row; its click listener captures that booking
                // and opens the detail screen with its code.
                vflWorkbenchBooking.addView(bookingView);
            }
            // With one booking the flipper stays still; with more it cycles through them
            // automatically.
            if (workBenchBean.getVillageInfos().size() == 1) {
                vflWorkbenchBooking.stopFlipping();
            } else {
                vflWorkbenchBooking.startFlipping();
            }
            vflWorkbenchBooking.setVisibility(View.VISIBLE);
            cvWorkbenchCurBooking.setVisibility(View.VISIBLE);
        } else {
            cvWorkbenchCurBooking.setVisibility(View.GONE);
            vflWorkbenchBooking.stopFlipping();
            vflWorkbenchBooking.setVisibility(View.GONE);
        }
        // The booking-center entry is shown only when joinVillageLaw equals 1; any other value
        // hides it.
        if (workBenchBean.getSupplierInfo().getJoinVillageLaw() == 1) {
            cvWorkbenchBookingCenter.setVisibility(View.VISIBLE);
        } else {
            cvWorkbenchBookingCenter.setVisibility(View.GONE);
        }
    }

    /**
     * 更新商户认证状态
     */
    private void updateAuthStatus() {
        // Status "6" shows the card as under review with a view button, and "5" shows it as
        // rejected with a resubmit button. Any other status hides the card.
        if (workBenchBean.getSupplierInfo().getStatus().equals("6")) { //待审核
            cvWorkbenchAuthFailure.setVisibility(View.VISIBLE);
            tvWorkbenchAuthMsg.setText("您所提交的认证资料，正在审核中!");
            ivWorkBenchAuth.setImageResource(R.mipmap.ico_workbench_in_review);
            tvWorkbenchAuthAgain.setText("查看");
        } else if (workBenchBean.getSupplierInfo().getStatus().equals("5")) { //审核不通过
            cvWorkbenchAuthFailure.setVisibility(View.VISIBLE);
            tvWorkbenchAuthMsg.setText("您所提交的认证资料，审核不通过！");
            ivWorkBenchAuth.setImageResource(R.mipmap.ico_workbench_review_fail);
            tvWorkbenchAuthAgain.setText("重新审核");
        } else {
            cvWorkbenchAuthFailure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Makes the same refresh-layout call that ends onSuccess, then shows the message, so a
        // failed load still finishes the pull gesture.
        refreshLayout.g();
        showMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The flipper is stopped before teardown so it does not keep cycling; the null check
        // covers a view that was never bound.
        if (vflWorkbenchBooking!=null){
            vflWorkbenchBooking.stopFlipping();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    /**
     * 切换Tab标签
     */
    public interface TabSwitchListener {

        /**
         * The index is the position of the tab to show; this fragment passes 2 for assets.
         */
        public void selectTab(int index);
    }
}
