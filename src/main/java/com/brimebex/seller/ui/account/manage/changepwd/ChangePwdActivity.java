/*
 * Shows the password-change menu and sends each choice to its own flow: the login-password row
 * opens the login auth-code screen, and the pay-password row opens the withdraw auth-code screen
 * with an int option in a bundle. Both the toolbar back arrow and the system back key open the
 * account-management screen instead of just finishing. The presenter it creates holds no behavior.
 */
package com.brimebex.seller.ui.account.manage.changepwd;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.ui.account.manage.changepwd.loginpwd.LpSendAuthCodeActivity;
import com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd.WithdrawSendAuthCodeActivity;

/**
 * 描述：修改密码
 *
 */

public class ChangePwdActivity extends BaseActivity implements ChangePwdView {
    /**
     * Returns the concrete presenter type, and createPresenter passes it to the base class as a
     * BaseApiRequest.
     */
    protected ChangePwdPresenter newPresenter() {
        return new ChangePwdPresenter(this);
    }
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }
    @Override
    protected void initView() {
        setToolbarTitle("修改密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AccountManageActivity.class);
            }
        });
    }
    @Override
    public void onBackPressed() {
        openActivity(AccountManageActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
    /**
     * Both rows share this handler, so the switch on view id picks the flow. Any other id falls
     * through to the empty default.
     */
    @OnClick({R.id.rly_chanage_login_pwd, R.id.rly_chanage_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_chanage_login_pwd:
                openActivity(LpSendAuthCodeActivity.class);
                break;
            case R.id.rly_chanage_pay_pwd:
                Bundle bundle=new Bundle();
                // The next screen receives the int 5001 under the key intent_opt.
                bundle.putInt("intent_opt",5001);
                openActivity(WithdrawSendAuthCodeActivity.class,bundle);
                break;
            default:
                break;
        }
    }
}
