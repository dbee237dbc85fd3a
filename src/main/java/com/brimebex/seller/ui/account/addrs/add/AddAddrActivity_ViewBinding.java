/*
 * Binds AddAddrActivity's ten view fields to views in the layout. It wires three of them, the
 * toolbar save button, the region row and the default icon, to the single onViewClicked(View)
 * method, which tells them apart by id. References to those three views are kept so unbind can
 * clear their listeners. unbind then nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.brimebex.seller.ui.account.addrs.add;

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

public class AddAddrActivity_ViewBinding<T extends AddAddrActivity> implements Unbinder {
  protected T target;

  /**
   * These three references are still needed in unbind after the target's fields are nulled, to
   * detach the listeners.
   */
  private View tvToolbarRightView;

  private View rlyAddrSelectAddrView;

  private View ivAddAddrIsDefAddrView;

  @UiThread
  public AddAddrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    // castView checks the view's type and names the field if it is not a TextView.
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    // The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Fields without click handlers are found and typed in a single call.
    target.edtAddAddrName = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_name, "field 'edtAddAddrName'", EditText.class);
    target.edtAddAddrTel = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_tel, "field 'edtAddAddrTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rly_addr_select_addr, "field 'rlyAddrSelectAddr' and method 'onViewClicked'");
    target.rlyAddrSelectAddr = Utils.castView(view, R.id.rly_addr_select_addr, "field 'rlyAddrSelectAddr'", RelativeLayout.class);
    rlyAddrSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.edtAddAddrDetail = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_detail, "field 'edtAddAddrDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_addr_isDefAddr, "field 'ivAddAddrIsDefAddr' and method 'onViewClicked'");
    target.ivAddAddrIsDefAddr = Utils.castView(view, R.id.iv_add_addr_isDefAddr, "field 'ivAddAddrIsDefAddr'", ImageView.class);
    ivAddAddrIsDefAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvAddAddrSelectedcity = Utils.findRequiredViewAsType(source, R.id.tv_add_addr_selectedcity, "field 'tvAddAddrSelectedcity'", TextView.class);
    target.edtAddAddrAreaCode = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_area_code, "field 'edtAddAddrAreaCode'", EditText.class);
    target.edtAddAddrFestnetznummer = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_festnetznummer, "field 'edtAddAddrFestnetznummer'", EditText.class);
    target.edtAddAddrExtensionnumber = Utils.findRequiredViewAsType(source, R.id.edt_add_addr_extensionnumber, "field 'edtAddAddrExtensionnumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.edtAddAddrName = null;
    target.edtAddAddrTel = null;
    target.rlyAddrSelectAddr = null;
    target.edtAddAddrDetail = null;
    target.ivAddAddrIsDefAddr = null;
    target.tvAddAddrSelectedcity = null;
    target.edtAddAddrAreaCode = null;
    target.edtAddAddrFestnetznummer = null;
    target.edtAddAddrExtensionnumber = null;

    // Clearing each listener drops its reference to the activity.
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlyAddrSelectAddrView.setOnClickListener(null);
    rlyAddrSelectAddrView = null;
    ivAddAddrIsDefAddrView.setOnClickListener(null);
    ivAddAddrIsDefAddrView = null;

    this.target = null;
  }
}
