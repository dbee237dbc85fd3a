/*
 * Empty view contract for the About screen's presenter.
 */
package com.brimebex.seller.ui.about;

public interface AboutView {

}
