/*
 * Drives the login and account screens through their user-visible flows against a stub backend
 * that is started before each test and stopped after it. Screens are reached either by launching
 * from the start with loginScreen or by signing in with TestBackend.signIn and starting a screen
 * by intent. Clicks wait for the backend's answer, and the test takes Screens.settle's result as
 * the screen a step leads to. Codes, captchas and stored accounts are read back from the backend,
 * so a test types what the server issued and then checks what the server recorded. loginScreen and
 * loginByPassword are public because MainPageTest reuses them.
 */
package com.brimebex.seller.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.WeChatApp;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.AppConstants;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.ui.account.forgotpwd.ForgotPwdActivity;
import com.brimebex.seller.ui.account.forgotpwd.authcode.FpAuthCodeActivity;
import com.brimebex.seller.ui.account.forgotpwd.settingpwd.FpSetttingPwdActivity;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.ui.account.register.authcode.RegAuthCodeActivity;
import com.brimebex.seller.ui.account.register.settingpwd.SetttingPwdActivity;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthActivity;
import com.brimebex.seller.ui.login.agreement.AgreementActivity;
import com.brimebex.seller.ui.login.bindphone.BindPhoneActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account's jobs from the app's start (a second open, so the launcher goes straight to login):
 * login by SMS code, by password, by WeChat with the phone binding, and the routing after each by
 * the supplier's status; the agreement and the supplier type that follow; logout; registration
 * and the password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Uses up the first open before launching, so the launcher goes to login; the cast assumes no
     * session is stored, since a stored one routes elsewhere.
     */
    public static LoginActivity loginScreen() {
        SessionStore.isFirstOpen();
        return (LoginActivity) Screens.launch();
    }

    /**
     * Sets the text directly, without key events; the id must name a TextView or a subclass on
     * that screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Each click waits until TestBackend reports an answer, so the assertion that follows sees the
     * server's reply.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestBackend.await(TestBackend::answered);
    }

    /** Logs in on the login screen's password tab, and gives the screen the login leads to. */
    public static Activity loginByPassword(LoginActivity login, String account, String password) {
        // The password tab is found by its label text rather than by id, and the first match is
        // clicked; this throws if the label is not found.
        ArrayList<View> tab = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(tab, "账号密码登录", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        type(login, R.id.edt_login_common_account, account);
        type(login, R.id.edt_login_common_password, password);
        click(login, R.id.btn_login);
        // Returns whatever screen the login settles on: the login screen itself when refused,
        // otherwise the screen chosen by the supplier's status.
        return Screens.settle(login);
    }

    /**
     * The same disable-mode intent the routing tests expect, so type selection can be opened
     * directly without logging in through the screens.
     */
    private static Intent selectBmc() {
        return new Intent(RuntimeEnvironment.getApplication(), SelectBmcActivity.class).putExtra("intent_mode", "mode_disable_callback");
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndTheSentOneReachesTheMainPage() {
        LoginActivity login = loginScreen();
        type(login, R.id.edt_login_quick_account, "13800000001");
        click(login, R.id.btn_login_quick_sms);
        // Waits for the sent-confirmation toast, and only then reads the code the backend issued
        // for the number.
        TestBackend.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend.lastCode("13800000001");

        // Derives a code that surely differs, one higher and wrapped to four digits: 0123 gives
        // 0124, and 9999 gives 0000.
        type(login, R.id.edt_login_quick_sms, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(login, R.id.btn_login);
        // A wrong code keeps the user on the login screen and shows the error toast.
        assertTrue(Screens.settle(login) instanceof LoginActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_login_quick_sms, code);
        click(login, R.id.btn_login);
        assertTrue(Screens.settle(login) instanceof MainActivity);
        assertEquals("2001", UserInfoStore.getLocalUserInfo().getMemberId());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndARegisteringSupplierChoosesItsType() {
        LoginActivity login = loginScreen();
        // A wrong password first: the screen stays and shows the error toast. The same login
        // screen is then reused for the right password.
        assertTrue(loginByPassword(login, "13800000002", "abc12399") instanceof LoginActivity);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // This account is a registering supplier, so login routes to type selection in disable
        // mode rather than to the main page.
        Activity select = loginByPassword(login, "13800000002", "abc12345");

        assertTrue(select instanceof SelectBmcActivity);
        assertEquals("mode_disable_callback", select.getIntent().getStringExtra("intent_mode"));
        assertEquals("2002", UserInfoStore.getLocalUserInfo().getMemberId());
    }

    @Test
    public void wechatLoginBindsThePhoneThenLogsIn() {
        LoginActivity login = loginScreen();
        // Checks that the build uses the local WeChat app id before faking WeChat's answer.
        assertEquals("wx-local", AppConstants.wxAppId);
        click(login, R.id.ll_login_wechat);
        // Fakes WeChat's auth response with a fixed code and delivers it to the app's
        // WXEntryActivity; the backend maps that code to the openid checked at the end.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "alice";
        WeChatApp.answers(answer, WXEntryActivity.class);
        Activity bind = Screens.settle(login);
        assertTrue(bind instanceof BindPhoneActivity);

        type(bind, R.id.edt_bind_phone_num, "13800000001");
        click(bind, R.id.btn_bind_phone_sms);
        // Waits until the backend has issued a code for the number before typing it.
        TestBackend.await(() -> backend.lastCode("13800000001") != null);
        type(bind, R.id.edt_bind_phone_sms, backend.lastCode("13800000001"));
        click(bind, R.id.btn_bind_phone);
        // The bind screen finishes after binding; only then are its result code and data ready to
        // hand back.
        TestBackend.await(bind::isFinishing);
        // Android hands the binding's result back to the login screen.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        assertTrue(Screens.settle(login) instanceof MainActivity);
        // The binding stored WeChat's openid on the account of the bound number.
        assertEquals("openid-alice", backend.find("13800000001").get("openId").getAsString());
        assertEquals("2001", UserInfoStore.getLocalUserInfo().getMemberId());
    }

    @Test
    public void aMemberWithoutSupplierAcceptsTheAgreementAndBecomesARegisteringSupplier() {
        // An account with no supplier record: password login routes to the agreement screen.
        Activity agreement = loginByPassword(loginScreen(), "13800000004", "abc12345");
        assertTrue(agreement instanceof AgreementActivity);
        // The agree button starts disabled, so the test waits until the screen enables it.
        TestBackend.await(() -> agreement.findViewById(R.id.lly_agreement_agree).isEnabled());

        click(agreement, R.id.lly_agreement_agree);

        Activity select = Screens.settle(agreement);
        assertTrue(select instanceof SelectBmcActivity);
        assertEquals("mode_disable_callback", select.getIntent().getStringExtra("intent_mode"));
        // Accepting creates a supplier in status 1, the same status the presenter test reports for
        // a supplier routed to disable mode.
        assertEquals(1, backend.find("13800000004").get("status").getAsInt());
    }

    @Test
    public void decliningTheAgreementLogsOut() {
        // Launches once only to use up the first open; the returned screen is not needed.
        loginScreen();
        // Stores a session for the account without going through the login screen.
        TestBackend.signIn(backend, "13800000004");
        Activity agreement = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class));

        // The toolbar's right button is the decline action on this screen.
        click(agreement, R.id.tv_toolbar_right);

        assertTrue(Screens.settle(agreement) instanceof LoginActivity);
        // After logout the token is the empty string, not null.
        assertEquals("", SessionStore.getAuthToken());
    }

    @Test
    public void aSupplierTypeOpensItsAuthentication() {
        TestBackend.signIn(backend, "13800000002");
        Activity select = Screens.settle(Screens.start(selectBmc()));

        // Picks the office type; submitting then stores type 2 for the account and opens company
        // authentication with no extras.
        click(select, R.id.lly_sel_bmc_office);
        click(select, R.id.btn_select_bmc_submit);

        Activity auth = Screens.settle(select);
        assertTrue(auth instanceof CompanyAuthActivity);
        assertNull(auth.getIntent().getExtras());
        assertEquals("2", backend.find("13800000002").get("type").getAsString());
    }

    @Test
    public void logoutFromAccountManagementEndsTheSessionAndACallOnItReturnsToLogin() {
        loginScreen();
        TestBackend.signIn(backend, "13800000002");
        // Kept so the ended session's token can be replayed later.
        String token = SessionStore.getAuthToken();
        Activity manage = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class));

        click(manage, R.id.btn_accountm_logout);
        assertTrue(Screens.settle(manage) instanceof LoginActivity);
        assertEquals("", SessionStore.getAuthToken());

        // A copy of the ended session's token is refused with -5, which takes any screen to login.
        SessionStore.setAuthToken(token);
        Activity select = Screens.settle(Screens.start(selectBmc()));
        click(select, R.id.btn_select_bmc_submit);
        assertTrue(Screens.settle(select) instanceof LoginActivity);
    }

    /** The picture captcha's text once the screen has shown it, as the user reads it. */
    private String captcha(String module) {
        // Captchas are keyed by the session's startup uuid and the module, so this needs a
        // completed startup. It waits until the backend holds one for that pair, which happens
        // once the screen has requested it.
        String uuid = SessionStore.getStartUpBean().getUuid();
        TestBackend.await(() -> backend.shared.captcha(uuid, module) != null);
        return backend.shared.captcha(uuid, module);
    }

    /**
     * Types a code into the code input and returns the settled screen with no click, so the screen
     * must move on from the input alone.
     */
    private static Activity typeCode(Activity screen, String code) {
        type(screen, R.id.edt_viewgroup_ver_code_input, code);
        return Screens.settle(screen);
    }

    /**
     * Types the same password into both fields so they match, submits, and returns the next
     * screen.
     */
    private static Activity setPassword(Activity screen, String password) {
        type(screen, R.id.edt_setpwd_password, password);
        type(screen, R.id.edt_setpwd_password2, password);
        click(screen, R.id.btn_setpwd_submit);
        return Screens.settle(screen);
    }

    /**
     * Fills the number and the registration captcha, then submits and returns the screen that
     * follows; the registration test calls it twice.
     */
    private Activity sendRegisterCode(Activity register) {
        type(register, R.id.edt_register_account, "13900000009");
        type(register, R.id.edt_register_pic_yzm, captcha("REGISTER"));
        click(register, R.id.btn_register_agree);
        return Screens.settle(register);
    }

    @Test
    public void registrationLeadsToTheAgreementAndASecondSendWithinAMinuteKeepsTheFirstCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_register);
        Activity authCode = sendRegisterCode(Screens.settle(login));
        assertTrue(authCode instanceof RegAuthCodeActivity);
        // The first code, kept because the second send must not replace it.
        String code = backend.lastCode("13900000009");
        // Back to the number and captcha, and on again: no new code is sent (sent: false).
        authCode.onBackPressed();
        Activity again = sendRegisterCode(Screens.settle(authCode));
        assertTrue(again instanceof RegAuthCodeActivity);
        // The default of true makes this fail when the extra is missing, not only when it is true.
        assertFalse(again.getIntent().getBooleanExtra("sent", true));

        // The first code is still accepted after the second request, which sent nothing.
        Activity password = typeCode(again, code);
        assertTrue(password instanceof SetttingPwdActivity);
        assertTrue(setPassword(password, "secret99") instanceof AgreementActivity);

        JsonObject account = backend.find("13900000009");
        // The stub backend keeps the password as typed, so it is compared directly.
        assertEquals("secret99", account.get("password").getAsString());
        // The local user is the new member, so finishing registration also signed in.
        assertEquals(account.get("memberId").getAsString(), UserInfoStore.getLocalUserInfo().getMemberId());
    }

    @Test
    public void passwordRecoveryRefusesAnUnregisteredMobileAndTheNewPasswordLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_forgot_password);
        Activity forgot = Screens.settle(login);
        assertTrue(forgot instanceof ForgotPwdActivity);
        // A number with no account: the screen stays and shows the not-registered toast.
        type(forgot, R.id.edt_forgotpwd_account, "13900000000");
        type(forgot, R.id.edt_forgotpwd_pic_yzm, captcha("FORGOT_PASSWORD"));
        click(forgot, R.id.btn_forgotpwd_agree);
        assertTrue(Screens.settle(forgot) instanceof ForgotPwdActivity);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.edt_forgotpwd_account, "13800000001");
        type(forgot, R.id.edt_forgotpwd_pic_yzm, captcha("FORGOT_PASSWORD"));
        click(forgot, R.id.btn_forgotpwd_agree);
        Activity authCode = Screens.settle(forgot);
        assertTrue(authCode instanceof FpAuthCodeActivity);
        Activity password = typeCode(authCode, backend.lastCode("13800000001"));
        assertTrue(password instanceof FpSetttingPwdActivity);
        // Setting the new password returns to the login screen, which the next line casts and logs
        // in from.
        Activity again = setPassword(password, "secret99");

        assertTrue(loginByPassword((LoginActivity) again, "13800000001", "secret99") instanceof MainActivity);
    }
}
