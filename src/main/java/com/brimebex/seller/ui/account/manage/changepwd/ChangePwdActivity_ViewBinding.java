/*
 * Connects the two password-change rows in the layout to ChangePwdActivity.onViewClicked and
 * removes those links on unbind. The constructor finds each row by id, keeps it in a field and
 * sets a debouncing click listener that passes the clicked view on. unbind clears both listeners
 * and references and may run only once.
 */
package com.brimebex.seller.ui.account.manage.changepwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
    protected T target;
    private View loginPwdView;
    private View payPwdView;
    @UiThread
    public ChangePwdActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an exception naming the method if the id is not in the layout,
        // so a layout without either row fails here when the screen binds.
        view = Utils.findRequiredView(source, R.id.rly_chanage_login_pwd, "method 'onViewClicked'");
        loginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_chanage_pay_pwd, "method 'onViewClicked'");
        payPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @CallSuper
    @Override
    public void unbind() {
        // target also records whether the bindings are live: a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        loginPwdView.setOnClickListener(null);
        loginPwdView = null;
        payPwdView.setOnClickListener(null);
        payPwdView = null;
        this.target = null;
    }
}
