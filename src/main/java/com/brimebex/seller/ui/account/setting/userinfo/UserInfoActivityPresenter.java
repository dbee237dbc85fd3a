/*
 * Presenter for the user info activity that requires a non-null view and keeps it, but sends no
 * requests of its own.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class UserInfoActivityPresenter extends BaseApiRequest {

    private UserInfoActivityView view;
    public UserInfoActivityPresenter(@NonNull UserInfoActivityView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
