/*
 * Keeps the certificate-photo view, rejecting null through Guava's checkNotNull; any other
 * behaviour comes from BaseApiRequest.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class LawyerCertificatesPicPresenter extends BaseApiRequest {

  private LawyerCertificatesPicView view;

  public LawyerCertificatesPicPresenter(@NonNull LawyerCertificatesPicView view) {
    this.view = Preconditions.checkNotNull(view);
  }
}
