/*
 * Binds LawyerPersonalPicActivity's photo view and upload button from the source view into the
 * activity's fields. It sends clicks on either view to onViewClicked through a debouncing
 * listener. unbind clears the fields and listeners, and a second call throws.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawyerPersonalPicActivity_ViewBinding<T extends LawyerPersonalPicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the photo view once the fields are nulled.
   */
  private View picViewHolder;

  private View submitViewHolder;

  @UiThread
  public LawyerPersonalPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_lawyer_practice_card, "field 'mIvPcCard' and method 'onViewClicked'");
    target.mIvPcCard = Utils.castView(view, R.id.iv_lawyer_practice_card, "field 'mIvPcCard'", ImageView.class);
    picViewHolder = view;
    // The debouncing listener ignores a repeat click that follows too closely, so one tap on the
    // photo opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_update, "field 'mBtnPhotoUpdate' and method 'onViewClicked'");
    target.mBtnPhotoUpdate = Utils.castView(view, R.id.btn_photo_update, "field 'mBtnPhotoUpdate'", AppCompatButton.class);
    submitViewHolder = view;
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
    // target is nulled at the end of unbind, so calling it again hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPcCard = null;
    target.mBtnPhotoUpdate = null;

    picViewHolder.setOnClickListener(null);
    picViewHolder = null;
    submitViewHolder.setOnClickListener(null);
    submitViewHolder = null;

    this.target = null;
  }
}
