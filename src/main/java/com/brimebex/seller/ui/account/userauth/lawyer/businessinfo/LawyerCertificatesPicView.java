/*
 * Marker type with no methods, implemented by the certificate-photo activity.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

public interface LawyerCertificatesPicView {
}
