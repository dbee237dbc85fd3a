/*
 * Shows the seller's shop dashboard: avatars, name, account strength level, today's volume, order
 * counts, the newest order, verification status and ongoing bookings, with clicks that open
 * related screens. A ShopCenterPresenter loads a WorkBenchBean on start, on each resume and from
 * the refresh layout's listener. onSuccess stores the bean in workBench, then rebuilds the order
 * grid, the verification card and the booking flipper from that field, so those helpers and
 * several click handlers need a loaded bean. A scroll listener cross-fades the expanded and
 * collapsed headers. The income view's input type follows the activated state of its toggle icon.
 */
package com.brimebex.seller.ui.main.shopcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ViewMsgCountBean;
import com.brimebex.seller.model.WorkBenchBean;
import com.brimebex.seller.model.WorkbenchBookingBean;
import com.brimebex.seller.ui.account.SettingActivity;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthResultActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthResultActivity;
import com.brimebex.seller.ui.adapter.WorkbenchMyOrderAdapter;
import com.brimebex.seller.ui.main.message.im.manager.IMManager;
import com.brimebex.seller.ui.main.myasset.AssetActivity;
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.ui.myorder.order.OrderListActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;
import com.brimebex.seller.ui.myservice.manage.onsale.OnSaleActivity;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.ui.videochat.booking.list.BookingListActivity;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */

public class ShopCenterDetailActivity extends BaseActivity implements ShopCenterView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.vfl_workbench_booking)
    ViewFlipper vflWorkbenchBooking;
    @BindView(R.id.civ_workbench_userlogo)
    ImageView civWorkbenchUserlogo;
    @BindView(R.id.tv_workbench_username)
    TextView tvWorkbenchUsername;
    @BindView(R.id.tv_workbench_safetyparam)
    TextView tvWorkbenchSafetyparam;

    @BindView(R.id.cv_workbench_auth_failure)
    CardView cvWorkbenchAuthFailure;
    @BindView(R.id.tb_workbench_toolbar_collapsed)
    Toolbar tbWorkbenchToolbarCollapsed;
    @BindView(R.id.lly_workbench_toolbar_expanded)
    FrameLayout llyWorkbenchToolbarExpanded;
    @BindView(R.id.civ_workbench_userlogo2)
    ImageView civWorkbenchUserlogo2;
    @BindView(R.id.tv_workbench_username2)
    TextView tvWorkbenchUsername2;


    @BindView(R.id.tv_workbench_gmv)
    TextView tvWorkbenchGmv;
    @BindView(R.id.tv_workbench_income)
    TextView tvWorkbenchIncome;
    @BindView(R.id.tv_workbench_growthcompared)
    TextView tvWorkbenchGrowthcompared;
    @BindView(R.id.tv_workbench_growthquarter)
    TextView tvWorkbenchGrowthquarter;
    @BindView(R.id.btn_workbench_more_income)
    Button btnWorkbenchMoreIncome;
    @BindView(R.id.iv_workbench_income_visible)
    ImageView ivWorkbenchIncomeVisible;

    @BindView(R.id.cv_workbench_booking_center)
    CardView cvWorkbenchBookingCenter;
    @BindView(R.id.cv_workbench_cur_booking)
    CardView cvWorkbenchCurBooking;
    @BindView(R.id.gv_workbench_myorder)
    GridView gvWorkbenchMyorder;
    @BindView(R.id.tv_workbench_last_order_status)
    TextView tvWorkbenchLastOrderStatus;
    @BindView(R.id.tv_workbench_last_order_date)
    TextView tvWorkbenchLastOrderDate;
    @BindView(R.id.tv_workbench_last_order_describe)
    TextView tvWorkbenchLastOrderDescribe;
    @BindView(R.id.lly_workbench_check_order)
    LinearLayout llyWorkbenchCheckOrder;
    @BindView(R.id.lly_workbench_content)
    LinearLayout llyWorkbenchContent;
    @BindView(R.id.lly_workbench_last_order)
    LinearLayout llyWorkbenchLastOrder;
    @BindView(R.id.lly_workbench_item_order)
    LinearLayout llyWorkbenchItemOrder;
    @BindView(R.id.tv_workbench_item_order_count)
    TextView tvWorkbenchItemOrderCount;
    @BindView(R.id.lly_workbench_item_asset)
    LinearLayout llyWorkbenchItemAsset;
    @BindView(R.id.tv_workbench_auth_msg)
    TextView tvWorkbenchAuthMsg;
    @BindView(R.id.tv_workbench_auth_again)
    TextView tvWorkbenchAuthAgain;
    @BindView(R.id.lly_workbench_item_service)
    LinearLayout llyWorkbenchItemService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_work_bench_auth)
    ImageView ivWorkBenchAuth;


    /**
     * Header fade progress in pixels, kept between 0 and the header height difference by the
     * scroll listener, which is the only code that writes it.
     */
    private int scrollOffset = 0;
    private WorkbenchMyOrderAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter. initOrderList replaces both on every call, so items
     * never pile up across reloads.
     */
    private List<ViewMsgCountBean> orderItems;
    /**
     * Last bean passed to onSuccess. It stays null until the first successful load, and
     * initOrderList uses that null to choose zero-count placeholders.
     */
    private WorkBenchBean workBench = null;
    /**
     * Entry i of this array and of orderStatusNames becomes grid cell i, so both arrays must keep
     * the same length and order as the count switch and the click switch in initOrderList.
     */
    private int[] orderIcons = new int[]{R.mipmap.ico_nopay, R.mipmap.ico_nogive, R.mipmap.ico_eva,
            R.mipmap.ico_pro};
    private int[] orderStatusNames = new int[]{R.string.order_status_1, R.string.order_status_2, R.string
            .order_status_4, R.string.order_status_aftersales};
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Returns the ShopCenterPresenter that every cast of presenter in this class depends on.
     */
    @Override
    protected BaseApiRequest newPresenter() {
        return createPresenter();
    }

    protected ShopCenterPresenter createPresenter() {
        return new ShopCenterPresenter(this);
    }

    @Override
    protected void initData() {
        // Builds the grid with placeholder counts while workBench is still null, wires the
        // listeners, starts with income shown, then requests the workbench. A successful response
        // rebuilds the grid through onSuccess.
        initOrderList();
        initListeners();
        setIncomeVisible(true);
        setStatusBar(this, false);
        ((ShopCenterPresenter) presenter).loadWorkBench();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground; the null check skips the call
        // while no presenter is set.
        if (presenter != null) {
            ((ShopCenterPresenter) presenter).loadWorkBench();
        }
    }

    /**
     * Rebuilds the four-cell order grid from workBench. Before the first load every cell shows a
     * count of 0; afterwards each cell takes its count from the order info, and the newest-order
     * row is shown or hidden. Example: with unDeliveryCount 3, cell 1 gets ico_nogive, the
     * order_status_2 label and count 3.
     */
    private void initOrderList() {
        orderItems = new ArrayList<>();
        orderAdapter = new WorkbenchMyOrderAdapter(this, orderItems);
        gvWorkbenchMyorder.setAdapter(orderAdapter);
        if (workBench == null) {
            for (int i = 0; i < orderIcons.length; i++) {
                ViewMsgCountBean item = new ViewMsgCountBean();
                item.setMsgcount(0);
                item.setName(getString(orderStatusNames[i]));
                item.setPic(orderIcons[i]);
                orderItems.add(item);
            }

        } else {
            // The newest-order row is shown only when the order info has a newest order. Its
            // description comes from get(0), so that order must carry at least one product.
            if (workBench.getOrderInfo() != null && workBench.getOrderInfo().getNewestOrder() != null) {
                llyWorkbenchLastOrder.setVisibility(View.VISIBLE);
                tvWorkbenchLastOrderStatus.setText(workBench.getOrderInfo().getNewestOrder()
                        .getDisplayStatus());
                tvWorkbenchLastOrderDate.setText(workBench.getOrderInfo().getNewestOrder().getOrderDate());
                tvWorkbenchLastOrderDescribe.setText(workBench.getOrderInfo().getNewestOrder().getProducts().get
                        (0).getTitle());
            } else {
                llyWorkbenchLastOrder.setVisibility(View.GONE);
            }
            for (int i = 0; i < orderIcons.length; i++) {
                ViewMsgCountBean item = new ViewMsgCountBean();
                item.setName(getString(orderStatusNames[i]));
                item.setPic(orderIcons[i]);
                // With no order info, -1 falls to the default and the count stays 0.
                switch (workBench.getOrderInfo() == null ? -1 : i) {
                    case 0:
                        item.setMsgcount(workBench.getOrderInfo().getUnPayCount());
                        break;
                    case 1:
                        item.setMsgcount(workBench.getOrderInfo().getUnDeliveryCount());
                        break;
                    case 2:
                        item.setMsgcount(workBench.getOrderInfo().getFinishedCount());
                        break;
                    case 3:
                        item.setMsgcount(workBench.getOrderInfo().getAfterSaleCount());
                        break;
                    default:
                        break;
                }
                orderItems.add(item);
            }
        }
        // Items were added after the adapter was created, so the adapter is told to redraw.
        orderAdapter.notifyDataSetChanged();

        // The listener is set again on each rebuild. Grid position picks the target: 0 and 1 open
        // the order list on pages 0 and 1, 2 opens page 3, and 3 opens the after-sales list on
        // page 0.
        gvWorkbenchMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:// 待付款
                        bundle.putInt("intent_page", 0);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 1:// 待发货
                        bundle.putInt("intent_page", 1);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 2:// 待评价
                        bundle.putInt("intent_page", 3);
                        openActivity(OrderListActivity.class, bundle);
                        break;
                    case 3:// 售后/退款
                        bundle.putInt("intent_page", 0);
                        openActivity(AftersalesActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initListeners() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // dis is the height the expanded header gives up to the collapsed toolbar, read on
                // every event. Example: an expanded height of 300 and a collapsed height of 100
                // give dis 200. Scrolling to 50 sets the collapsed alpha to 0.25 and the expanded
                // alpha to 0.75; scrolling to 500 is clamped to 200, giving 1 and 0.
                int dis = llyWorkbenchToolbarExpanded.getHeight() - tbWorkbenchToolbarCollapsed.getHeight();
                // Updates run only while the previous position was below dis. When dis is 0 or
                // less, this test fails for any non-negative lastScrollY, so the division below
                // never gets a zero divisor.
                if (lastScrollY < dis) {
                    scrollY = Math.min(dis, scrollY);
                    scrollOffset = (dis < scrollY) ? dis : scrollY;
                    tbWorkbenchToolbarCollapsed.setAlpha(1f * scrollOffset / dis);
                    llyWorkbenchToolbarExpanded.setAlpha(1 - tbWorkbenchToolbarCollapsed.getAlpha());
                }
                // Holds the clamped value inside the fade range and the raw value outside it. Once
                // the header is fully collapsed, a scroll back up first only resets lastScrollY,
                // and the fade resumes on the following event.
                lastScrollY = scrollY;
            }
        });

        // Registers a listener on refreshLayout whose a_ method reloads the workbench through the
        // same loadWorkBench call that initData and onResume use.
        refreshLayout.a(new f() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                //加载数据
                ((ShopCenterPresenter) presenter).loadWorkBench();
            }
        });
    }

    // 设置收入的显示或隐藏
    private void setIncomeVisible(boolean visible) {
        // The toggle icon's activated flag is the only stored visibility state. It is set first
        // and then read back to choose between the two input types, and the click handler toggles
        // it by negating isActivated.
        ivWorkbenchIncomeVisible.setActivated(visible);
        if (ivWorkbenchIncomeVisible.isActivated()) {
            tvWorkbenchIncome.setInputType(0x90);
        } else {
            tvWorkbenchIncome.setInputType(0x81);
        }
    }

    /**
     * Assigns workBench before anything else because initOrderList, showAuthStatus,
     * showVillageBookings and later clicks read the field, not the parameter. accountInfo,
     * supplierInfo, assetInfo and the level dictionary are dereferenced without checks, so the
     * bean must carry all of them.
     */
    public void onSuccess(WorkBenchBean workbench) {
        workBench = workbench;
        // Both header avatars get the same portrait, or both fall back to the default image.
        if (workbench.getAccountInfo().getMemberPortrait() != null) {
            ImageLoader.loadPersonPhoto(this, workbench.getAccountInfo().getMemberPortrait().getFilePath(),
                    civWorkbenchUserlogo2);
            ImageLoader.loadPersonPhoto(this, workbench.getAccountInfo().getMemberPortrait().getFilePath(),
                    civWorkbenchUserlogo);
        } else {
            civWorkbenchUserlogo.setImageResource(R.mipmap.img_personphoto_m);
            civWorkbenchUserlogo2.setImageResource(R.mipmap.img_personphoto_m);
        }

        // A present supplier name also becomes the current IM user's nickname. A missing name
        // shows a placeholder and leaves the IM nickname as it was.
        if (workbench.getSupplierInfo().getSupplierName() != null) {
            tvWorkbenchUsername.setText(workbench.getSupplierInfo().getSupplierName());
            tvWorkbenchUsername2.setText(workbench.getSupplierInfo().getSupplierName());
            IMManager.getInstance().getIMKit().getCurrentUser().setNickname(workbench.getSupplierInfo()
                    .getSupplierName());
        } else {
            tvWorkbenchUsername.setText("暂无商户名称");
            tvWorkbenchUsername2.setText("暂无商户名称");
        }

        // The IM avatar is set only when a supplier portrait exists; otherwise it is left
        // unchanged.
        if (workbench.getSupplierInfo().getSupplierPortrait() != null) {
            IMManager.getInstance().getIMKit().getCurrentUser().setAvatar(workbench.getSupplierInfo()
                    .getSupplierPortrait().getFilePath());
        }

        // Finds the dictionary entry whose value string equals the account's level strength and
        // shows that entry's name; for example, level 2 matches value "2". If several entries
        // match, the last one wins; if none match, the label keeps its previous text.
        for (int i = 0; i < workbench.getDictAccountLevelStrength().size(); i++) {
            if (workbench.getDictAccountLevelStrength().get(i).getValue().equals(String.valueOf(workbench
                    .getAccountInfo().getLevelStrength()))) {
                tvWorkbenchSafetyparam.setText(workbench.getDictAccountLevelStrength().get(i).getName());
            }
        }

        tvWorkbenchGmv.setText(StringUtils.formatAmount(workbench.getAssetInfo().getTodayVolume()));

        //加载订单
        initOrderList();

        //资质信息
        showAuthStatus();
        //显示案件信息
        showVillageBookings();
        //设置完成数据更新
        refreshLayout.g();
    }

    @OnClick({2131296337, 2131296428, R.id.civ_workbench_userlogo, R.id.civ_workbench_userlogo2,
            R.id.iv_workbench_msg_tips, R.id.iv_workbench_msg_tips2, R.id.iv_workbench_income_visible,
            R.id.lly_workbench_item_order, R.id.lly_workbench_item_asset,
            R.id.lly_workbench_item_service, R.id.tv_workbench_auth_again, R.id.cv_workbench_auth_failure, R.id
                    .lly_workbench_last_order, R.id.lly_workbench_check_order, R.id.cv_workbench_booking_center})
    public void onViewClicked(View view) {
        // Every listed view routes here and is dispatched on its id; an id without a case falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.civ_workbench_userlogo:
                openActivity(SettingActivity.class);
                break;
            case R.id.civ_workbench_userlogo2:
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_workbench_msg_tips:
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_workbench_msg_tips2:
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_workbench_income_visible:
                // Flips the stored activated state, which setIncomeVisible then applies to the
                // income view.
                setIncomeVisible(!ivWorkbenchIncomeVisible.isActivated());
                break;
            case R.id.lly_workbench_item_order:
                openActivity(OrderListActivity.class);
                break;
            case R.id.lly_workbench_item_asset:
                openActivity(AssetActivity.class);
                break;
            case R.id.lly_workbench_item_service:
                openActivity(OnSaleActivity.class);
                break;
            case R.id.tv_workbench_auth_again:
                // Supplier type "1" opens the lawyer result screen and "2" the company one; any
                // other type does nothing. This reads workBench, so it relies on a bean having
                // been loaded.
                if (workBench.getSupplierInfo().getType().equals("1")) {
                    openActivity(LawyerAuthResultActivity.class);
                } else if (workBench.getSupplierInfo().getType().equals("2")) {
                    openActivity(CompanyAuthResultActivity.class);
                }
                break;
            case R.id.cv_workbench_auth_failure:
                // Same dispatch as the retry text, so a tap anywhere on the card behaves like a
                // tap on its button.
                if (workBench.getSupplierInfo().getType().equals("1")) {
                    openActivity(LawyerAuthResultActivity.class);
                } else if (workBench.getSupplierInfo().getType().equals("2")) {
                    openActivity(CompanyAuthResultActivity.class);
                }
                break;
            case R.id.lly_workbench_last_order:
                Bundle bundle = new Bundle();
                // initOrderList makes this row visible only when it finds a newest order, so the
                // code is read from that same order.
                bundle.putString("orderCode", workBench.getOrderInfo().getNewestOrder().getOrderCode());
                openActivity(OrderDetailActivity.class, bundle);
                break;
            case R.id.lly_workbench_check_order:
                openActivity(OrderListActivity.class);
                break;
            case R.id.cv_workbench_booking_center:
                openActivity(BookingListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the flipper with one inflated card per booking and shows the current-booking card, or
     * hides both when the list is null or empty. Separately, the public booking center entry is
     * shown only when joinVillageLaw is 1.
     */
    private void showVillageBookings() {
        if (workBench.getVillageInfos() != null && workBench.getVillageInfos().size() > 0) {

            // Clears the cards from the previous load so that each reload does not append
            // duplicates.
            vflWorkbenchBooking.removeAllViews();
            for (final WorkbenchBookingBean booking : workBench.getVillageInfos()) {
                View view = LayoutInflater.from(this).inflate(R.layout.fragment_workbench_booking, null);
                // The view held in code receives the booker's name and the view held in name
                // receives the booking code, matching their layout ids rather than their variable
                // names.
                TextView code = (TextView) view.findViewById(R.id.tv_workbench_booking_name);
                TextView name = (TextView) view.findViewById(R.id.tv_workbench_booking_id);
                TextView des = (TextView) view.findViewById(R.id.tv_workbench_booking_des);
                name.setText(booking.getCode());
                code.setText("预约人：" + booking.getName());
                des.setText("案件描述：" + booking.getDescription());
                // booking is final, so each card's listener opens the detail screen with that
                // card's own code.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", booking.getCode());
                        openActivity(BookingDetailActivity.class, bundle);
                    }
                });
                vflWorkbenchBooking.addView(view);
            }
            // A single card stays still; two or more rotate.
            if (workBench.getVillageInfos().size()==1) {
                vflWorkbenchBooking.stopFlipping();
            } else {
                vflWorkbenchBooking.startFlipping();
            }
            vflWorkbenchBooking.setVisibility(View.VISIBLE);
            cvWorkbenchCurBooking.setVisibility(View.VISIBLE);
        } else {
            // 没有进行中的案件信息
            cvWorkbenchCurBooking.setVisibility(View.GONE);
            vflWorkbenchBooking.stopFlipping();
            vflWorkbenchBooking.setVisibility(View.GONE);
        }

        if (workBench.getSupplierInfo().getJoinVillageLaw() == 1) {
            // 显示公共预约入口
            cvWorkbenchBookingCenter.setVisibility(View.VISIBLE);
        } else {
            cvWorkbenchBookingCenter.setVisibility(View.GONE);
        }
    }

    private void showAuthStatus() {
        // Statuses "6" and "5" reuse the same card with a different message, icon and button text,
        // and any other status hides it. The status is compared with equals on the bean's value,
        // so it must not be null.
        if (workBench.getSupplierInfo().getStatus().equals("6")) {//审核中
            cvWorkbenchAuthFailure.setVisibility(View.VISIBLE);
            tvWorkbenchAuthMsg.setText("您所提交的认证资料，正在审核中!");
            ivWorkBenchAuth.setImageResource(R.mipmap.ico_workbench_in_review);
            tvWorkbenchAuthAgain.setText("查看");
        } else if (workBench.getSupplierInfo().getStatus().equals("5")) {//审核不通过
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
        // This repeats the last step of onSuccess, so a failed load leaves the refresh layout
        // in the same state as a successful one.
        refreshLayout.g();
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops the flipper's rotation before the base teardown; the check covers a null field.
        if (vflWorkbenchBooking != null) vflWorkbenchBooking.stopFlipping();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcenter_detail;
    }
}
