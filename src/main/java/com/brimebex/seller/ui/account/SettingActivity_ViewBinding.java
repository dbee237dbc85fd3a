/*
 * Butter Knife binder for SettingActivity. It assigns the logo ImageView and the menu list to the
 * activity's fields, and it attaches a DebouncingOnClickListener to the logo and to three rows,
 * each of which forwards to onViewClicked, where the activity switches on the view id. The
 * clickable views are kept in private fields so that unbind can detach their listeners. Only the
 * logo is both a field and a click target; the three rows are bound for clicks alone, and the list
 * is bound only as a field.
 */
package com.brimebex.seller.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.WrapHeightListView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View rlySettingUserlogoView;

  private View rlySettingUseraddrsView;

  private View jlySettingAboutView;

  private View civSettingUserlogoView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same lookup serves both the field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.civ_setting_userlogo, "field 'civSettingUserlogo' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.civSettingUserlogo = Utils.castView(view, R.id.civ_setting_userlogo, "field 'civSettingUserlogo'", ImageView.class);
    civSettingUserlogoView = view;
    // DebouncingOnClickListener comes from Butter Knife and drops rapid repeat clicks, which keeps
    // a double tap from starting the avatar picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list has no click binding here because the activity sets its own item click listener in
    // initView.
    target.lvSettingBody = Utils.findRequiredViewAsType(source, R.id.lv_setting_body, "field 'lvSettingBody'", WrapHeightListView.class);
    view = Utils.findRequiredView(source, R.id.rly_setting_userlogo, "method 'onViewClicked'");
    rlySettingUserlogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_setting_useraddrs, "method 'onViewClicked'");
    rlySettingUseraddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jly_setting_about, "method 'onViewClicked'");
    jlySettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civSettingUserlogo = null;
    target.lvSettingBody = null;

    // Listeners are removed before the view references are dropped, so taps on views that are
    // still alive no longer reach a cleared activity.
    civSettingUserlogoView.setOnClickListener(null);
    civSettingUserlogoView = null;
    rlySettingUserlogoView.setOnClickListener(null);
    rlySettingUserlogoView = null;
    rlySettingUseraddrsView.setOnClickListener(null);
    rlySettingUseraddrsView = null;
    jlySettingAboutView.setOnClickListener(null);
    jlySettingAboutView = null;

    this.target = null;
  }
}
