/*
 * Connects InvoiceQualificationActivity to its layout. The constructor looks up ten views by id
 * and casts them into the activity's fields. It also puts click listeners on four views, and each
 * of them calls onViewClicked. Those four clickable views are also kept here, so unbind can detach
 * their listeners after clearing the activity's fields. unbind may run once; a second call throws.
 */
package com.brimebex.seller.ui.main.myasset.invoice.qualification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;
import com.melrenia.zcomponent.widget.ThumbnailView;

public class InvoiceQualificationActivity_ViewBinding<T extends InvoiceQualificationActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These four references exist only so unbind can remove the click listeners.
     */
    private View viewTaxpayerNotice;
    private View viewBusinessLicense;
    private View viewSelectDate;
    /**
     * The save button has no field in the activity, so this is the only reference to it.
     */
    private View viewSave;

    @UiThread
    public InvoiceQualificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message that names the described field and method when
        // the id is missing, instead of leaving a null field behind.
        view =
                Utils.findRequiredView(source, R.id.thv_invoice_taxpayer_notice, "field 'thvInvoiceTaxpayerNotice' and method 'onViewClicked'");
        target.thvInvoiceTaxpayerNotice = Utils.castView(view, R.id.thv_invoice_taxpayer_notice, "field 'thvInvoiceTaxpayerNotice'",
                ThumbnailView.class);
        viewTaxpayerNotice = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the main thread moves
        // on, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.jly_invoice_qua_select_date, "field 'jlyInvoiceQuaSelectDate' and method 'onViewClicked'");
        target.jlyInvoiceQuaSelectDate = Utils.castView(view, R.id.jly_invoice_qua_select_date, "field 'jlyInvoiceQuaSelectDate'",
                JumpLayout.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views take no clicks, so findRequiredViewAsType looks them up and casts them in
        // one step.
        target.ilyInvoiceQuaTaxpayerid = Utils.findRequiredViewAsType(source, R.id.ily_invoice_qua_taxpayerid,
                "field 'ilyInvoiceQuaTaxpayerid'", InputLayout.class);
        target.ilyInvoiceQuaUnitName = Utils.findRequiredViewAsType(source, R.id.ily_invoice_qua_unit_name, "field 'ilyInvoiceQuaUnitName'",
                InputLayout.class);
        target.ilyInvoiceQuaRegTel = Utils.findRequiredViewAsType(source, R.id.ily_invoice_qua_reg_tel, "field 'ilyInvoiceQuaRegTel'",
                InputLayout.class);
        target.edtInvoiceQuaRegAddr = Utils.findRequiredViewAsType(source, R.id.edt_invoice_qua_reg_addr,
                "field 'edtInvoiceQuaRegAddr'", EditText.class);
        target.ilyInvoiceQuaBankname = Utils.findRequiredViewAsType(source, R.id.ily_invoice_qua_bankname,
                "field 'ilyInvoiceQuaBankname'", InputLayout.class);
        view =
                Utils.findRequiredView(source, R.id.thv_invoice_taxpayer_business_license, "field 'thvInvoiceTaxpayerBusinessLicense' and method 'onViewClicked'");
        target.thvInvoiceTaxpayerBusinessLicense = Utils.castView(view, R.id.thv_invoice_taxpayer_business_license,
                "field 'thvInvoiceTaxpayerBusinessLicense'", ThumbnailView.class);
        viewBusinessLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyInvoiceTaxpayerNotice = Utils.findRequiredViewAsType(source, R.id.lly_invoice_taxpayer_notice,
                "field 'llyInvoiceTaxpayerNotice'", LinearLayout.class);
        target.edtInvoiceQuaBankcardNum = Utils.findRequiredViewAsType(source, R.id.edt_invoice_qua_bankcard_num,
                "field 'edtInvoiceQuaBankcardNum'", EditText.class);
        // Bound only for its click, which reaches onViewClicked and from there saveQualification.
        view = Utils.findRequiredView(source, R.id.btn_invoice_qua_reg_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the view tree.
        target.thvInvoiceTaxpayerNotice = null;
        target.jlyInvoiceQuaSelectDate = null;
        target.ilyInvoiceQuaTaxpayerid = null;
        target.ilyInvoiceQuaUnitName = null;
        target.ilyInvoiceQuaRegTel = null;
        target.edtInvoiceQuaRegAddr = null;
        target.ilyInvoiceQuaBankname = null;
        target.thvInvoiceTaxpayerBusinessLicense = null;
        target.llyInvoiceTaxpayerNotice = null;
        target.edtInvoiceQuaBankcardNum = null;

        // Each listener holds the target, so removing it stops detached views from calling back
        // into the activity.
        viewTaxpayerNotice.setOnClickListener(null);
        viewTaxpayerNotice = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewBusinessLicense.setOnClickListener(null);
        viewBusinessLicense = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

        this.target = null;
    }
}
