/*
 * Empty contract that the activity implements and the presenter holds.
 */
package com.brimebex.seller.ui.main.myasset.invoice.qualification;

public interface InvoiceQualificationView {
}
