/*
 * Connects CaseDetailInfoFragment's annotated fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in the source view and assigns it, with the
 * expected type, to the matching field. unbind sets all those fields to null and drops the target.
 * Only the header views are covered; the stage sections that fillCaseInfo adds later are found by
 * hand.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * Keeps the fragment in target between binding and unbinding; a null target means the bindings
 * have already been cleared.
 */
public class CaseDetailInfoFragment_ViewBinding<T extends CaseDetailInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Binds twenty fields: the main container, fifteen text views and four groups.
   * findRequiredViewAsType fails at once when an id is missing from the layout or has a different
   * view type, and the quoted field name goes into that error. Binding therefore has to happen
   * after the fragment's layout has been inflated.
   */
  @UiThread
  public CaseDetailInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lyCaseDetailMainView = Utils.findRequiredViewAsType(source, R.id.ly_case_detail_main, "field 'lyCaseDetailMainView'", LinearLayout.class);
    target.tvCaseInfoCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_type, "field 'tvCaseInfoCaseType'", TextView.class);
    target.tvCaseInfoCreator = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_creator, "field 'tvCaseInfoCreator'", TextView.class);
    target.tvCaseInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_date, "field 'tvCaseInfoDate'", TextView.class);
    target.tvCaseInfoUserType = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_usertype, "field 'tvCaseInfoUserType'", TextView.class);
    target.tvCaseInfoContactIdentity = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_contactidentity, "field 'tvCaseInfoContactIdentity'", TextView.class);
    target.tvCaseInfoCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_company_name, "field 'tvCaseInfoCompanyName'", TextView.class);
    target.tvCaseInfoCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_company_address, "field 'tvCaseInfoCompanyAddress'", TextView.class);
    target.tvCaseInfoContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_contact_address, "field 'tvCaseInfoContactAddress'", TextView.class);
    target.tvCaseInfoCause = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_case_cause, "field 'tvCaseInfoCause'", TextView.class);
    target.tvCaseInfoContactName = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_contact_name, "field 'tvCaseInfoContactName'", TextView.class);
    target.tvCaseInfoContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_contact_phone, "field 'tvCaseInfoContactPhone'", TextView.class);
    target.tvCaseInfoContactId = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_contact_id, "field 'tvCaseInfoContactId'", TextView.class);
    target.tvCaseInfoObjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_object_price, "field 'tvCaseInfoObjectPrice'", TextView.class);
    target.tvCaseInfoRequest = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_caserequest, "field 'tvCaseInfoRequest'", TextView.class);
    target.tvCaseInfoFact = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_info_case_fact, "field 'tvCaseInfoFact'", TextView.class);
    target.gpCaseInfoLicense = Utils.findRequiredViewAsType(source, R.id.gp_case_detail_info_license, "field 'gpCaseInfoLicense'", Group.class);
    target.gpCaseInfoCompanyName = Utils.findRequiredViewAsType(source, R.id.gp_case_detail_info_company_name, "field 'gpCaseInfoCompanyName'", Group.class);
    target.gpCaseInfoCompanyAddress = Utils.findRequiredViewAsType(source, R.id.gp_case_detail_info_company_address, "field 'gpCaseInfoCompanyAddress'", Group.class);
    target.gpCaseInfoContactAddress = Utils.findRequiredViewAsType(source, R.id.gp_case_detail_info_contact_address, "field 'gpCaseInfoContactAddress'", Group.class);
  }

  /**
   * Must be called at most once. The second call finds target null and throws, because the last
   * step below clears it; overriding classes must call this version through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound view lets the fragment outlive its view hierarchy without keeping the
    // old views alive; any later use of these fields in the fragment would then fail.
    target.lyCaseDetailMainView = null;
    target.tvCaseInfoCaseType = null;
    target.tvCaseInfoCreator = null;
    target.tvCaseInfoDate = null;
    target.tvCaseInfoUserType = null;
    target.tvCaseInfoContactIdentity = null;
    target.tvCaseInfoCompanyName = null;
    target.tvCaseInfoCompanyAddress = null;
    target.tvCaseInfoContactAddress = null;
    target.tvCaseInfoCause = null;
    target.tvCaseInfoContactName = null;
    target.tvCaseInfoContactPhone = null;
    target.tvCaseInfoContactId = null;
    target.tvCaseInfoObjectPrice = null;
    target.tvCaseInfoRequest = null;
    target.tvCaseInfoFact = null;
    target.gpCaseInfoLicense = null;
    target.gpCaseInfoCompanyName = null;
    target.gpCaseInfoCompanyAddress = null;
    target.gpCaseInfoContactAddress = null;

    this.target = null;
  }
}
