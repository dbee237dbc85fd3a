/*
 * Binds the withdraw fragment's views by id and wires six of them to its onViewClicked through
 * debouncing listeners; these are the same ids that onViewClicked's switch handles. Each clickable
 * view is kept in a field so unbind can remove its listener, while the money input, the balance
 * text and the Alipay input are bound without clicks. Required lookups throw when an id is missing
 * or the view has the wrong type, naming the field or method in the message. unbind nulls the
 * fragment's fields, detaches every listener and clears target, so a second call throws.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.MoneyInputLayout;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;

public class WithdrawFragment_ViewBinding<T extends WithdrawFragment> implements Unbinder {
    protected T target;

    /**
     * These fields are used only by unbind; the submit and all-withdraw views have no field on the
     * fragment, so this is the only place they are held.
     */
    private View selectBankcardView;
    private View invoiceTypeView;
    private View invoiceTypeDetailView;
    private View serviceCallView;
    private View submitView;
    private View allWithdrawView;

    @UiThread
    public WithdrawFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The raw view is looked up first because it is needed both for the cast field and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.jly_withdrwa_apply_select_bankcard, "field 'jlyWithdrwaApplySelectBankcard' and method 'onViewClicked'");
        target.jlyWithdrwaApplySelectBankcard = Utils.castView(view, R.id.jly_withdrwa_apply_select_bankcard, "field 'jlyWithdrwaApplySelectBankcard'", JumpLayout.class);
        selectBankcardView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap on
        // a row does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mlyWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.mly_withdraw_money, "field 'mlyWithdrawMoney'", MoneyInputLayout.class);
        target.tvWithdrawMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_balance, "field 'tvWithdrawMoneyBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_withdraw_invoice_type, "field 'rlyWithdrawInvoiceType' and method 'onViewClicked'");
        target.rlyWithdrawInvoiceType = Utils.castView(view, R.id.rly_withdraw_invoice_type, "field 'rlyWithdrawInvoiceType'", RelativeLayout.class);
        invoiceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_withdraw_invoice_type_detail, "field 'llyWithdrawInvoiceTypeDetail' and method 'onViewClicked'");
        target.llyWithdrawInvoiceTypeDetail = Utils.castView(view, R.id.lly_withdraw_invoice_type_detail, "field 'llyWithdrawInvoiceTypeDetail'", LinearLayout.class);
        invoiceTypeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ilyWithDrawApplyAliAccount = Utils.findRequiredViewAsType(source, R.id.ily_with_draw_apply_ali_account, "field 'ilyWithDrawApplyAliAccount'", InputLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_service_call, "field 'tvWithdrawServiceCall' and method 'onViewClicked'");
        target.tvWithdrawServiceCall = Utils.castView(view, R.id.tv_withdraw_service_call, "field 'tvWithdrawServiceCall'", TextView.class);
        serviceCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button has a click handler but no field, so only the local view and its
        // listener are kept.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_apply_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_money_all_withdraw, "method 'onViewClicked'");
        allWithdrawView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field on the fragment, so it holds no views after unbind.
        target.jlyWithdrwaApplySelectBankcard = null;
        target.mlyWithdrawMoney = null;
        target.tvWithdrawMoneyBalance = null;
        target.rlyWithdrawInvoiceType = null;
        target.llyWithdrawInvoiceTypeDetail = null;
        target.ilyWithDrawApplyAliAccount = null;
        target.tvWithdrawServiceCall = null;

        // Removing each listener drops the anonymous classes that hold target, so the views no
        // longer reach the fragment.
        selectBankcardView.setOnClickListener(null);
        selectBankcardView = null;
        invoiceTypeView.setOnClickListener(null);
        invoiceTypeView = null;
        invoiceTypeDetailView.setOnClickListener(null);
        invoiceTypeDetailView = null;
        serviceCallView.setOnClickListener(null);
        serviceCallView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        allWithdrawView.setOnClickListener(null);
        allWithdrawView = null;

        // Cleared last; the null check above relies on it to detect a second unbind.
        this.target = null;
    }
}
