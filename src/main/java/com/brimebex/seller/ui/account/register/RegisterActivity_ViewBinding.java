/*
 * Binds RegisterActivity's six view fields by id and routes clicks on the image, the go-login
 * layout and the submit button to onViewClicked; unbind reverses all of this. Each required lookup
 * fails, with the given field description, when the id is missing or has the wrong type. unbind
 * may run only once, because a second call throws.
 */
package com.brimebex.seller.ui.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {

    /**
     * Set to null by unbind, and the null check in unbind relies on that to detect a second call.
     */
    protected T target;
    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View picYzmView;
    private View goLoginView;
    private View agreeView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.edtRegisterAccount = Utils.findRequiredViewAsType(
                view, R.id.edt_register_account, "field 'edtRegisterAccount'", TextInputEditText.class);
        // Clickable views are first looked up as a plain View, so the listener can be attached and
        // the reference kept, and are then cast into the typed field.
        picYzmView = Utils.findRequiredView(
                view, R.id.iv_register_picyzm, "field 'ivRegisterYzm' and method 'onViewClicked'");
        target.ivRegisterYzm = Utils.castView(picYzmView, R.id.iv_register_picyzm, "field 'ivRegisterYzm'", ImageView.class);
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap reaches onViewClicked once.
        picYzmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        goLoginView = Utils.findRequiredView(view, R.id.lly_register_gologin, "field 'llyRegisterGologin' and method 'onViewClicked'");
        target.llyRegisterGologin = Utils.castView(goLoginView, R.id.lly_register_gologin, "field 'llyRegisterGologin'", LinearLayout.class);
        goLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        agreeView = Utils.findRequiredView(view, R.id.btn_register_agree, "field 'btnRegisterAgree' and method 'onViewClicked'");
        target.btnRegisterAgree = Utils.castView(agreeView, R.id.btn_register_agree, "field 'btnRegisterAgree'", AppCompatButton.class);
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtRegisterPicYzm = Utils.findRequiredViewAsType(
                view, R.id.edt_register_pic_yzm, "field 'edtRegisterPicYzm'", TextInputEditText.class);
        target.rlvRegisterProtocol = Utils.findRequiredViewAsType(
                view, R.id.rlv_register_protocol, "field 'rlvRegisterProtocol'", RecyclerView.class);
    }

    /**
     * Clears every bound field and detaches the three listeners so the views no longer point back
     * at the activity. target is cleared last, and that is what makes a second call throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.edtRegisterAccount = null;
        target.ivRegisterYzm = null;
        target.llyRegisterGologin = null;
        target.btnRegisterAgree = null;
        target.edtRegisterPicYzm = null;
        target.rlvRegisterProtocol = null;

        picYzmView.setOnClickListener(null);
        picYzmView = null;
        goLoginView.setOnClickListener(null);
        goLoginView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

        this.target = null;
    }
}
