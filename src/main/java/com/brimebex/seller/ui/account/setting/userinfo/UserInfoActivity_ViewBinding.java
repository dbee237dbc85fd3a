/*
 * Binds the user info screen's widgets to fields of the target activity and sends clicks on four
 * of them to its single onViewClicked handler. The constructor looks up every view by id in the
 * source and fails if one is absent. It also keeps the clickable views in private fields. unbind
 * later clears the target's fields, detaches those listeners and drops the target, so it may run
 * only once.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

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

/**
 * Generic over the activity type so that a subclass of UserInfoActivity can be bound; target stays
 * non-null from construction until unbind.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, so that unbind can still remove
   * their listeners after the target's fields are cleared.
   */
  private View viewToolbarRight;

  private View viewUserinfoSex;

  private View viewUserinfoBday;

  private View viewUserinfoDes;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar text needs both a field and a click listener, so it is looked up untyped and
    // then cast. The description string names both uses, so an error for a missing view points at
    // each of them.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so rapid taps reach onViewClicked once. All four listeners pass the clicked view, so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step because no listener is attached to them.
    target.edtUserinfoNickname = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_nickname, "field 'edtUserinfoNickname'", EditText.class);
    target.tvUserinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_sex, "field 'tvUserinfoSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_userinfo_sex, "field 'rlyUserinfoSex' and method 'onViewClicked'");
    target.rlyUserinfoSex = Utils.castView(view, R.id.rly_userinfo_sex, "field 'rlyUserinfoSex'", RelativeLayout.class);
    viewUserinfoSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserinfoBday = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_bday, "field 'tvUserinfoBday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_userinfo_bday, "field 'rlyUserinfoBday' and method 'onViewClicked'");
    target.rlyUserinfoBday = Utils.castView(view, R.id.rly_userinfo_bday, "field 'rlyUserinfoBday'", RelativeLayout.class);
    viewUserinfoBday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUserinfoTel = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_tel, "field 'edtUserinfoTel'", EditText.class);
    target.edtUserinfoWx = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_wx, "field 'edtUserinfoWx'", EditText.class);
    target.edtUserinfoQq = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_qq, "field 'edtUserinfoQq'", EditText.class);
    target.tvUserinfoDes = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_des, "field 'tvUserinfoDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_userinfo_des, "field 'rlyUserinfoDes' and method 'onViewClicked'");
    target.rlyUserinfoDes = Utils.castView(view, R.id.rly_userinfo_des, "field 'rlyUserinfoDes'", RelativeLayout.class);
    viewUserinfoDes = view;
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
    // target is nulled at the end of this method, so a second unbind call stops here instead of
    // reaching the already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.edtUserinfoNickname = null;
    target.tvUserinfoSex = null;
    target.rlyUserinfoSex = null;
    target.tvUserinfoBday = null;
    target.rlyUserinfoBday = null;
    target.edtUserinfoTel = null;
    target.edtUserinfoWx = null;
    target.edtUserinfoQq = null;
    target.tvUserinfoDes = null;
    target.rlyUserinfoDes = null;

    // The listeners are removed because each anonymous handler captures the activity, and a view
    // would otherwise keep a reference to it.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewUserinfoSex.setOnClickListener(null);
    viewUserinfoSex = null;
    viewUserinfoBday.setOnClickListener(null);
    viewUserinfoBday = null;
    viewUserinfoDes.setOnClickListener(null);
    viewUserinfoDes = null;

    this.target = null;
  }
}
