/*
 * Connects ChangeTelActivity's six annotated fields to views in the given source and gives three
 * of them debounced click listeners that all call onViewClicked. The constructor does all the
 * binding. unbind undoes it by clearing the activity's fields, detaching the listeners and
 * dropping the target, so it works only once.
 */
package com.brimebex.seller.ui.account.manage.changetel.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ChangeTelActivity_ViewBinding<T extends ChangeTelActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These three view fields keep the clickable views so unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View viewIvAuthTelPicCode;

  private View viewTvChangetelGetauthcode;

  private View viewBtnChangetelSubmit;

  @UiThread
  public ChangeTelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view is reused for each clickable lookup so it can be both cast into the field and
    // given a listener.
    View view;
    target.edtChangetelNewTel = Utils.findRequiredViewAsType(source, R.id.edt_changetel_new_tel, "field 'edtChangetelNewTel'", EditText.class);
    // findRequiredView fails if the id is missing from the layout; the message names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_auth_tel_pic_code, "field 'ivAuthTelPicCode' and method 'onViewClicked'");
    target.ivAuthTelPicCode = Utils.castView(view, R.id.iv_auth_tel_pic_code, "field 'ivAuthTelPicCode'", ImageView.class);
    viewIvAuthTelPicCode = view;
    // DebouncingOnClickListener passes taps to doClick, which sends every tap to the one
    // onViewClicked that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtChangetelPicCode = Utils.findRequiredViewAsType(source, R.id.edt_changetel_pic_code, "field 'edtChangetelPicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changetel_getauthcode, "field 'tvChangetelGetauthcode' and method 'onViewClicked'");
    target.tvChangetelGetauthcode = Utils.castView(view, R.id.tv_changetel_getauthcode, "field 'tvChangetelGetauthcode'", TextView.class);
    viewTvChangetelGetauthcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtChangetelAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_changetel_authcode, "field 'edtChangetelAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changetel_submit, "field 'btnChangetelSubmit' and method 'onViewClicked'");
    target.btnChangetelSubmit = Utils.castView(view, R.id.btn_changetel_submit, "field 'btnChangetelSubmit'", AppCompatButton.class);
    viewBtnChangetelSubmit = view;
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
    // A second unbind throws instead of failing silently on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtChangetelNewTel = null;
    target.ivAuthTelPicCode = null;
    target.edtChangetelPicCode = null;
    target.tvChangetelGetauthcode = null;
    target.edtChangetelAuthcode = null;
    target.btnChangetelSubmit = null;

    // Detaching listeners before releasing the views stops later taps from reaching the activity.
    viewIvAuthTelPicCode.setOnClickListener(null);
    viewIvAuthTelPicCode = null;
    viewTvChangetelGetauthcode.setOnClickListener(null);
    viewTvChangetelGetauthcode = null;
    viewBtnChangetelSubmit.setOnClickListener(null);
    viewBtnChangetelSubmit = null;

    this.target = null;
  }
}
