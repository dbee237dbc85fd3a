/*
 * Connects the views of a WorkBenchFragment layout to the fragment's fields and its single click
 * handler, then disconnects them again. The constructor looks up each id in the source view and
 * stores the result in the matching field on the target. For fourteen clickable ids it also keeps
 * the view in a local field and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind is meant to be called once after binding: it nulls every target
 * field, detaches every listener and drops the target, so a second call throws.
 */
package com.brimebex.seller.ui.main.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

/**
 * T is bounded by WorkBenchFragment, so the same binding can fill the fields of a subclass
 * instance as long as that subclass keeps these field names and onViewClicked.
 */
public class WorkBenchFragment_ViewBinding<T extends WorkBenchFragment> implements Unbinder {
    /**
     * A null value here means the bindings are cleared; unbind checks it first and sets it to null
     * last.
     */
    protected T target;

    /**
     * These fields keep the views that received listeners so unbind can remove each listener
     * later. The last two have no matching field on the target and are reachable only here.
     */
    private View userLogoView;
    private View userLogo2View;
    private View authAgainView;
    private View authFailureView;
    private View checkOrderView;
    private View lastOrderView;
    private View itemServiceView;
    private View itemOrderView;
    private View itemAssetView;
    private View incomeVisibleView;
    private View moreIncomeView;
    private View bookingCenterView;
    private View msgTipsView;
    private View msgTips2View;

    /**
     * Every lookup here is required: if an id is missing from source, ButterKnife's Utils throws
     * IllegalStateException quoting the description string. Fields assigned before that failure
     * stay set on the target.
     */
    @UiThread
    public WorkBenchFragment_ViewBinding(final T target, View source) {
        // The target is stored before any lookup so that unbind can later reach the same fragment
        // instance.
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class in one step. The
        // quoted description is used only in the error message when the view is absent or of the
        // wrong type.
        target.gvWorkbenchMyorder = Utils.findRequiredViewAsType(source, R.id.gv_workbench_myorder, "field 'gvWorkbenchMyorder'", GridView.class);
        target.llyWorkbenchToolbarExpanded = Utils.findRequiredViewAsType(source, R.id.lly_workbench_toolbar_expanded, "field 'llyWorkbenchToolbarExpanded'", LinearLayout.class);
        target.tbWorkbenchToolbarCollapsed = Utils.findRequiredViewAsType(source, R.id.tb_workbench_toolbar_collapsed, "field 'tbWorkbenchToolbarCollapsed'", Toolbar.class);
        // Clickable views use two steps: findRequiredView returns an untyped View kept for the
        // listener, then castView checks its type for the target field. The description names both
        // the field and the method, so a failure identifies both.
        userLogoView = Utils.findRequiredView(source, R.id.civ_workbench_userlogo, "field 'civWorkbenchUserlogo' and method 'onViewClicked'");
        target.civWorkbenchUserlogo = Utils.castView(userLogoView, R.id.civ_workbench_userlogo, "field 'civWorkbenchUserlogo'", ImageView.class);
        // The anonymous listener captures the final target, so this view holds a reference to the
        // fragment until unbind sets the listener back to null. Extending
        // DebouncingOnClickListener drops repeat clicks that arrive in a rapid burst.
        userLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners call this same onViewClicked(v), so the fragment must
                // tell them apart by v's id; a new clickable view needs its id handled there.
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchSafetyparam = Utils.findRequiredViewAsType(source, R.id.tv_workbench_safetyparam, "field 'tvWorkbenchSafetyparam'", TextView.class);
        target.tvWorkbenchGmv = Utils.findRequiredViewAsType(source, R.id.tv_workbench_gmv, "field 'tvWorkbenchGmv'", TextView.class);
        // This second logo view is wired to the same handler as the first, so both behave
        // identically unless onViewClicked branches on their ids.
        userLogo2View = Utils.findRequiredView(source, R.id.civ_workbench_userlogo2, "field 'civWorkbenchUserlogo2' and method 'onViewClicked'");
        target.civWorkbenchUserlogo2 = Utils.castView(userLogo2View, R.id.civ_workbench_userlogo2, "field 'civWorkbenchUserlogo2'", ImageView.class);
        userLogo2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        authAgainView = Utils.findRequiredView(source, R.id.tv_workbench_auth_again, "field 'tvWorkbenchAuthAgain' and method 'onViewClicked'");
        target.tvWorkbenchAuthAgain = Utils.castView(authAgainView, R.id.tv_workbench_auth_again, "field 'tvWorkbenchAuthAgain'", TextView.class);
        authAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        authFailureView = Utils.findRequiredView(source, R.id.cv_workbench_auth_failure, "field 'cvWorkbenchAuthFailure' and method 'onViewClicked'");
        target.cvWorkbenchAuthFailure = Utils.castView(authFailureView, R.id.cv_workbench_auth_failure, "field 'cvWorkbenchAuthFailure'", CardView.class);
        authFailureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        checkOrderView = Utils.findRequiredView(source, R.id.lly_workbench_check_order, "field 'llyWorkbenchCheckOrder' and method 'onViewClicked'");
        target.llyWorkbenchCheckOrder = Utils.castView(checkOrderView, R.id.lly_workbench_check_order, "field 'llyWorkbenchCheckOrder'", LinearLayout.class);
        checkOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only display data get a field and no listener; unbind only nulls their field.
        target.tvWorkbenchLastOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_date, "field 'tvWorkbenchLastOrderDate'", TextView.class);
        target.tvWorkbenchLastOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_status, "field 'tvWorkbenchLastOrderStatus'", TextView.class);
        target.tvWorkbenchLastOrderDescribe = Utils.findRequiredViewAsType(source, R.id.tv_workbench_last_order_describe, "field 'tvWorkbenchLastOrderDescribe'", TextView.class);
        lastOrderView = Utils.findRequiredView(source, R.id.lly_workbench_last_order, "field 'llyWorkbenchLastOrder' and method 'onViewClicked'");
        target.llyWorkbenchLastOrder = Utils.castView(lastOrderView, R.id.lly_workbench_last_order, "field 'llyWorkbenchLastOrder'", LinearLayout.class);
        lastOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        itemServiceView = Utils.findRequiredView(source, R.id.lly_workbench_item_service, "field 'llyWorkbenchItemService' and method 'onViewClicked'");
        target.llyWorkbenchItemService = Utils.castView(itemServiceView, R.id.lly_workbench_item_service, "field 'llyWorkbenchItemService'", LinearLayout.class);
        itemServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivLogo differs in naming from the rest of this layout, but it is bound the same way and
        // nulled in unbind like the others.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvWorkbenchItemOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_workbench_item_order_count, "field 'tvWorkbenchItemOrderCount'", TextView.class);
        itemOrderView = Utils.findRequiredView(source, R.id.lly_workbench_item_order, "field 'llyWorkbenchItemOrder' and method 'onViewClicked'");
        target.llyWorkbenchItemOrder = Utils.castView(itemOrderView, R.id.lly_workbench_item_order, "field 'llyWorkbenchItemOrder'", LinearLayout.class);
        itemOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        itemAssetView = Utils.findRequiredView(source, R.id.lly_workbench_item_asset, "field 'llyWorkbenchItemAsset' and method 'onViewClicked'");
        target.llyWorkbenchItemAsset = Utils.castView(itemAssetView, R.id.lly_workbench_item_asset, "field 'llyWorkbenchItemAsset'", LinearLayout.class);
        itemAssetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        incomeVisibleView = Utils.findRequiredView(source, R.id.iv_workbench_income_visible, "field 'ivWorkbenchIncomeVisible' and method 'onViewClicked'");
        target.ivWorkbenchIncomeVisible = Utils.castView(incomeVisibleView, R.id.iv_workbench_income_visible, "field 'ivWorkbenchIncomeVisible'", ImageView.class);
        incomeVisibleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchIncome = Utils.findRequiredViewAsType(source, R.id.tv_workbench_income, "field 'tvWorkbenchIncome'", TextView.class);
        target.tvWorkbenchGrowthcompared = Utils.findRequiredViewAsType(source, R.id.tv_workbench_growthcompared, "field 'tvWorkbenchGrowthcompared'", TextView.class);
        target.tvWorkbenchGrowthquarter = Utils.findRequiredViewAsType(source, R.id.tv_workbench_growthquarter, "field 'tvWorkbenchGrowthquarter'", TextView.class);
        moreIncomeView = Utils.findRequiredView(source, R.id.btn_workbench_more_income, "field 'btnWorkbenchMoreIncome' and method 'onViewClicked'");
        target.btnWorkbenchMoreIncome = Utils.castView(moreIncomeView, R.id.btn_workbench_more_income, "field 'btnWorkbenchMoreIncome'", Button.class);
        moreIncomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkbenchUsername = Utils.findRequiredViewAsType(source, R.id.tv_workbench_username, "field 'tvWorkbenchUsername'", TextView.class);
        target.tvWorkbenchUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_username2, "field 'tvWorkbenchUsername2'", TextView.class);
        target.tvWorkbenchAuthMsg = Utils.findRequiredViewAsType(source, R.id.tv_workbench_auth_msg, "field 'tvWorkbenchAuthMsg'", TextView.class);
        target.ivWorkBenchAuth = Utils.findRequiredViewAsType(source, R.id.iv_work_bench_auth, "field 'ivWorkBenchAuth'", ImageView.class);
        // The refresh container and scroll view are bound as plain fields; any refresh or scroll
        // listeners on them are not attached here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        bookingCenterView = Utils.findRequiredView(source, R.id.cv_workbench_booking_center, "field 'cvWorkbenchBookingCenter' and method 'onViewClicked'");
        target.cvWorkbenchBookingCenter = Utils.castView(bookingCenterView, R.id.cv_workbench_booking_center, "field 'cvWorkbenchBookingCenter'", CardView.class);
        bookingCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyWorkbenchContent = Utils.findRequiredViewAsType(source, R.id.lly_workbench_content, "field 'llyWorkbenchContent'", LinearLayout.class);
        target.vflWorkbenchBooking = Utils.findRequiredViewAsType(source, R.id.vfl_workbench_booking, "field 'vflWorkbenchBooking'", ViewFlipper.class);
        target.cvWorkbenchCurBooking = Utils.findRequiredViewAsType(source, R.id.cv_workbench_cur_booking, "field 'cvWorkbenchCurBooking'", CardView.class);
        // This view is bound only for its listener: the description names the method alone, and no
        // target field receives it, so the fragment can reach it only through the v passed to
        // onViewClicked.
        msgTipsView = Utils.findRequiredView(source, R.id.iv_workbench_msg_tips, "method 'onViewClicked'");
        msgTipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the message-tips view above: a listener with no target field, cleared
        // only through msgTips2View in unbind.
        msgTips2View = Utils.findRequiredView(source, R.id.iv_workbench_msg_tips2, "method 'onViewClicked'");
        msgTips2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy and null check make a second call fail with
        // IllegalStateException("Bindings already cleared.") rather than dereferencing the view
        // fields after they were nulled.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling every field the constructor assigned lets the fragment outlive its view tree
        // without holding it. Code that reads these fields after unbind gets null, so it must not
        // touch them at that point.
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

        // Each listener is removed before its view field is nulled. This order matters because the
        // field is the only way to reach the view, and the listener's captured target would
        // otherwise stay reachable from the view.
        userLogoView.setOnClickListener(null);
        userLogoView = null;
        userLogo2View.setOnClickListener(null);
        userLogo2View = null;
        authAgainView.setOnClickListener(null);
        authAgainView = null;
        authFailureView.setOnClickListener(null);
        authFailureView = null;
        checkOrderView.setOnClickListener(null);
        checkOrderView = null;
        lastOrderView.setOnClickListener(null);
        lastOrderView = null;
        itemServiceView.setOnClickListener(null);
        itemServiceView = null;
        itemOrderView.setOnClickListener(null);
        itemOrderView = null;
        itemAssetView.setOnClickListener(null);
        itemAssetView = null;
        incomeVisibleView.setOnClickListener(null);
        incomeVisibleView = null;
        moreIncomeView.setOnClickListener(null);
        moreIncomeView = null;
        bookingCenterView.setOnClickListener(null);
        bookingCenterView = null;
        // The two message-tips views had only listeners, so clearing the listener and the local
        // field is all the cleanup they need.
        msgTipsView.setOnClickListener(null);
        msgTipsView = null;
        msgTips2View.setOnClickListener(null);
        msgTips2View = null;

        // Clearing the target last marks the binding as finished, which the null check at the top
        // of unbind relies on.
        this.target = null;
    }
}
