/*
 * Butter Knife binding for AgreementActivity. The constructor finds five views in source, assigns
 * them to the activity's fields, and routes the agree row's clicks to onViewClicked. unbind
 * reverses both steps, nulling the fields and removing the click listener.
 */
package com.brimebex.seller.ui.login.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
    protected T target;

    private View agreeView;

    @UiThread
    public AgreementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", WebView.class);
        target.tvAgreementCountdwon = Utils.findRequiredViewAsType(source, R.id.tv_agreement_countdwon, "field 'tvAgreementCountdwon'", TextView.class);
        target.tvAgreementNr = Utils.findRequiredViewAsType(source, R.id.tv_agreement_nr, "field 'tvAgreementNr'", TextView.class);
        // The agree row is looked up once as a plain View so it can both be cast into the field
        // and carry the click listener; the description string names both uses.
        View agreeView = Utils.findRequiredView(source, R.id.lly_agreement_agree, "field 'llyAgreementAgree' and method 'onViewClicked'");
        target.llyAgreementAgree = Utils.castView(agreeView, R.id.lly_agreement_agree, "field 'llyAgreementAgree'", LinearLayout.class);
        // Kept in this binding's own field so unbind can detach the listener after the activity's
        // reference has been nulled.
        this.agreeView = agreeView;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap does not call submitAgreement twice.
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wvAgreement = null;
        target.tvAgreementCountdwon = null;
        target.tvAgreementNr = null;
        target.llyAgreementAgree = null;
        target.tvToolbarRight = null;

        agreeView.setOnClickListener(null);
        agreeView = null;

        this.target = null;
    }
}
