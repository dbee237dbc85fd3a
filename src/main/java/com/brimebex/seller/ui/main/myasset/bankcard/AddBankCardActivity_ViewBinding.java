/*
 * Wires AddBankCardActivity's layout to its fields. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on target. It also gives the bank selector
 * and the submit button click listeners that call onViewClicked with the clicked view, which is
 * how that method's switch tells them apart. Both clickable views are kept so unbind can remove
 * their listeners. unbind clears every bound field and listener and then drops target, so calling
 * it a second time throws.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the bank selector's listener.
   */
  private View selectBankView;

  private View submitView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The selector is both a bound field and a click target, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.jly_add_bankcard_select_bank, "field 'jlyAddBankcardSelectBank' and method 'onViewClicked'");
    target.jlyAddBankcardSelectBank = Utils.castView(view, R.id.jly_add_bankcard_select_bank, "field 'jlyAddBankcardSelectBank'", JumpLayout.class);
    selectBankView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ilyAddBankcardNumber = Utils.findRequiredViewAsType(source, R.id.ily_add_bankcard_number, "field 'ilyAddBankcardNumber'", InputLayout.class);
    target.ilyAddBankcardCompanyName = Utils.findRequiredViewAsType(source, R.id.ily_add_bankcard_company_name, "field 'ilyAddBankcardCompanyName'", InputLayout.class);
    target.ilyAddBankcardComanyRegName = Utils.findRequiredViewAsType(source, R.id.ily_add_bankcard_comany_reg_name, "field 'ilyAddBankcardComanyRegName'", InputLayout.class);
    target.ilyAddBankcardCreditCode = Utils.findRequiredViewAsType(source, R.id.ily_add_bankcard_credit_code, "field 'ilyAddBankcardCreditCode'", InputLayout.class);
    target.ilyAddBankcardAddr = Utils.findRequiredViewAsType(source, R.id.ily_add_bankcard_addr, "field 'ilyAddBankcardAddr'", InputLayout.class);
    // The submit button is looked up but not stored on the activity, because it is only needed for
    // its click.
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card_submit, "method 'onViewClicked'");
    submitView = view;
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
    // A null target marks bindings that were already cleared, so a second unbind fails here
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jlyAddBankcardSelectBank = null;
    target.ilyAddBankcardNumber = null;
    target.ilyAddBankcardCompanyName = null;
    target.ilyAddBankcardComanyRegName = null;
    target.ilyAddBankcardCreditCode = null;
    target.ilyAddBankcardAddr = null;

    selectBankView.setOnClickListener(null);
    selectBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
