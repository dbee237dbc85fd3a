/*
 * Connects the company business-info form's layout to its activity. The constructor looks up each
 * view by id and stores it in the matching field of the target. It attaches a click listener to
 * seven views, and all of them forward to the target's single onViewClicked method, which must
 * tell them apart by view id. The clickable views are also kept in this class's own fields so
 * unbind can detach their listeners later. The binding must be built on the UI thread once the
 * layout exists, and unbind may run only once; it clears every field the constructor set.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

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

public class CompanyBusinessInfoActivity_ViewBinding<T extends CompanyBusinessInfoActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener later. This includes
   * the submit button and the row layouts, which the target has no field for.
   */
  private View viewSubmit;

  private View viewIsIndefinite;

  private View viewEndTime;

  private View viewWth;

  private View viewWtzj;

  private View viewStartTime;

  private View viewBusinessLicense;

  @UiThread
  public CompanyBusinessInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from the source layout or the view is not of the given class. A layout change that
    // drops or retypes a view therefore fails here rather than later.
    target.edtCompanyAuthBusinessInfoName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_business_info_name, "field 'edtCompanyAuthBusinessInfoName'", EditText.class);
    target.edtCompanyAuthBusinessInfoCreditCode = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_business_info_credit_code, "field 'edtCompanyAuthBusinessInfoCreditCode'", EditText.class);
    target.tvCompanyAuthBusinessInfoBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_business_info_business_license, "field 'tvCompanyAuthBusinessInfoBusinessLicense'", TextView.class);
    target.tvCompanyAuthBusinessInfoBusinessStartTime = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_business_info_business_start_time, "field 'tvCompanyAuthBusinessInfoBusinessStartTime'", TextView.class);
    // The is_indefinite image is both a field and a click target. It is fetched once untyped for
    // the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_company_auth_business_info_is_indefinite, "field 'ivCompanyAuthBusinessInfoIsIndefinite' and method 'onViewClicked'");
    target.ivCompanyAuthBusinessInfoIsIndefinite = Utils.castView(view, R.id.iv_company_auth_business_info_is_indefinite, "field 'ivCompanyAuthBusinessInfoIsIndefinite'", ImageView.class);
    viewIsIndefinite = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyAuthBusinessInfoBusinessEndTime = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_business_info_business_end_time, "field 'tvCompanyAuthBusinessInfoBusinessEndTime'", TextView.class);
    target.llyCompanyAuthBusinessInfoEndTime = Utils.findRequiredViewAsType(source, R.id.lly_company_auth_business_info_end_time, "field 'llyCompanyAuthBusinessInfoEndTime'", LinearLayout.class);
    target.edtCompanyAuthBusinessInfoContactName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_business_info_contact_name, "field 'edtCompanyAuthBusinessInfoContactName'", EditText.class);
    target.edtCompanyAuthBusinessInfoContactTel = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_business_info_contact_tel, "field 'edtCompanyAuthBusinessInfoContactTel'", EditText.class);
    target.edtCompanyAuthBusinessInfoContactEmail = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_business_info_contact_email, "field 'edtCompanyAuthBusinessInfoContactEmail'", EditText.class);
    target.tvCompanyAuthBusinessInfoBusinessWth = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_business_info_business_wth, "field 'tvCompanyAuthBusinessInfoBusinessWth'", TextView.class);
    target.tvCompanyAuthBusinessInfoBusinessWtzj = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_business_info_business_wtzj, "field 'tvCompanyAuthBusinessInfoBusinessWtzj'", TextView.class);
    // The submit button and the five row layouts below have no field on the target. They are
    // looked up only to receive the shared click handler, so the description string names just the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_company_auth_business_info_business_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_business_info_business_license, "method 'onViewClicked'");
    viewBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_business_info_business_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_business_info_business_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_business_info_business_wth, "method 'onViewClicked'");
    viewWth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_business_info_business_wtzj, "method 'onViewClicked'");
    viewWtzj = view;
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
    // Reading into a local first lets the null check reject a repeated unbind before anything is
    // cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtCompanyAuthBusinessInfoName = null;
    target.edtCompanyAuthBusinessInfoCreditCode = null;
    target.tvCompanyAuthBusinessInfoBusinessLicense = null;
    target.tvCompanyAuthBusinessInfoBusinessStartTime = null;
    target.ivCompanyAuthBusinessInfoIsIndefinite = null;
    target.tvCompanyAuthBusinessInfoBusinessEndTime = null;
    target.llyCompanyAuthBusinessInfoEndTime = null;
    target.edtCompanyAuthBusinessInfoContactName = null;
    target.edtCompanyAuthBusinessInfoContactTel = null;
    target.edtCompanyAuthBusinessInfoContactEmail = null;
    target.tvCompanyAuthBusinessInfoBusinessWth = null;
    target.tvCompanyAuthBusinessInfoBusinessWtzj = null;

    // Removing each listener drops the view's reference to the target, which the anonymous
    // listener captured.
    viewIsIndefinite.setOnClickListener(null);
    viewIsIndefinite = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBusinessLicense.setOnClickListener(null);
    viewBusinessLicense = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewWth.setOnClickListener(null);
    viewWth = null;
    viewWtzj.setOnClickListener(null);
    viewWtzj = null;

    this.target = null;
  }
}
