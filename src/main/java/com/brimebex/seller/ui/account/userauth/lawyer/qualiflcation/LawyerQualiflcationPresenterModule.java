/*
 * Holds a LawyerQualiflcationHost that is checked non-null at construction and extends
 * BaseApiRequest, but declares no requests or other methods of its own.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class LawyerQualiflcationPresenterModule extends BaseApiRequest {
  private LawyerQualiflcationHost host;
  public LawyerQualiflcationPresenterModule(@NonNull LawyerQualiflcationHost host) {
    this.host = Preconditions.checkNotNull(host);
  }

}
