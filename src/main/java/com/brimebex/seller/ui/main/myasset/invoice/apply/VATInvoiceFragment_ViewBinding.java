/*
 * Binds VATInvoiceFragment's views from a root view and sends four click targets to onViewClicked.
 * The constructor looks up each required view by id, casts it to its field type and stores it on
 * the target. The clickable views are also kept here so that unbind can remove their listeners.
 * unbind undoes all of this once, setting every target field and listener to null.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;
import com.melrenia.zcomponent.widget.JumpLayout;

public class VATInvoiceFragment_ViewBinding<T extends VATInvoiceFragment> implements Unbinder {
    protected T target;
    /**
     * Clickable views are kept apart from the target so their listeners can still be cleared after
     * the target's fields are set to null.
     */
    private View viewAddQualification;
    private View viewAddr;
    private View viewAddrsDetailRoot;
    private View viewSubmit;

    @UiThread
    public VATInvoiceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.jly_vat_invoice_add_qualification, "field 'jlyVatInvoiceAddQualification' and method 'onViewClicked'");
        target.jlyVatInvoiceAddQualification = Utils.castView(view, R.id.jly_vat_invoice_add_qualification, "field 'jlyVatInvoiceAddQualification'", JumpLayout.class);
        viewAddQualification = view;
        // DebouncingOnClickListener suppresses quick repeated taps before calling doClick, so a
        // double tap does not start two pages or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are looked up and cast in one step.
        target.gsrlvVATInvoiceContent = Utils.findRequiredViewAsType(source, R.id.gsrlv_vat_invoice_content, "field 'gsrlvVATInvoiceContent'", GroupSelectorRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.jly_vat_invoice_addr, "field 'jlyVatInvoiceAddr' and method 'onViewClicked'");
        target.jlyVatInvoiceAddr = Utils.castView(view, R.id.jly_vat_invoice_addr, "field 'jlyVatInvoiceAddr'", JumpLayout.class);
        viewAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVgContactAddrsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_vg_contact_addrs_detail_name, "field 'tvVgContactAddrsDetailName'", TextView.class);
        target.tvVgContactAddrsDetailTel = Utils.findRequiredViewAsType(source, R.id.tv_vg_contact_addrs_detail_tel, "field 'tvVgContactAddrsDetailTel'", TextView.class);
        target.tvVgContactAddrsDetailAddr = Utils.findRequiredViewAsType(source, R.id.tv_vg_contact_addrs_detail_addr, "field 'tvVgContactAddrsDetailAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_vg_contact_addrs_detail_root, "field 'llyVgContactAddrsDetailRoot' and method 'onViewClicked'");
        target.llyVgContactAddrsDetailRoot = Utils.castView(view, R.id.lly_vg_contact_addrs_detail_root, "field 'llyVgContactAddrsDetailRoot'", LinearLayout.class);
        viewAddrsDetailRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVatInvoiceExpressFree = Utils.findRequiredViewAsType(source, R.id.tv_vat_invoice_express_free, "field 'tvVatInvoiceExpressFree'", TextView.class);
        // The submit button has no field on the fragment; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.btn_invoice_apply_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so the check below can catch a second unbind call,
        // which throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.jlyVatInvoiceAddQualification = null;
        target.gsrlvVATInvoiceContent = null;
        target.jlyVatInvoiceAddr = null;
        target.tvVgContactAddrsDetailName = null;
        target.tvVgContactAddrsDetailTel = null;
        target.tvVgContactAddrsDetailAddr = null;
        target.llyVgContactAddrsDetailRoot = null;
        target.tvVatInvoiceExpressFree = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // click handlers, which capture the target.
        viewAddQualification.setOnClickListener(null);
        viewAddQualification = null;
        viewAddr.setOnClickListener(null);
        viewAddr = null;
        viewAddrsDetailRoot.setOnClickListener(null);
        viewAddrsDetailRoot = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        // Clearing target last makes any later unbind fail the null check above.
        this.target = null;
    }
}
