/*
 * Binds the activity's five text views and record list by id in the constructor, and unbind sets
 * those same six fields back to null.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ConsultationRecordActivity_ViewBinding<T extends ConsultationRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultationRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted string names the field in that error.
    target.tvCrecordRefundCode = Utils.findRequiredViewAsType(source, R.id.tv_crecord_refund_code, "field 'tvCrecordRefundCode'", TextView.class);
    target.tvCrecordOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_crecord_order_code, "field 'tvCrecordOrderCode'", TextView.class);
    target.tvCrecordServiceName = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_name, "field 'tvCrecordServiceName'", TextView.class);
    target.tvCrecordServiceShopname = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_shopname, "field 'tvCrecordServiceShopname'", TextView.class);
    target.tvCrecordServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_price, "field 'tvCrecordServicePrice'", TextView.class);
    target.rlvRecordList = Utils.findRequiredViewAsType(source, R.id.rlv_record_list, "field 'rlvRecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so any second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCrecordRefundCode = null;
    target.tvCrecordOrderCode = null;
    target.tvCrecordServiceName = null;
    target.tvCrecordServiceShopname = null;
    target.tvCrecordServicePrice = null;
    target.rlvRecordList = null;

    this.target = null;
  }
}
