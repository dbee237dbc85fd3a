/*
 * Declares no methods; LawyerQualiflcationPresenterModule holds one instance as its host.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

public interface LawyerQualiflcationHost {
}
