/*
 * Binds the letter photo screen's picture view, upload button and toolbar-right text to the
 * activity's fields. Clicks on all three go to its onViewClicked, which switches on the view id.
 * unbind may run once; it nulls those fields and detaches the three listeners kept in this class.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CompanyWthPhotoActivity_ViewBinding<T extends CompanyWthPhotoActivity> implements Unbinder {
  protected T target;

  private View viewPhotoUpdate;

  private View viewPracticeCard;

  private View viewToolbarRight;

  @UiThread
  public CompanyWthPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so one instance serves both the listener and the typed field.
    // findRequiredView throws with the quoted description if the id is absent from the layout.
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
    // The toolbar-right view is bound the same way. Its listener is what starts the template
    // download in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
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

    target.mIvPcCard = null;
    target.mBtnPhotoUpdate = null;
    target.tvToolbarRight = null;

    // Removing the listeners drops each view's reference to the target, which its anonymous
    // listener captured.
    viewPracticeCard.setOnClickListener(null);
    viewPracticeCard = null;
    viewPhotoUpdate.setOnClickListener(null);
    viewPhotoUpdate = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    this.target = null;
  }
}
