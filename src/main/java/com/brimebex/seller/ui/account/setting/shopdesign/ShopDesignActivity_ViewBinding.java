/*
 * Connects ShopDesignActivity to its layout. The constructor looks up twelve views in the source
 * view and stores each into the matching field of the target activity. Five of them also get a
 * debouncing click listener that forwards to target.onViewClicked(View). Those five are kept in
 * private fields so unbind can detach their listeners later. unbind clears the activity's fields,
 * the listeners and the stored target, and it throws if called a second time.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.CircleImageView;

public class ShopDesignActivity_ViewBinding<T extends ShopDesignActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the four below hold the clickable views so unbind can still reach them after
   * the activity's own fields are cleared.
   */
  private View toolbarRightView;

  private View shopdesignLogoView;

  private View shopDesignLogoLayout;

  private View shopDesignAreaLayout;

  private View shopDesignDesLayout;

  @UiThread
  public ShopDesignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, if the id is not in the layout, so
    // a missing view fails at bind time. The found view is reused for the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // Each listener passes the clicked view itself, so one handler on the activity serves all five
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_shopdesign_logo, "field 'civShopdesignLogo' and method 'onViewClicked'");
    target.civShopdesignLogo = Utils.castView(view, R.id.civ_shopdesign_logo, "field 'civShopdesignLogo'", CircleImageView.class);
    shopdesignLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_shop_design_logo, "field 'rlyShopDesignLogo' and method 'onViewClicked'");
    target.rlyShopDesignLogo = Utils.castView(view, R.id.rly_shop_design_logo, "field 'rlyShopDesignLogo'", RelativeLayout.class);
    shopDesignLogoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // because unbind has no listener to remove from them.
    target.edtShopDesignName = Utils.findRequiredViewAsType(source, R.id.edt_shop_design_name, "field 'edtShopDesignName'", EditText.class);
    target.edtShopDesignHostName = Utils.findRequiredViewAsType(source, R.id.edt_shop_design_host_name, "field 'edtShopDesignHostName'", EditText.class);
    target.edtShopDesignWx = Utils.findRequiredViewAsType(source, R.id.edt_shop_design_wx, "field 'edtShopDesignWx'", EditText.class);
    target.edtShopDesignQq = Utils.findRequiredViewAsType(source, R.id.edt_shop_design_qq, "field 'edtShopDesignQq'", EditText.class);
    target.tvShopDesingArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_desing_area, "field 'tvShopDesingArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_shop_design_area, "field 'rlyShopDesignArea' and method 'onViewClicked'");
    target.rlyShopDesignArea = Utils.castView(view, R.id.rly_shop_design_area, "field 'rlyShopDesignArea'", RelativeLayout.class);
    shopDesignAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtShopDesignAddr = Utils.findRequiredViewAsType(source, R.id.edt_shop_design_addr, "field 'edtShopDesignAddr'", EditText.class);
    target.tvShopDesingDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_desing_des, "field 'tvShopDesingDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_shop_design_des, "field 'rlyShopDesignDes' and method 'onViewClicked'");
    target.rlyShopDesignDes = Utils.castView(view, R.id.rly_shop_design_des, "field 'rlyShopDesignDes'", RelativeLayout.class);
    shopDesignDesLayout = view;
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
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.civShopdesignLogo = null;
    target.rlyShopDesignLogo = null;
    target.edtShopDesignName = null;
    target.edtShopDesignHostName = null;
    target.edtShopDesignWx = null;
    target.edtShopDesignQq = null;
    target.tvShopDesingArea = null;
    target.rlyShopDesignArea = null;
    target.edtShopDesignAddr = null;
    target.tvShopDesingDes = null;
    target.rlyShopDesignDes = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    shopdesignLogoView.setOnClickListener(null);
    shopdesignLogoView = null;
    shopDesignLogoLayout.setOnClickListener(null);
    shopDesignLogoLayout = null;
    shopDesignAreaLayout.setOnClickListener(null);
    shopDesignAreaLayout = null;
    shopDesignDesLayout.setOnClickListener(null);
    shopDesignDesLayout = null;

    // Cleared last, which arms the guard above for any later call.
    this.target = null;
  }
}
