/*
 * Connects AccountManageActivity's view fields and click handling to its inflated layout. The
 * constructor finds each required view by id in source, casts it and writes it into the target's
 * fields. For six clickable ids it attaches a debouncing listener that forwards to
 * target.onViewClicked. It keeps those six views so unbind can remove the listeners, clear the
 * fields and drop the target. unbind can succeed only once.
 */
package com.brimebex.seller.ui.account.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    protected T target;
    /**
     * Each clickable view is kept so unbind can remove its listener, because the anonymous
     * listeners hold a reference to target.
     */
    private View viewUpdatePwd;
    private View viewUpdateWithdrawalPwd;
    private View viewBindEmail;
    private View viewLogout;
    private View viewUpdateTel;
    private View viewUpdateWechat;

    @UiThread
    public AccountManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.tvAccountmSaftyLevel = Utils.findRequiredViewAsType(source, R.id.tv_accountm_safty_level, "field 'tvAccountmSaftyLevel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rly_accountmge_update_pwd, "field 'rlyAccountmgeUpdatePwd' and method 'onViewClicked'");
        target.rlyAccountmgeUpdatePwd = Utils.castView(view, R.id.rly_accountmge_update_pwd, "field 'rlyAccountmgeUpdatePwd'", RelativeLayout.class);
        viewUpdatePwd = view;
        // The debouncing listener drops a click that arrives in quick succession after another
        // one, so a double tap does not open two screens or send two logout requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_accountmge_update_withdrawal_psw, "field 'rlyAccountmgeUpdateWithdrawalPwd' and method 'onViewClicked'");
        target.rlyAccountmgeUpdateWithdrawalPwd = Utils.castView(view, R.id.rly_accountmge_update_withdrawal_psw, "field 'rlyAccountmgeUpdateWithdrawalPwd'", RelativeLayout.class);
        viewUpdateWithdrawalPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccountmWithdrawalPsw = Utils.findRequiredViewAsType(source, R.id.tv_accountm_update_withdrawal_psw, "field 'tvAccountmWithdrawalPsw'", TextView.class);
        target.tvAccountmBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_accountm_bind_email, "field 'tvAccountmBindEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_accountmge_bind_email, "field 'rlyAccountmgeBindEmail' and method 'onViewClicked'");
        target.rlyAccountmgeBindEmail = Utils.castView(view, R.id.rly_accountmge_bind_email, "field 'rlyAccountmgeBindEmail'", RelativeLayout.class);
        viewBindEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccountmUpdateTel = Utils.findRequiredViewAsType(source, R.id.tv_accountm_update_tel, "field 'tvAccountmUpdateTel'", TextView.class);
        target.tvAccountmUpdateWechat = Utils.findRequiredViewAsType(source, R.id.tv_accountm_update_wechat, "field 'tvAccountmUpdateWechat'", TextView.class);
        target.tvWechatNickname = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nickname, "field 'tvWechatNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_accountmge_update_tel, "field 'rlyAccountmgeUpdateTel' and method 'onViewClicked'");
        target.rlyAccountmgeUpdateTel = Utils.castView(view, R.id.rly_accountmge_update_tel, "field 'rlyAccountmgeUpdateTel'", RelativeLayout.class);
        viewUpdateTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accountm_logout, "field 'btnAccountmLogout' and method 'onViewClicked'");
        target.btnAccountmLogout = Utils.castView(view, R.id.btn_accountm_logout, "field 'btnAccountmLogout'", AppCompatButton.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WeChat row has a click handler but no field in the activity, so only the method is
        // named and nothing is assigned to target.
        view = Utils.findRequiredView(source, R.id.ll_accountmge_update_wechat, "method 'onViewClicked'");
        viewUpdateWechat = view;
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
        // The target is copied to a local variable so the null check and all the clearing act on
        // one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAccountmSaftyLevel = null;
        target.rlyAccountmgeUpdatePwd = null;
        target.rlyAccountmgeUpdateWithdrawalPwd = null;
        target.tvAccountmWithdrawalPsw = null;
        target.tvAccountmBindEmail = null;
        target.rlyAccountmgeBindEmail = null;
        target.tvAccountmUpdateTel = null;
        target.tvAccountmUpdateWechat = null;
        target.tvWechatNickname = null;
        target.rlyAccountmgeUpdateTel = null;
        target.btnAccountmLogout = null;

        // Removing listeners before dropping the views releases the references the listeners hold
        // to the activity.
        viewUpdatePwd.setOnClickListener(null);
        viewUpdatePwd = null;
        viewUpdateWithdrawalPwd.setOnClickListener(null);
        viewUpdateWithdrawalPwd = null;
        viewBindEmail.setOnClickListener(null);
        viewBindEmail = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewUpdateTel.setOnClickListener(null);
        viewUpdateTel = null;
        viewUpdateWechat.setOnClickListener(null);
        viewUpdateWechat = null;

        // Cleared last; this is what makes a later unbind call throw.
        this.target = null;
    }
}
