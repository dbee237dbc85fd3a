/*
 * Binds MsgDetailActivity's three TextView fields to views in the inflated layout and releases
 * them again. The constructor looks up each id under source and casts it. unbind nulls the same
 * fields so the activity stops referencing the views.
 */
package com.brimebex.seller.ui.main.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or not a
    // TextView, so layout ids and fields must stay in step.
    target.tvMsgDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_title, "field 'tvMsgDetailTitle'", TextView.class);
    target.tvMsgDetailCoontent = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_coontent, "field 'tvMsgDetailCoontent'", TextView.class);
    target.tvMsgDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_date, "field 'tvMsgDetailDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgDetailTitle = null;
    target.tvMsgDetailCoontent = null;
    target.tvMsgDetailDate = null;

    this.target = null;
  }
}
