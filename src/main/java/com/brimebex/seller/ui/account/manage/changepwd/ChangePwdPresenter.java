/*
 * Presenter for the password-change menu. It only stores its view, refuses null through
 * Preconditions and sends no requests.
 */
package com.brimebex.seller.ui.account.manage.changepwd;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class ChangePwdPresenter extends BaseApiRequest {
    private ChangePwdView view;
    public ChangePwdPresenter(@NonNull ChangePwdView view) {
        this.view = Preconditions.checkNotNull(view);
    }

}
