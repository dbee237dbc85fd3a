/*
 * Callbacks LauncherPresenter uses to report startup, key-update and supplier-check results to the
 * launch screen.
 */
package com.brimebex.seller.ui.launcher;

import com.brimebex.seller.model.CheckSupplierBean;

public interface LauncherView {
    void onStartupReady(String message);
    void showConnectError(String message);
    void showSupplierStatus(CheckSupplierBean bean);
    void onCheckFailed(String message);

}
