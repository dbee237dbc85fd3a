/*
 * Runs the login screen, which has two tabbed fragments: one for SMS code login and one for
 * account/password login. Each fragment feeds its input into this activity, which sends it to
 * LoginPresenter and routes the user by the status that comes back. A fragment's submit calls
 * onLoginSuccess to set account and credential, and onViewClicked then passes those fields to the
 * presenter, so submit must run first. The WeChat path gets an authorization code and logs in with
 * it. It then either sends the user to bind a phone, whose result returns through
 * onActivityResult, or stores the token and loads the login status. showLoginStatus, showMessage
 * and showError each hide the loading indicator that a login request shows.
 */
package com.brimebex.seller.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.common.settings.StringPrefWriter;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.login.LoginCallback;
import com.brimebex.seller.login.WechatLogin;
import com.brimebex.seller.model.ProtocolBean;
import com.brimebex.seller.model.WechatLoginBean;
import com.brimebex.seller.model.datadictionary.BmcLoginStatusBean;
import com.brimebex.seller.ui.account.forgotpwd.ForgotPwdActivity;
import com.brimebex.seller.ui.account.register.RegisterActivity;
import com.brimebex.seller.ui.adapter.RegisterProtocolAdapter;
import com.brimebex.seller.ui.login.agreement.AgreementActivity;
import com.brimebex.seller.ui.login.bindphone.BindPhoneActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.util.DensityUtil2;
import com.brimebex.seller.widget.dialog.ViewDialog;
import com.brimebex.seller.widget.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * @description：登录页面
 */
public class LoginActivity extends BaseActivity implements LoginQuickView, LoginView {
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.tab_login_type)
    MagicIndicator tabLoginType;
    @BindView(R.id.vp_login_type)
    NoScrollViewPager vpLoginType;
    @BindView(R.id.tv_login_forgot_password)
    TextView tvForgetPsw;
    private LoginQuickFragment quickFragment; //短信快捷登录fragment
    private LoginCommonFragment commonFragment;//账号密码登录Fragment
    /**
     * Filled by onLoginSuccess from the active fragment's submit and read right after by the
     * presenter call; account is also persisted once a login status is shown.
     */
    private String account; //账号
    private String credential; //凭证

    /**
     * Changed only by tab clicks and stays 0 until the user taps a tab, which matches
     * setCurrentItem(0) at the end of setupTabs.
     */
    private int selectedTab; //当前选中的位置0快捷登录，1账号密码登录
    /**
     * Built lazily in showSafeTipsDialog together with safeTipsView and reused on later calls.
     */
    private ViewDialog safeTipsDialog;
    private View safeTipsView;
    /**
     * Agreement entries shown in the safety dialog; the item click listener indexes into this list
     * by adapter position.
     */
    private List<ProtocolBean> protocols;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        showBackButton(true);
        setTitle(getString(R.string.titile_login));
        toolbar.setNavigationIcon(null);

        // The dialog keeps appearing while isFirstReadSafeTips holds; only the dialog's confirm
        // button calls markSafeTipsRead.
        if (SessionStore.isFirstReadSafeTips()) {
            //显示安全委托书弹框
            showSafeTipsDialog();
        }

        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("手机快捷登录");
        tabTitle.add("账号密码登录");

        // Order must match tabTitle: index 0 is the SMS fragment and 1 the password fragment,
        // which selectedTab and the tab click handler rely on.
        List<Fragment> fragments = new ArrayList<>();
        quickFragment = LoginQuickFragment.newInstance();
        commonFragment = LoginCommonFragment.newInstance();
        fragments.add(quickFragment);
        fragments.add(commonFragment);

        setupTabs(tabTitle, fragments);
    }

    private void showSafeTipsDialog() {
        // The view, list and dialog are built once; later calls only show the existing dialog
        // again.
        if (safeTipsView == null) {
            safeTipsView = getLayoutInflater().inflate(R.layout.dialog_safe_tips, null);

            protocols = new ArrayList<>();
            // A null agreement list leaves protocols empty, so the adapter still gets a list.
            if (SessionStore.getStartUpBean().getRegisterAgreements() != null) {
                protocols.addAll(SessionStore.getStartUpBean().getRegisterAgreements());
            }

            RecyclerView rlvProtocol =  safeTipsView.findViewById(R.id.rlv_dialog_safe_tips_protocol);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, 0);
            flexboxLayoutManager.d(1);
            rlvProtocol.setLayoutManager(flexboxLayoutManager);
            RegisterProtocolAdapter adapter = new RegisterProtocolAdapter(R.layout.recyclerview_item_safe_tips_protocol, protocols);
            rlvProtocol.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    openWeb((protocols.get(position)).getUrl(), (protocols.get(position)).getName()));

            TextView tvSure = safeTipsView.findViewById(R.id.tv_dialog_safe_tips_sure);
            // Confirm is the only way to close the dialog because it is not cancelable; it records
            // the read flag before dismissing.
            tvSure.setOnClickListener(v -> {
                SessionStore.markSafeTipsRead();
                safeTipsDialog.dismiss();
            });

            safeTipsDialog = ViewDialog.newInstance().setFragmentManager(getSupportFragmentManager());
            safeTipsDialog.setCancelable(false);
        }
        safeTipsDialog.showView(safeTipsView);
    }

    private void setupTabs(final List<String> tabTitle, List<Fragment> fragments) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.addAll(tabTitle);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // 初始化ViewPager
        vpLoginType.setAdapter(fragmentAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // destroy the other fragment's views or typed input.
        vpLoginType.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with getTitleWeight returning 1 for every title splits the bar
        // width equally between the two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_CCCCCC));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_212121));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(18);
                // 点击tab切换ViewPager
                simplePagerTitleView.setOnClickListener(view -> {
                    // Before switching, re-run the target fragment's check so the shared login
                    // button reflects that tab's fields, and hide forgot-password on the SMS tab.
                    if (index == 0) {
                        tvForgetPsw.setVisibility(View.GONE);
                        if (quickFragment != null) {
                            quickFragment.updateSubmitState();
                            selectedTab = 0;
                        }
                    } else if (index == 1) {
                        tvForgetPsw.setVisibility(View.VISIBLE);
                        if (commonFragment != null) {
                            commonFragment.updateSubmitState();
                            selectedTab = 1;
                        }
                    }
                    vpLoginType.setCurrentItem(index);
                });
                badgePagerTitleView.setAutoCancelBadge(true);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 34dp width set below rather than
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.bg_FF600A));
                indicator.setLineWidth(DensityUtil2.dp2px(context, 34f));
                indicator.setLineHeight(DensityUtil2.dp2px(context, 1f));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        tabLoginType.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with the pager's page changes and scrolling.
        ViewPagerHelper.bind(tabLoginType, vpLoginType);
        vpLoginType.setCurrentItem(0);
    }

    @OnClick({R.id.btn_login, R.id.ll_login_wechat,
            R.id.tv_login_forgot_password, R.id.tv_login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // 先清理authToken, 再请求登录
                SessionStore.setAuthToken("");
                // selectedTab decides which fragment's input is sent and which presenter method is
                // called.
                if (selectedTab == 0) {
                    //短信登录
                    String flowId = quickFragment.getFlowId();
                    // An empty flowId means no code was obtained since the last reset, so the
                    // request is refused and no loading is shown.
                    if (flowId.isEmpty()) {
                        showToast("验证码错误，请重新获取！");
                        return;
                    }
                    // submit must run before the presenter call because it calls onLoginSuccess,
                    // which sets the account and credential read on the next line.
                    quickFragment.submit();
                    ((LoginPresenter) presenter).loginBySms(account, credential, flowId);
                } else if (selectedTab == 1) {
                    //密码登录
                    commonFragment.submit();
                    ((LoginPresenter) presenter).loginByPassword(account, credential);
                }
                // Shown for both branches; hidden again by showLoginStatus, showMessage or
                // showError.
                showLoading();
                break;
            case R.id.ll_login_wechat:
                //调起微信登录
                WechatLogin.getInstance().login(this, new LoginCallback() {
                    @Override
                    public void onLoginSuccess(String code) {
                        showLoading();
                        ((LoginPresenter) presenter).loginByWechat(code);
                    }

                    @Override
                    public void onLoginCancel() {
                        showToast("授权失败");
                    }
                });
                break;
            case R.id.tv_login_forgot_password:
                //忘记密码
                openPage(ForgotPwdActivity.class);
                break;
            case R.id.tv_login_register:
                //注册
                openPage(RegisterActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoginStatus(Integer loginStatus, String status, BmcLoginStatusBean bmcLoginStatus) {
        // Routing works in four cases. A null loginStatus opens the agreement page. A non-empty
        // status equal to the supplier REGISTER value opens SelectBmcActivity with callbacks
        // disabled. Any other non-empty status opens MainActivity on page 0. A null or empty
        // status also opens SelectBmcActivity.
        if (loginStatus == null) {
            //跳转到协议页面
            openPage(AgreementActivity.class);
        } else {
            if (status != null && !status.equals("")) {
                if (status.equals(bmcLoginStatus.getMARKET_SUPPLIER_PROCESS_STATUS().getREGISTER().getValue())) {
                    //供应商注册填写状态
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_mode", "mode_disable_callback");
                    openPage(SelectBmcActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_page", 0);
                    openPage(MainActivity.class, bundle);
                }

            } else {
                //跳转到选择服务页面
                Bundle bundle = new Bundle();
                bundle.putString("intent_mode", "mode_disable_callback");
                openPage(SelectBmcActivity.class, bundle);
            }
        }
        // After routing, the account is saved with the name remark_account and both fragments are
        // reset, so the old SMS code, flowId and password are cleared.
        StringPrefWriter.saveString(account, "remark_account");

        quickFragment.resetSmsState();
        commonFragment.clearPassword();
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void showWechatLogin(WechatLoginBean wechatLoginBean) {
        // Status 0 sends the openId to BindPhoneActivity with request code 1, and its result comes
        // back in onActivityResult.
        if (wechatLoginBean.getLoginStatus() == 0) {
            //需要绑定手机
            hideLoading();
            Bundle bundle = new Bundle();
            bundle.putString("openId", wechatLoginBean.getOpenId());
            openPageForResult(BindPhoneActivity.class, 1, bundle);
        } else {
            // Otherwise the returned token and user info are stored before the status request,
            // which then runs with that token.
            SessionStore.setAuthToken(wechatLoginBean.getToken());
            UserInfoStore.saveLocalUserInfo(wechatLoginBean);
            ((LoginPresenter) presenter).loadLoginStatus(
                    wechatLoginBean.getSupplierId(), wechatLoginBean.getSupplierStatus());
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen resumes, it signs out of the signal client, clears the push alias,
        // stops push and logs out of the chat client. The chat callbacks are empty and any
        // exception from that logout is ignored.
        TApplication.getInstance().getSignalClient().logout();
        JPushInterface.deleteAlias(TApplication.getInstance(), 0);
        JPushInterface.stopPush(TApplication.getInstance());
        try {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        // Called by both fragments' updateSubmitState; one button serves both tabs.
        btnLogin.setEnabled(enabled);
    }

    @Override
    public void onLoginSuccess(String account, String credential) {
        // Set synchronously from a fragment's submit just before onViewClicked calls the
        // presenter.
        this.account = account;
        this.credential = credential;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the BindPhoneActivity launch in showWechatLogin. The bean under
        // the WechatLoginBean extra then follows the same token, user info and status path as a
        // direct WeChat login.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            showLoading();
            WechatLoginBean wechatLoginBean = (WechatLoginBean) data.getSerializableExtra("WechatLoginBean");
            String authToken = wechatLoginBean.getToken();
            Log.i("LoginActivity", "onActivityResult");
            SessionStore.setAuthToken(authToken);
            UserInfoStore.saveLocalUserInfo(wechatLoginBean);
            ((LoginPresenter) presenter).loadLoginStatus(
                    wechatLoginBean.getSupplierId(), wechatLoginBean.getSupplierStatus());
        }
    }
}
