/*
 * Connects SignatureInfoActivity to its layout. The constructor looks up each required view in
 * source, fills the activity's tvRight and rlvImage fields, and sends clicks on seven views to
 * onViewClick through DebouncingOnClickListener. The clicked views are kept in fields so unbind
 * can remove their listeners before all references are dropped; a second unbind throws.
 * findRequiredView throws when an id is missing from source, so the layout must contain every
 * bound id.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SignatureInfoActivity_ViewBinding<T extends SignatureInfoActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    private View rightView;
    private View uploadView;
    private View formwork1EditView;
    private View formwork2EditView;
    private View saveView;
    private View nextView;
    private View finishView;

    @UiThread
    public SignatureInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each lookup before the view is stored in its own field.
        View view;
        // The description string goes into the exception message if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClick'");
        // The toolbar view is both an activity field and a click target, so it is cast to TextView
        // and also kept as rightView.
        target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
        rightView = view;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The list is bound only as a field and gets no click listener.
        target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_signature_info_upload, "field 'rlvImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_signature_info_upload, "method 'onViewClick'");
        uploadView = view;
        // Debouncing ignores a click that arrives before the previous one is released, so a double
        // tap does not open the picker twice.
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_info_formwork1_edit, "method 'onViewClick'");
        formwork1EditView = view;
        formwork1EditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_info_formwork2_edit, "method 'onViewClick'");
        formwork2EditView = view;
        formwork2EditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_info_save, "method 'onViewClick'");
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_info_next, "method 'onViewClick'");
        nextView = view;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_info_finish, "method 'onViewClick'");
        finishView = view;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields stops it from holding views after they are unbound.
        target.tvRight = null;
        target.rlvImage = null;

        // Listeners are removed before the references are dropped, since each listener reaches the
        // activity through target.
        rightView.setOnClickListener(null);
        rightView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        formwork1EditView.setOnClickListener(null);
        formwork1EditView = null;
        formwork2EditView.setOnClickListener(null);
        formwork2EditView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        finishView.setOnClickListener(null);
        finishView = null;

        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
