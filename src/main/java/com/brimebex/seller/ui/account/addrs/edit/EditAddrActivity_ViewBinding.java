/*
 * Connects EditAddrActivity's fields to the views of its layout and routes their clicks back to
 * it. The constructor looks up each view by id; ButterKnife's Utils fails when a required view is
 * missing or has the wrong type. The toolbar button, the region row and the default icon each get
 * a debouncing listener that calls onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.brimebex.seller.ui.account.addrs.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class EditAddrActivity_ViewBinding<T extends EditAddrActivity> implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View toolbarRightView;

  private View selectAddrView;

  private View isDefAddrView;

  @UiThread
  public EditAddrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddAddrName = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_name, "field 'edtAddAddrName'", EditText.class);
    target.edtAddAddrTel = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_tel, "field 'edtAddAddrTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rly_addr_select_addr, "field 'rlyAddrSelectAddr' and method 'onViewClicked'");
    target.rlyAddrSelectAddr = Utils.castView(view, R.id.rly_addr_select_addr, "field 'rlyAddrSelectAddr'", RelativeLayout.class);
    selectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddAddrDetail = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_detail, "field 'edtAddAddrDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_addr_isDefAddr, "field 'ivAddAddrIsDefAddr' and method 'onViewClicked'");
    target.ivAddAddrIsDefAddr = Utils.castView(view, R.id.iv_add_addr_isDefAddr, "field 'ivAddAddrIsDefAddr'", ImageView.class);
    isDefAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddAddrSelectedcity = Utils.findRequiredViewAsType(source, R.id.tv_add_addr_selectedcity, "field 'tvAddAddrSelectedcity'", TextView.class);
    target.edtAddAddrAreaCode = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_area_code, "field 'edtAddAddrAreaCode'", EditText.class);
    target.edtAddAddrFest = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_festnetznummer, "field 'edtAddAddrFest'", EditText.class);
    target.edtAddAddrExt = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_extensionnumber, "field 'edtAddAddrExt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.edtAddAddrName = null;
    target.edtAddAddrTel = null;
    target.rlyAddrSelectAddr = null;
    target.edtAddAddrDetail = null;
    target.ivAddAddrIsDefAddr = null;
    target.tvAddAddrSelectedcity = null;
    target.edtAddAddrAreaCode = null;
    target.edtAddAddrFest = null;
    target.edtAddAddrExt = null;

    // The listeners capture target, so detaching them stops the views from holding the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    selectAddrView.setOnClickListener(null);
    selectAddrView = null;
    isDefAddrView.setOnClickListener(null);
    isDefAddrView = null;

    this.target = null;
  }
}
