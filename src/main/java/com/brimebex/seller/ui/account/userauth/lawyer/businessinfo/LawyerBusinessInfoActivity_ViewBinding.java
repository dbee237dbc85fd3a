/*
 * Wires the lawyer business-info screen's views into its activity and later releases them. The
 * constructor finds each required view in source by id and stores it in the matching field of
 * target. It gives six views debouncing click listeners that all forward to target.onViewClicked,
 * and keeps those six in private fields. unbind must run at most once, after the constructor; it
 * clears the target's view fields, removes every listener and drops the target.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawyerBusinessInfoActivity_ViewBinding<T extends LawyerBusinessInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, which treats null as already cleared.
   */
  protected T target;

  /**
   * These six fields keep only views that received a listener, so unbind can detach them; views
   * bound without a listener are not kept here.
   */
  private View viewSelectCertificateType;

  private View viewStartTime;

  private View viewEndTime;

  private View viewIsIndefinite;

  private View viewCertificatesAttachment;

  private View viewSubmit;

  /**
   * Every lookup is required: if an id is missing from source, the ButterKnife helper throws and
   * names the field or method from the quoted text, so the layout and the target's fields must
   * stay in step.
   */
  @UiThread
  public LawyerBusinessInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is cast into a target field where one exists and
    // copied into its private field before the listener is set.
    View view;
    target.edtLawerAuthBusinessInfoContactName = Utils.findRequiredViewAsType(source, R.id.edt_lawer_auth_business_info_contact_name, "field 'edtLawerAuthBusinessInfoContactName'", EditText.class);
    target.edtLawerAuthBusinessInfoContactTel = Utils.findRequiredViewAsType(source, R.id.edt_lawer_auth_business_info_contact_tel, "field 'edtLawerAuthBusinessInfoContactTel'", EditText.class);
    target.edtLawerAuthBusinessInfoContactEmail = Utils.findRequiredViewAsType(source, R.id.edt_lawer_auth_business_info_contact_email, "field 'edtLawerAuthBusinessInfoContactEmail'", EditText.class);
    target.edtLawerAuthBusinessInfoName = Utils.findRequiredViewAsType(source, R.id.edt_lawer_auth_business_info_name, "field 'edtLawerAuthBusinessInfoName'", EditText.class);
    target.tvLawerAuthBusinessInfoSelectCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_lawer_auth_business_info_select_certificate_type, "field 'tvLawerAuthBusinessInfoSelectCertificateType'", TextView.class);
    target.edtLawerAuthBusinessInfoIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_lawer_auth_business_info_id_number, "field 'edtLawerAuthBusinessInfoIdNumber'", EditText.class);
    target.tvLawerAuthBusinessInfoStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lawer_auth_business_info_start_time, "field 'tvLawerAuthBusinessInfoStartTime'", TextView.class);
    // The indefinite-term icon is both a stored field and a click target, so it is looked up once
    // as a plain view and then cast.
    view = Utils.findRequiredView(source, R.id.iv_lawer_auth_business_info_is_indefinite, "field 'ivLawerAuthBusinessInfoIsIndefinite' and method 'onViewClicked'");
    target.ivLawerAuthBusinessInfoIsIndefinite = Utils.castView(view, R.id.iv_lawer_auth_business_info_is_indefinite, "field 'ivLawerAuthBusinessInfoIsIndefinite'", ImageView.class);
    viewIsIndefinite = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; the listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLawerAuthBusinessInfoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lawer_auth_business_info_end_time, "field 'tvLawerAuthBusinessInfoEndTime'", TextView.class);
    // This end-time layout is a different id from the end-time row wired below, and only the row
    // gets a listener.
    target.llyLawerAuthBusinessInfoEndTime = Utils.findRequiredViewAsType(source, R.id.lly_lawer_auth_business_info_end_time, "field 'llyLawerAuthBusinessInfoEndTime'", LinearLayout.class);
    target.tvLawerAuthBusinessInfoCertificatesAttachment = Utils.findRequiredViewAsType(source, R.id.tv_lawer_auth_business_info_certificates_attachment, "field 'tvLawerAuthBusinessInfoCertificatesAttachment'", TextView.class);
    // Rows from here on are looked up only for their listeners; no target field receives them.
    view = Utils.findRequiredView(source, R.id.rly_lawer_auth_business_info_select_certificate_type, "method 'onViewClicked'");
    viewSelectCertificateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_lawer_auth_business_info_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_lawer_auth_business_info_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_lawer_auth_business_info_certificates_attachment, "method 'onViewClicked'");
    viewCertificatesAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit shares onViewClicked with the pickers; the clicked view passed in is the only thing
    // that tells the six sources apart.
    view = Utils.findRequiredView(source, R.id.btn_lawer_auth_business_info_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, and afterwards the activity's view fields are
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtLawerAuthBusinessInfoContactName = null;
    target.edtLawerAuthBusinessInfoContactTel = null;
    target.edtLawerAuthBusinessInfoContactEmail = null;
    target.edtLawerAuthBusinessInfoName = null;
    target.tvLawerAuthBusinessInfoSelectCertificateType = null;
    target.edtLawerAuthBusinessInfoIdNumber = null;
    target.tvLawerAuthBusinessInfoStartTime = null;
    target.ivLawerAuthBusinessInfoIsIndefinite = null;
    target.tvLawerAuthBusinessInfoEndTime = null;
    target.llyLawerAuthBusinessInfoEndTime = null;
    target.tvLawerAuthBusinessInfoCertificatesAttachment = null;

    // Removing each listener drops the reference its anonymous class holds to target, then the
    // stored view is released.
    viewIsIndefinite.setOnClickListener(null);
    viewIsIndefinite = null;
    viewSelectCertificateType.setOnClickListener(null);
    viewSelectCertificateType = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewCertificatesAttachment.setOnClickListener(null);
    viewCertificatesAttachment = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
