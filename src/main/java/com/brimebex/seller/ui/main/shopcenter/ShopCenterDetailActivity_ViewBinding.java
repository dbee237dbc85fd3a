/*
 * Binds the widgets of an inflated activity layout to ShopCenterDetailActivity fields through
 * ButterKnife, and routes clicks on fifteen views to the activity's single onViewClicked method;
 * unbind undoes all of it. The constructor looks each id up in source and casts it to the field's
 * widget type before storing it on the target. For clickable views it also keeps the raw View in a
 * private field and attaches a debouncing listener. unbind relies on those private fields and on
 * target, so it must run after the constructor and only once; clearing target marks the binding as
 * released.
 */
package com.brimebex.seller.ui.main.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class ShopCenterDetailActivity_ViewBinding<T extends ShopCenterDetailActivity> implements Unbinder {
    /**
     * Activity being bound. It is set in the constructor and nulled at the end of unbind, so a
     * null here means the bindings were already released and any further unbind throws.
     */
    protected T target;

    /**
     * Raw references to each view that received a click listener, kept so unbind can detach the
     * listener after the activity's fields are already cleared. Three of them (the two message-tip
     * icons and the back button) have no activity field at all, so these are their only
     * references.
     */
    private View viewCivWorkbenchUserlogo;
    private View viewCivWorkbenchUserlogo2;
    private View viewTvWorkbenchAuthAgain;
    private View viewCvWorkbenchAuthFailure;
    private View viewLlyWorkbenchCheckOrder;
    private View viewLlyWorkbenchLastOrder;
    private View viewLlyWorkbenchItemService;
    private View viewLlyWorkbenchItemOrder;
    private View viewLlyWorkbenchItemAsset;
    private View viewIvWorkbenchIncomeVisible;
    private View viewBtnWorkbenchMoreIncome;
    private View viewCvWorkbenchBookingCenter;
    private View viewIvWorkbenchMsgTips;
    private View viewIvWorkbenchMsgTips2;
    private View viewBtnBack;

    /**
     * Must run on the UI thread against the root of the activity's inflated layout. Every lookup
     * here is a required one: if an id is missing from source, ButterKnife throws with the quoted
     * description naming the field or method. A layout edit that drops or renames one of these ids
     * therefore fails when the activity binds, not later through a null field.
     */
    @UiThread
    public ShopCenterDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch holder reused for each clickable view. It keeps the untyped View so the same
        // reference can be stored for unbind and given a listener after being cast for the field.
        View view;
        // findRequiredViewAsType also checks the widget class, so an id bound to a different type
        // in the layout fails here. For example, if gv_workbench_myorder were a ListView, the
        // GridView cast would throw.
        target.gvWorkbenchMyorder = Utils.findRequiredViewAsType(source, R.id.gv_workbench_myorder, "field 'gvWorkbenchMyorder'", GridView.class);
        target.llyWorkbenchToolbarExpanded = Utils.findRequiredViewAsType(source, R.id.lly_workbench_toolbar_expanded, "field 'llyWorkbenchToolbarExpanded'", FrameLayout.class);
        target.tbWorkbenchToolbarCollapsed = Utils.findRequiredViewAsType(source, R.id.tb_workbench_toolbar_collapsed, "field 'tbWorkbenchToolbarCollapsed'", Toolbar.class);
        // Clickable views take two steps. First comes a required lookup whose description names
        // both the field and onViewClicked, so a missing id reports both; then a cast for the
        // typed field.
        view = Utils.findRequiredView(source, R.id.civ_workbench_userlogo, "field 'civWorkbenchUserlogo' and method 'onViewClicked'");
        target.civWorkbenchUserlogo = Utils.castView(view, R.id.civ_workbench_userlogo, "field 'civWorkbenchUserlogo'", ImageView.class);
        viewCivWorkbenchUserlogo = view;
        // The anonymous listener captures the final target, so the activity stays reachable for as
        // long as the view holds the listener; unbind removes it for that reason.
        // DebouncingOnClickListener ignores any click, on this or another debounced view, that
        // arrives before the main thread runs the re-enable message posted by the previous click.
        // A fast double tap therefore yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same handler, so the passed View is the only thing
                // that tells the fifteen sources apart.
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchSafetyparam = Utils.findRequiredViewAsType(source, R.id.tv_workbench_safetyparam, "field 'tvWorkbenchSafetyparam'", TextView.class);
        target.tvWorkbenchGmv = Utils.findRequiredViewAsType(source, R.id.tv_workbench_gmv, "field 'tvWorkbenchGmv'", TextView.class);
        // Second avatar binding with its own field and listener; it calls the same handler as the
        // first, which receives whichever of the two was tapped.
        view = Utils.findRequiredView(source, R.id.civ_workbench_userlogo2, "field 'civWorkbenchUserlogo2' and method 'onViewClicked'");
        target.civWorkbenchUserlogo2 = Utils.castView(view, R.id.civ_workbench_userlogo2, "field 'civWorkbenchUserlogo2'", ImageView.class);
        viewCivWorkbenchUserlogo2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_workbench_auth_again, "field 'tvWorkbenchAuthAgain' and method 'onViewClicked'");
        target.tvWorkbenchAuthAgain = Utils.castView(view, R.id.tv_workbench_auth_again, "field 'tvWorkbenchAuthAgain'", TextView.class);
        viewTvWorkbenchAuthAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_workbench_auth_failure, "field 'cvWorkbenchAuthFailure' and method 'onViewClicked'");
        target.cvWorkbenchAuthFailure = Utils.castView(view, R.id.cv_workbench_auth_failure, "field 'cvWorkbenchAuthFailure'", CardView.class);
        viewCvWorkbenchAuthFailure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_workbench_check_order, "field 'llyWorkbenchCheckOrder' and method 'onViewClicked'");
        target.llyWorkbenchCheckOrder = Utils.castView(view, R.id.lly_workbench_check_order, "field 'llyWorkbenchCheckOrder'", LinearLayout.class);
        viewLlyWorkbenchCheckOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchLastOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_date, "field 'tvWorkbenchLastOrderDate'", TextView.class);
        target.tvWorkbenchLastOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_status, "field 'tvWorkbenchLastOrderStatus'", TextView.class);
        target.tvWorkbenchLastOrderDescribe = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_describe, "field 'tvWorkbenchLastOrderDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_workbench_last_order, "field 'llyWorkbenchLastOrder' and method 'onViewClicked'");
        target.llyWorkbenchLastOrder = Utils.castView(view, R.id.lly_workbench_last_order, "field 'llyWorkbenchLastOrder'", LinearLayout.class);
        viewLlyWorkbenchLastOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_workbench_item_service, "field 'llyWorkbenchItemService' and method 'onViewClicked'");
        target.llyWorkbenchItemService = Utils.castView(view, R.id.lly_workbench_item_service, "field 'llyWorkbenchItemService'", LinearLayout.class);
        viewLlyWorkbenchItemService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvWorkbenchItemOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_workbench_item_order_count, "field 'tvWorkbenchItemOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_workbench_item_order, "field 'llyWorkbenchItemOrder' and method 'onViewClicked'");
        target.llyWorkbenchItemOrder = Utils.castView(view, R.id.lly_workbench_item_order, "field 'llyWorkbenchItemOrder'", LinearLayout.class);
        viewLlyWorkbenchItemOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_workbench_item_asset, "field 'llyWorkbenchItemAsset' and method 'onViewClicked'");
        target.llyWorkbenchItemAsset = Utils.castView(view, R.id.lly_workbench_item_asset, "field 'llyWorkbenchItemAsset'", LinearLayout.class);
        viewLlyWorkbenchItemAsset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_workbench_income_visible, "field 'ivWorkbenchIncomeVisible' and method 'onViewClicked'");
        target.ivWorkbenchIncomeVisible = Utils.castView(view, R.id.iv_workbench_income_visible, "field 'ivWorkbenchIncomeVisible'", ImageView.class);
        viewIvWorkbenchIncomeVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchIncome = Utils.findRequiredViewAsType(source, R.id.tv_workbench_income, "field 'tvWorkbenchIncome'", TextView.class);
        target.tvWorkbenchGrowthcompared = Utils.findRequiredViewAsType(source, R.id.tv_workbench_growthcompared, "field 'tvWorkbenchGrowthcompared'", TextView.class);
        target.tvWorkbenchGrowthquarter = Utils.findRequiredViewAsType(source, R.id.tv_workbench_growthquarter, "field 'tvWorkbenchGrowthquarter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_workbench_more_income, "field 'btnWorkbenchMoreIncome' and method 'onViewClicked'");
        target.btnWorkbenchMoreIncome = Utils.castView(view, R.id.btn_workbench_more_income, "field 'btnWorkbenchMoreIncome'", Button.class);
        viewBtnWorkbenchMoreIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchUsername = Utils.findRequiredViewAsType(source, R.id.tv_workbench_username, "field 'tvWorkbenchUsername'", TextView.class);
        target.tvWorkbenchUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_username2, "field 'tvWorkbenchUsername2'", TextView.class);
        target.tvWorkbenchAuthMsg = Utils.findRequiredViewAsType(source, R.id.tv_workbench_auth_msg, "field 'tvWorkbenchAuthMsg'", TextView.class);
        target.ivWorkBenchAuth = Utils.findRequiredViewAsType(source, R.id.iv_work_bench_auth, "field 'ivWorkBenchAuth'", ImageView.class);
        // refreshLayout and scrollView are bound only as fields, and this class sets no listener
        // on either of them.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.cv_workbench_booking_center, "field 'cvWorkbenchBookingCenter' and method 'onViewClicked'");
        target.cvWorkbenchBookingCenter = Utils.castView(view, R.id.cv_workbench_booking_center, "field 'cvWorkbenchBookingCenter'", CardView.class);
        viewCvWorkbenchBookingCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyWorkbenchContent = Utils.findRequiredViewAsType(source, R.id.lly_workbench_content, "field 'llyWorkbenchContent'", LinearLayout.class);
        target.vflWorkbenchBooking = Utils.findRequiredViewAsType(source, R.id.vfl_workbench_booking, "field 'vflWorkbenchBooking'", ViewFlipper.class);
        target.cvWorkbenchCurBooking = Utils.findRequiredViewAsType(source, R.id.cv_workbench_cur_booking, "field 'cvWorkbenchCurBooking'", CardView.class);
        // Method-only binding: there is no cast and no activity field is set, so the description
        // names only onViewClicked, and the private field is the sole reference unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_workbench_msg_tips, "method 'onViewClicked'");
        viewIvWorkbenchMsgTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_workbench_msg_tips2, "method 'onViewClicked'");
        viewIvWorkbenchMsgTips2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guard against a second call. target is null only after a completed unbind, so calling
        // twice throws IllegalStateException instead of dereferencing the already-nulled private
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the activity's references to the bound widgets. Any later use of these fields in
        // the activity then fails with a NullPointerException instead of touching views from a
        // released layout.
        target.gvWorkbenchMyorder = null;
        target.llyWorkbenchToolbarExpanded = null;
        target.tbWorkbenchToolbarCollapsed = null;
        target.civWorkbenchUserlogo = null;
        target.tvWorkbenchSafetyparam = null;
        target.tvWorkbenchGmv = null;
        target.civWorkbenchUserlogo2 = null;
        target.tvWorkbenchAuthAgain = null;
        target.cvWorkbenchAuthFailure = null;
        target.llyWorkbenchCheckOrder = null;
        target.tvWorkbenchLastOrderDate = null;
        target.tvWorkbenchLastOrderStatus = null;
        target.tvWorkbenchLastOrderDescribe = null;
        target.llyWorkbenchLastOrder = null;
        target.llyWorkbenchItemService = null;
        target.ivLogo = null;
        target.tvWorkbenchItemOrderCount = null;
        target.llyWorkbenchItemOrder = null;
        target.llyWorkbenchItemAsset = null;
        target.ivWorkbenchIncomeVisible = null;
        target.tvWorkbenchIncome = null;
        target.tvWorkbenchGrowthcompared = null;
        target.tvWorkbenchGrowthquarter = null;
        target.btnWorkbenchMoreIncome = null;
        target.tvWorkbenchUsername = null;
        target.tvWorkbenchUsername2 = null;
        target.tvWorkbenchAuthMsg = null;
        target.ivWorkBenchAuth = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.cvWorkbenchBookingCenter = null;
        target.llyWorkbenchContent = null;
        target.vflWorkbenchBooking = null;
        target.cvWorkbenchCurBooking = null;

        // Each listener is removed before its private reference is dropped. Every listener holds
        // target, so leaving them attached would keep the activity reachable from the views.
        viewCivWorkbenchUserlogo.setOnClickListener(null);
        viewCivWorkbenchUserlogo = null;
        viewCivWorkbenchUserlogo2.setOnClickListener(null);
        viewCivWorkbenchUserlogo2 = null;
        viewTvWorkbenchAuthAgain.setOnClickListener(null);
        viewTvWorkbenchAuthAgain = null;
        viewCvWorkbenchAuthFailure.setOnClickListener(null);
        viewCvWorkbenchAuthFailure = null;
        viewLlyWorkbenchCheckOrder.setOnClickListener(null);
        viewLlyWorkbenchCheckOrder = null;
        viewLlyWorkbenchLastOrder.setOnClickListener(null);
        viewLlyWorkbenchLastOrder = null;
        viewLlyWorkbenchItemService.setOnClickListener(null);
        viewLlyWorkbenchItemService = null;
        viewLlyWorkbenchItemOrder.setOnClickListener(null);
        viewLlyWorkbenchItemOrder = null;
        viewLlyWorkbenchItemAsset.setOnClickListener(null);
        viewLlyWorkbenchItemAsset = null;
        viewIvWorkbenchIncomeVisible.setOnClickListener(null);
        viewIvWorkbenchIncomeVisible = null;
        viewBtnWorkbenchMoreIncome.setOnClickListener(null);
        viewBtnWorkbenchMoreIncome = null;
        viewCvWorkbenchBookingCenter.setOnClickListener(null);
        viewCvWorkbenchBookingCenter = null;
        viewIvWorkbenchMsgTips.setOnClickListener(null);
        viewIvWorkbenchMsgTips = null;
        viewIvWorkbenchMsgTips2.setOnClickListener(null);
        viewIvWorkbenchMsgTips2 = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;

        // Cleared last so the guard at the top trips only after every step above has finished.
        this.target = null;
    }
}
