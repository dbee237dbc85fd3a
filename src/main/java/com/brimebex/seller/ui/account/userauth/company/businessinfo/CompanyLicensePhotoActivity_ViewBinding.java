/*
 * Binds the license photo screen's picture view and upload button to the activity's fields. Clicks
 * on both go to its onViewClicked, which switches on the view id. unbind reverses this once,
 * nulling the fields and removing both listeners.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CompanyLicensePhotoActivity_ViewBinding<T extends CompanyLicensePhotoActivity> implements Unbinder {
  protected T target;

  private View viewPhotoUpdate;

  private View viewPracticeCard;

  @UiThread
  public CompanyLicensePhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is found untyped first so the same instance can carry the listener and then be
    // cast for the field. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_lawyer_practice_card, "field 'mIvPcCard' and method 'onViewClicked'");
    target.mIvPcCard = Utils.castView(view, R.id.iv_lawyer_practice_card, "field 'mIvPcCard'", ImageView.class);
    viewPracticeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_update, "field 'mBtnPhotoUpdate' and method 'onViewClicked'");
    target.mBtnPhotoUpdate = Utils.castView(view, R.id.btn_photo_update, "field 'mBtnPhotoUpdate'", AppCompatButton.class);
    viewPhotoUpdate = view;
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
    // A null target means unbind already ran. Failing here avoids calling setOnClickListener on
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPcCard = null;
    target.mBtnPhotoUpdate = null;

    viewPracticeCard.setOnClickListener(null);
    viewPracticeCard = null;
    viewPhotoUpdate.setOnClickListener(null);
    viewPhotoUpdate = null;

    this.target = null;
  }
}
