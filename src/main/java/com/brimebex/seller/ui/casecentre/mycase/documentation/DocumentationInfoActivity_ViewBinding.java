/*
 * Connects the documentation screen's layout to DocumentationInfoActivity. Two views are stored in
 * the activity's fields, and six views have their clicks routed to onViewClick, which switches on
 * the view id. The clickable views are also kept here, so unbind can detach their listeners and
 * drop every reference. The constructor is marked for the UI thread, and unbind can run only once.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class DocumentationInfoActivity_ViewBinding<T extends DocumentationInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View tvRightView;
  private View btnInfoView;
  private View saveView;
  private View nextView;
  private View finishView;
  private View uploadView;

  @UiThread
  public DocumentationInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar's right text view is both a field and a click source, so it is found once, cast
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The image list is bound only as a field; its item clicks are set up by the activity.
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_documentation_info_upload, "field 'rlvImage'", RecyclerView.class);
    // The remaining five views are bound for clicks only, and each lookup throws if its id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'onViewClick'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_documentation_info_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_documentation_info_next, "method 'onViewClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_documentation_info_finish, "method 'onViewClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_documentation_info_upload, "method 'onViewClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.rlvImage = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;

    this.target = null;
  }
}
