/*
 * Empty view contract that ChangePwdActivity implements for its presenter.
 */
package com.brimebex.seller.ui.account.manage.changepwd;

public interface ChangePwdView {
}
