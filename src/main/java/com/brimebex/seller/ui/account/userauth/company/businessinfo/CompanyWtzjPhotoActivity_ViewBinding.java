/*
 * Binds CompanyWtzjPhotoActivity's image view and upload button by id and routes clicks on both to
 * its onViewClicked; unbind undoes every step. The binding keeps its own references to the views
 * so their listeners can still be removed after the activity's fields are nulled.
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

public class CompanyWtzjPhotoActivity_ViewBinding<T extends CompanyWtzjPhotoActivity> implements Unbinder {
  protected T target;

  private View pcCardView;

  private View photoUpdateView;

  @UiThread
  public CompanyWtzjPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the description string
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_lawyer_practice_card, "field 'mIvPcCard' and method 'onViewClicked'");
    target.mIvPcCard = Utils.castView(view, R.id.iv_lawyer_practice_card, "field 'mIvPcCard'", ImageView.class);
    pcCardView = view;
    // DebouncingOnClickListener suppresses a quick second click, so a double tap starts only one
    // pick dialog or upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_update, "field 'mBtnPhotoUpdate' and method 'onViewClicked'");
    target.mBtnPhotoUpdate = Utils.castView(view, R.id.btn_photo_update, "field 'mBtnPhotoUpdate'", AppCompatButton.class);
    photoUpdateView = view;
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPcCard = null;
    target.mBtnPhotoUpdate = null;

    // Removing the listeners drops their references to the activity.
    pcCardView.setOnClickListener(null);
    pcCardView = null;
    photoUpdateView.setOnClickListener(null);
    photoUpdateView = null;

    this.target = null;
  }
}
