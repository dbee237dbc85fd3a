/*
 * Empty callback interface that the user info activity presenter stores as its view.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

public interface UserInfoActivityView {
}
