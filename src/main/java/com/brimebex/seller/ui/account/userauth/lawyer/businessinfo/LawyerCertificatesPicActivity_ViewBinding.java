/*
 * Binds the certificate-photo activity's two photo views and its upload button and routes their
 * clicks to onViewClicked. Each view is both stored on the target and kept privately so unbind can
 * remove its debouncing listener. unbind throws if called twice and leaves the target's fields
 * null.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawyerCertificatesPicActivity_ViewBinding<T extends LawyerCertificatesPicActivity> implements Unbinder {
  protected T target;

  private View viewPhotoBack;

  private View viewPhotoHead;

  private View viewPhotoUpdate;

  /**
   * Lookups are required, so a layout lacking any of the three ids makes the constructor throw
   * with the quoted description.
   */
  @UiThread
  public LawyerCertificatesPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_lawyer_photo_head, "field 'ivLawyerPhotoHead' and method 'onViewClicked'");
    target.ivLawyerPhotoHead = Utils.castView(view, R.id.iv_lawyer_photo_head, "field 'ivLawyerPhotoHead'", ImageView.class);
    viewPhotoHead = view;
    // The listener captures target, and debouncing collapses rapid repeat taps into one call, so a
    // double tap opens one pick dialog or starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lawyer_photo_back, "field 'ivLawyerPhotoBack' and method 'onViewClicked'");
    target.ivLawyerPhotoBack = Utils.castView(view, R.id.iv_lawyer_photo_back, "field 'ivLawyerPhotoBack'", ImageView.class);
    viewPhotoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_update, "field 'btnPhotoUpdate' and method 'onViewClicked'");
    target.btnPhotoUpdate = Utils.castView(view, R.id.btn_photo_update, "field 'btnPhotoUpdate'", AppCompatButton.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLawyerPhotoHead = null;
    target.ivLawyerPhotoBack = null;
    target.btnPhotoUpdate = null;

    // Detaching each listener drops its captured reference to the activity before the view is
    // released.
    viewPhotoHead.setOnClickListener(null);
    viewPhotoHead = null;
    viewPhotoBack.setOnClickListener(null);
    viewPhotoBack = null;
    viewPhotoUpdate.setOnClickListener(null);
    viewPhotoUpdate = null;

    this.target = null;
  }
}
