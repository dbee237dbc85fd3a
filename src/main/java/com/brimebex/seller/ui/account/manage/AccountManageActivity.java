/*
 * Runs the account management screen, where the user reviews what is bound to the account and
 * starts password, email, phone, WeChat and logout actions. setup shows a loading indicator and
 * asks the presenter for account info. The presenter answers through showAccountInfo, which caches
 * the bean in accountInfo and fills the status labels. Every row click goes through onViewClicked:
 * logout goes straight to the presenter, while the other rows read accountInfo to build a bundle
 * for the next screen or to choose between binding and unbinding WeChat. Logout completion
 * (onLoaded), WeChat changes (onWechatBound) and results returned through onNewIntent each update
 * the screen or reload the info.
 */
package com.brimebex.seller.ui.account.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AccountManageBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.account.manage.bindemail.check.EmailCheckActivity;
import com.brimebex.seller.ui.account.manage.changepwd.loginpwd.LpSendAuthCodeActivity;
import com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd.WithdrawSendAuthCodeActivity;
import com.brimebex.seller.ui.account.manage.changetel.auth.AuthTelActivity;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.util.HeartbeatManager;
import com.brimebex.seller.util.SpanTarget;
import com.brimebex.seller.util.SpanUtils;
import com.brimebex.seller.login.LoginCallback;
import com.brimebex.seller.login.WechatLogin;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.OptResultHintDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

/**
 * 账号管理
 */
public class AccountManageActivity extends BaseActivity implements AccountManageView {


    /**
     * These view fields are package-private and not private because
     * AccountManageActivity_ViewBinding, in the same package, assigns and clears them directly.
     */
    @BindView(R.id.tv_accountm_safty_level)
    TextView tvAccountmSaftyLevel;
    @BindView(R.id.rly_accountmge_update_pwd)
    RelativeLayout rlyAccountmgeUpdatePwd;
    @BindView(R.id.rly_accountmge_update_withdrawal_psw)
    RelativeLayout rlyAccountmgeUpdateWithdrawalPwd;
    @BindView(R.id.tv_accountm_update_withdrawal_psw)
    TextView tvAccountmWithdrawalPsw;
    @BindView(R.id.tv_accountm_bind_email)
    TextView tvAccountmBindEmail;
    @BindView(R.id.rly_accountmge_bind_email)
    RelativeLayout rlyAccountmgeBindEmail;
    @BindView(R.id.tv_accountm_update_tel)
    TextView tvAccountmUpdateTel;
    @BindView(R.id.tv_accountm_update_wechat)
    TextView tvAccountmUpdateWechat;
    @BindView(R.id.tv_wechat_nickname)
    TextView tvWechatNickname;
    @BindView(R.id.rly_accountmge_update_tel)
    RelativeLayout rlyAccountmgeUpdateTel;
    @BindView(R.id.btn_accountm_logout)
    AppCompatButton btnAccountmLogout;

    /**
     * Null until the first showAccountInfo call arrives; while it is null, onViewClicked ignores
     * every row except logout.
     */
    private AccountManageBean accountInfo;
    /**
     * Kept so onWechatBound can dismiss the confirmation dialog once an unbind succeeds; it is
     * null whenever no unbind dialog is open.
     */
    private AbsDialog unbindDialog;
    /**
     * Compared against the "opt" int extra in onNewIntent; only an intent carrying exactly this
     * value shows the result dialog and triggers a reload.
     */
    private final int optRequestCode = 1001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type, and every use of presenter in this class casts to
     * AccountManagePresenter, so an override must still return that type or the casts fail at
     * runtime.
     */
    protected AccountManagePresenter newPresenter() {
        return new AccountManagePresenter(this);
    }

    @Override
    protected void setup() {
        setPageTitle("账号管理");
        // The indicator stays up until showAccountInfo hides it, so it must be shown before the
        // request starts.
        showLoading();
        ((AccountManagePresenter) presenter).loadAccountInfo();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra falls back to -1, which never equals optRequestCode, so a plain relaunch
        // shows no dialog.
        int opt = intent.getIntExtra("opt", -1);
        if (opt == optRequestCode) {
            String msg1 = intent.getStringExtra("msg1");
            String msg2 = intent.getStringExtra("msg2");

            // Shows the two messages sent back by the finished flow, then reloads so the labels
            // reflect the change made on the other screen.
            OptResultHintDialog.newInstance().setMsg1(msg1).setMsg2(msg2)
                    .show2(getSupportFragmentManager());
            ((AccountManagePresenter) presenter).loadAccountInfo();
        }
    }

    @OnClick({R.id.rly_accountmge_update_pwd, R.id.rly_accountmge_update_withdrawal_psw,
            R.id.rly_accountmge_bind_email, R.id.btn_accountm_logout, R.id.ll_accountmge_update_wechat,
            R.id.rly_accountmge_update_tel})
    public void onViewClicked(View v) {
        // Logout is handled before the null check so it still works when account info failed to
        // load or has not arrived yet.
        if (v.getId() == R.id.btn_accountm_logout) {
            showLoading();

            ((AccountManagePresenter) presenter).logout3();
            return;
        }
        if (accountInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rly_accountmge_update_pwd:
                Bundle bundle = new Bundle();
                // Uses the same non-null, non-empty test on the strength text as showAccountInfo,
                // so the screen title matches the label the user saw ("修改密码" when a password
                // exists, "设置密码" otherwise).
                if (accountInfo.getPasswordStrengthDisplay() != null && !accountInfo.getPasswordStrengthDisplay().isEmpty()) {
                    bundle.putString("title", "修改密码");
                } else {
                    bundle.putString("title", "设置密码");
                }
                openActivity(LpSendAuthCodeActivity.class, bundle);
                break;
            case R.id.rly_accountmge_update_withdrawal_psw:
                Bundle wbundle = new Bundle();
                wbundle.putInt("intent_opt", 5001);
                openActivity(WithdrawSendAuthCodeActivity.class, wbundle);
                break;
            case R.id.rly_accountmge_bind_email:

                Bundle bundle2 = new Bundle();
                // isFirstBinding is true when the bound email is null or "", and false for any
                // other value.
                if (accountInfo.getBindEmail() != null && !accountInfo.getBindEmail().equals("")) {
                    bundle2.putBoolean("isFirstBinding", false);
                } else {
                    bundle2.putBoolean("isFirstBinding", true);
                }
                openActivity(EmailCheckActivity.class, bundle2);
                break;

            case R.id.rly_accountmge_update_tel:
                Bundle bundle3 = new Bundle();
                // The mobile number is passed as received; it may be null if the account has none.
                bundle3.putString("tel", accountInfo.getBindMobile());
                openActivity(AuthTelActivity.class, bundle3);
                break;
            case R.id.ll_accountmge_update_wechat:
                // A value of 1 means WeChat is bound, so the click asks for confirmation and then
                // unbinds. Any other value starts WeChat authorization, and the returned code is
                // sent to bindWechat.
                if (accountInfo.getBindWechat() == 1) {
                    unbindDialog = AbsDialog.newInstance().setTitleText("提示")
                            .setMessageText("解除绑定后将无法使用该微信号快捷登录")
                            .setRightButton("取消", null)
                            .setLeftButton("解除绑定", new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment fm, int id) {
                                    ((AccountManagePresenter) presenter).unbindWechat();
                                }
                            });
                    unbindDialog.show2(getSupportFragmentManager());

                } else {
                    WechatLogin.getInstance().login(this, new LoginCallback() {
                        @Override
                        public void onLoginSuccess(String code) {
                            ((AccountManagePresenter) presenter).bindWechat(code);
                        }

                        @Override
                        public void onLoginCancel() {
                            // Cancellation shows a toast and makes no server call.
                            showToast("授权失败");
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Called only at the end of a successful logout: it stops the heartbeat, opens LoginActivity
     * with CLEAR_TOP so the activities above it in the stack are removed, and then closes this
     * screen.
     */
    @Override
    public void onLoaded(BaseCommonBean baseCommonBean) {
        HeartbeatManager.getInstance().stopHeartbeat();
        hideLoading();
        openActivityWithFlags(LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    /**
     * Reports a failed logout request; the local session is left unchanged.
     */
    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showAccountInfo(AccountManageBean entity) {
        hideLoading();
        this.accountInfo = entity;

        // The email and phone labels are set to "已绑定" only when the value is non-empty; otherwise
        // the labels keep their current text.
        if (entity.getBindEmail() != null && !entity.getBindEmail().equals("")) {
            tvAccountmBindEmail.setText("已绑定");
        }

        if (entity.getBindMobile() != null && !entity.getBindMobile().equals("")) {
            tvAccountmUpdateTel.setText("已绑定");
        }

        if (entity.getPasswordStrengthDisplay() != null && !entity.getPasswordStrengthDisplay().isEmpty()) {
            // For example, a strength text of "中" becomes "密码安全系数：中", and a SpanTarget matching
            // "中" gets a red foreground span.
            String passwordDf = "密码安全系数：" + entity.getPasswordStrengthDisplay();
            CharSequence spanText = SpanUtils.buildStyledText(passwordDf,
                    new SpanTarget(entity.getPasswordStrengthDisplay(), new ForegroundColorSpan(Color.parseColor("#ff0000"))));
            tvAccountmSaftyLevel.setText(spanText);
        } else {
            tvAccountmSaftyLevel.setText("设置密码");
        }
        // A trade-password flag of 1 shows the change label; any other value shows the set label.
        tvAccountmWithdrawalPsw.setText(entity.getBindTradePassword() == 1 ? "修改密码" : "设置密码");

        if (entity.getBindWechat() == 1) {
            tvAccountmUpdateWechat.setText("已绑定");
            tvWechatNickname.setText("(" + entity.getWechatNickName() + ")");
        } else {
            tvAccountmUpdateWechat.setText("未绑定");
            tvWechatNickname.setText("");
        }
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void onWechatBound() {
        // Both bind and unbind report success here. accountInfo still holds the state from before
        // the change, because the reload below is asynchronous, so a value of 1 means the account
        // was just unbound. This line must run before the new info replaces the cached bean.
        showToast(accountInfo.getBindWechat() == 1 ? "微信解绑成功" : "微信绑定成功");
        ((AccountManagePresenter) presenter).loadAccountInfo();

        // unbindDialog is non-null only on the unbind path; the bind path skips this.
        if (unbindDialog != null) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }

    @Override
    public void showBindError(String msg) {
        showToast(msg);
    }
}
