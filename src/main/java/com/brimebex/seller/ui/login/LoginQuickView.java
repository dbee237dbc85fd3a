/*
 * Callbacks for the quick login screen: enable or disable login, and report success with a name
 * and password.
 */
package com.brimebex.seller.ui.login;

public interface LoginQuickView {
    void setLoginEnabled(boolean enable);

    void onLoginSuccess(String name, String password);
}
