/*
 * Connects CommonInvoiceFragment's @BindView fields and its submit handler to views in the
 * inflated layout, and releases them again. The constructor looks up each view by id in source and
 * throws if one is missing or of the wrong type. It then wires btn_invoice_apply_submit to
 * onViewClicked. unbind nulls every field and the click listener, so the fragment holds no views
 * afterwards; it may run only once per binding.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;
import com.melrenia.zcomponent.widget.InputLayout;

/**
 * <p>Title:CommonInvoiceFragment_ViewBinding </p>
 *
 */
public class CommonInvoiceFragment_ViewBinding<T extends CommonInvoiceFragment>
        implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind can detach its click listener.
     */
    private View submitView;

    /**
     * The field and method names passed as strings only appear in the error message when a
     * required view is absent.
     */
    @UiThread
    public CommonInvoiceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rbCommonInvoiceTitleType = Utils.findRequiredViewAsType(source,
                R.id.rb_common_invoice_title_type,
                "field 'rbCommonInvoiceTitleType'",
                RadioGroup.class);
        target.gsrlvCommonInvoiceContent = Utils.findRequiredViewAsType(source,
                R.id.gsrlv_common_invoice_content,
                "field 'gsrlvCommonInvoiceContent'",
                GroupSelectorRecyclerView.class);
        target.ilyCommonInvoiceUnitName = Utils.findRequiredViewAsType(source,
                R.id.ily_common_invoice_unit_name,
                "field 'ilyCommonInvoiceUnitName'",
                InputLayout.class);
        target.ilyCommonInvoiceTaxpayerId = Utils.findRequiredViewAsType(source,
                R.id.ily_common_invoice_taxpayer_id,
                "field 'ilyCommonInvoiceTaxpayerId'",
                InputLayout.class);
        target.llyCommonInvoiceUnitDetail = Utils.findRequiredViewAsType(source,
                R.id.lly_common_invoice_unit_detail,
                "field 'llyCommonInvoiceUnitDetail'",
                LinearLayout.class);
        target.ilyCommonInvoiceTel = Utils.findRequiredViewAsType(source,
                R.id.ily_common_invoice_tel,
                "field 'ilyCommonInvoiceTel'",
                InputLayout.class);
        target.ilyCommonInvoiceEmail = Utils.findRequiredViewAsType(source,
                R.id.ily_common_invoice_email,
                "field 'ilyCommonInvoiceEmail'",
                InputLayout.class);
        target.llyInvoiceTitleType = Utils.findRequiredViewAsType(source,
                R.id.lly_common_invoice_title_type,
                "field 'llyInvoiceTitleType'",
                LinearLayout.class);
        target.rbtCommonInvoiceTitleTypePerson = Utils.findRequiredViewAsType(source,
                R.id.rbt_common_invoice_title_type_person,
                "field 'rbtCommonInvoiceTitleTypePerson'",
                RadioButton.class);
        target.rbCommonInvoiceTitleTypeUnit = Utils.findRequiredViewAsType(source,
                R.id.rb_common_invoice_title_type_unit,
                "field 'rbCommonInvoiceTitleTypeUnit'",
                RadioButton.class);

        submitView = Utils.findRequiredView(source, R.id.btn_invoice_apply_submit,
                "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so
        // rapid taps on submit reach onViewClicked once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbCommonInvoiceTitleType = null;
        target.gsrlvCommonInvoiceContent = null;
        target.ilyCommonInvoiceUnitName = null;
        target.ilyCommonInvoiceTaxpayerId = null;
        target.llyCommonInvoiceUnitDetail = null;
        target.ilyCommonInvoiceTel = null;
        target.ilyCommonInvoiceEmail = null;
        target.llyInvoiceTitleType = null;
        target.rbtCommonInvoiceTitleTypePerson = null;
        target.rbCommonInvoiceTitleTypeUnit = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the fragment.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
