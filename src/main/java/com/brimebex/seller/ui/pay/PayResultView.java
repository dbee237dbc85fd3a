/*
 * Marker view interface with no methods, implemented by PayResultActivity.
 */
package com.brimebex.seller.ui.pay;

public interface PayResultView {
}
