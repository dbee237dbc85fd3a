/*
 * ButterKnife binding for AddInfoActivity. The constructor looks up each annotated view by id in
 * source, assigns it to the matching activity field with a type cast, and gives the five clickable
 * views a debouncing click listener that forwards to onViewClick. Those five views are also kept
 * in fields so unbind can detach their listeners. unbind clears all twelve view fields and the
 * five listeners, and may run only once.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * Generic over T so the same binding accepts AddInfoActivity or any subclass of it.
 */
public class AddInfoActivity_ViewBinding<T extends AddInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View birthdayView;

    private View nationView;

    private View positiveView;

    private View saveView;

    private View genderView;

    @UiThread
    public AddInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up once, cast into the target field, remembered
        // for unbind, then given its listener.
        View view;
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_add_info_mobile, "field 'edtMobile'", EditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_add_info_name, "field 'edtName'", EditText.class);
        target.edtLicense = Utils.findRequiredViewAsType(source, R.id.edt_add_info_license, "field 'edtLicense'", EditText.class);
        target.edtRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.edt_add_info_registered_address, "field 'edtRegisteredAddress'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_add_info_address, "field 'edtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_info_birthday, "field 'tvBirthday' and method 'onViewClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_add_info_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
        // onViewClick, which then dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_info_gender, "field 'tvGender' and method 'onViewClick'");
        target.tvGender = Utils.castView(view, R.id.tv_add_info_gender, "field 'tvGender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_info_nation, "field 'tvNation' and method 'onViewClick'");
        target.tvNation = Utils.castView(view, R.id.tv_add_info_nation, "field 'tvNation'", TextView.class);
        nationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The title labels are plain lookups with no listener, so no extra reference is kept for
        // them.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_info_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_info_gender_title, "field 'tvGenderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_info_save, "field 'tvSave' and method 'onViewClick'");
        target.tvSave = Utils.castView(view, R.id.tv_add_info_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_info_positive, "field 'tvPositive' and method 'onViewClick'");
        target.tvPositive = Utils.castView(view, R.id.tv_add_info_positive, "field 'tvPositive'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtMobile = null;
        target.edtName = null;
        target.edtLicense = null;
        target.edtRegisteredAddress = null;
        target.edtAddress = null;
        target.tvBirthday = null;
        target.tvGender = null;
        target.tvNation = null;
        target.tvNameTitle = null;
        target.tvGenderTitle = null;
        target.tvSave = null;
        target.tvPositive = null;

        // Each listener holds a reference to target, so it is removed before the view reference is
        // dropped.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        nationView.setOnClickListener(null);
        nationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;

        this.target = null;
    }
}
