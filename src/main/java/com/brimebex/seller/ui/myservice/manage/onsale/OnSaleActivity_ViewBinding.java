/*
 * Connects OnSaleActivity's annotated fields and its onViewClicked method to the views of the
 * inflated layout. The constructor finds each required view by id, casts it to the field's type
 * and assigns it. The six clickable views also get a listener that forwards to onViewClicked and
 * are kept in fields. unbind clears the target's fields, removes those listeners and drops the
 * target, so a second unbind throws.
 */
package com.brimebex.seller.ui.myservice.manage.onsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class OnSaleActivity_ViewBinding<T extends OnSaleActivity> implements Unbinder {
  protected T target;

  /**
   * These six references exist only so unbind can detach the click listeners it set.
   */
  private View toolbarRightView;

  private View addServiceView;

  private View groupManageView;

  private View batchManageView;

  private View addIntoGroupView;

  private View soldOutView;

  /**
   * Each lookup uses ButterKnife's required-view helpers. The quoted description names the field,
   * and the method where there is one, for the error raised when an id is missing or has the wrong
   * type.
   */
  @UiThread
  public OnSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener passes the tapped view to onViewClicked, whose switch on
    // view.getId() picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edt_search_input, "field 'edtSearchInput'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_onsale_add_service, "field 'tvOnsaleAddService' and method 'onViewClicked'");
    target.tvOnsaleAddService = Utils.castView(view, R.id.tv_onsale_add_service, "field 'tvOnsaleAddService'", TextView.class);
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onsale_group_manage, "field 'tvOnsaleGroupManage' and method 'onViewClicked'");
    target.tvOnsaleGroupManage = Utils.castView(view, R.id.tv_onsale_group_manage, "field 'tvOnsaleGroupManage'", TextView.class);
    groupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onsale_batch_manage, "field 'tvOnsaleBatchManage' and method 'onViewClicked'");
    target.tvOnsaleBatchManage = Utils.castView(view, R.id.tv_onsale_batch_manage, "field 'tvOnsaleBatchManage'", TextView.class);
    batchManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyOnsaleMenuNorMode = Utils.findRequiredViewAsType(source, R.id.lly_onsale_menu_nor_mode, "field 'llyOnsaleMenuNorMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_onsale_add_into_group, "field 'tvOnsaleAddIntoGroup' and method 'onViewClicked'");
    target.tvOnsaleAddIntoGroup = Utils.castView(view, R.id.tv_onsale_add_into_group, "field 'tvOnsaleAddIntoGroup'", TextView.class);
    addIntoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onsale_sold_out, "field 'tvOnsaleSoldOut' and method 'onViewClicked'");
    target.tvOnsaleSoldOut = Utils.castView(view, R.id.tv_onsale_sold_out, "field 'tvOnsaleSoldOut'", TextView.class);
    soldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlyOnsaleBatchManageMode = Utils.findRequiredViewAsType(source, R.id.rly_onsale_batch_manage_mode, "field 'rlyOnsaleBatchManageMode'", RelativeLayout.class);
    target.cbOnSaleAllpick = Utils.findRequiredViewAsType(source, R.id.cb_on_sale_allpick, "field 'cbOnSaleAllpick'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check makes a second call fail instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.edtSearchInput = null;
    target.tvOnsaleAddService = null;
    target.tvOnsaleGroupManage = null;
    target.tvOnsaleBatchManage = null;
    target.llyOnsaleMenuNorMode = null;
    target.tvOnsaleAddIntoGroup = null;
    target.tvOnsaleSoldOut = null;
    target.rlyOnsaleBatchManageMode = null;
    target.cbOnSaleAllpick = null;

    // Removing the listeners means the views no longer hold callbacks into the activity once it is
    // unbound.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    groupManageView.setOnClickListener(null);
    groupManageView = null;
    batchManageView.setOnClickListener(null);
    batchManageView = null;
    addIntoGroupView.setOnClickListener(null);
    addIntoGroupView = null;
    soldOutView.setOnClickListener(null);
    soldOutView = null;

    this.target = null;
  }
}
