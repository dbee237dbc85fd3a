/*
 * Interface the selected-cities screen implements; it declares no methods.
 */
package com.brimebex.seller.ui.myservice.servicearea;

public interface SelectedCitysView {
}
