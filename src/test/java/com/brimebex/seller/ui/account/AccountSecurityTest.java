/*
 * setUp drops the seeded account's withdrawal password, signs it in, launches the app from its
 * launcher activity and opens the security page, kept as manage. The helpers tap rows and follow
 * the screens they start, fill fields and read captchas, toasts and the result hint. The hint
 * tests drive manage's lifecycle through Instrumentation and the looper's clock; the others walk
 * each flow and check the backend's stored account.
 */
package com.brimebex.seller.ui.account;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.WeChatApp;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.OptResultHintDialog;
import com.brimebex.seller.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StubBackend;

import static com.brimebex.seller.ui.account.SettingsTest.click;
import static com.brimebex.seller.ui.account.SettingsTest.loading;
import static com.brimebex.seller.ui.account.SettingsTest.text;
import static com.brimebex.seller.ui.account.SettingsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account security, from the app's start with a stored session: email, phone, login and
 * withdrawal passwords, and the WeChat binding.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private StubBackend backend;
    private Activity manage;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // A supplier who has not set a withdrawal password yet.
        backend.find("13800000001").remove("tradePassword");
        // After the account is edited, so the session opens on it.
        TestBackend.signIn(backend, "13800000001");
        // Its return value is unused; the call comes before the launch.
        SessionStore.isFirstOpen();
        // Follows the launcher's screens until requests are answered and nothing new starts.
        Screens.launch();
        manage = security();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity security() {
        // settle follows any screen the security page starts while loading.
        return Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class)));
    }

    /** Taps the row and starts the screen it opens. */
    private static Activity open(Activity from, int rowId) {
        // If the tap starts nothing, getNextStartedActivity returns null and Screens.start fails
        // on it.
        click(from.findViewById(rowId));
        return Screens.settle(Screens.start(shadowOf(from).getNextStartedActivity()));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types a code into the screen's four-box code input. */
    private static Activity typeCode(Activity screen, String code) {
        // Only the text is set; settle then runs whatever the filled input sends.
        type(screen, R.id.edt_viewgroup_ver_code_input, code);
        return Screens.settle(screen);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the captcha the screen shows for the module, once its picture has loaded. */
    private String captcha(String module) {
        // Captchas are kept by start-up uuid and module, and appear in the backend once the screen
        // has fetched the picture.
        String uuid = SessionStore.getStartUpBean().getUuid();
        TestBackend.await(() -> backend.shared.captcha(uuid, module) != null);
        return backend.shared.captcha(uuid, module);
    }

    /** The result hint the security page shows, if any. */
    private OptResultHintDialog hint() {
        // Looks through manage's fragments, returning null when no hint is shown.
        for (Fragment shown : ((AccountManageActivity) manage).getSupportFragmentManager().getFragments()) {
            if (shown instanceof OptResultHintDialog) {
                return (OptResultHintDialog) shown;
            }
        }
        return null;
    }

    /** Brings the security page back as a binding screen does, with its result: the page shows the hint. */
    private void backFromABinding() {
        // The extras are those a binding screen sends back; idle() runs the looper so the hint is
        // shown before it is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(manage,
                new Intent(manage, AccountManageActivity.class).putExtra("opt", 1001).putExtra("msg1", "绑定邮箱成功"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hint());
    }

    @Test
    public void theResultHintClosesItselfWhileTheAppIsInTheBackground() {
        backFromABinding();
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        // Pause, saved state and stop put the page in the background; 3 s of the looper's clock
        // then lets the hint's countdown run out.
        android.callActivityOnPause(manage);
        android.callActivityOnSaveInstanceState(manage, new Bundle());
        android.callActivityOnStop(manage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(hint());
    }

    @Test
    public void theResultHintGoesWithThePageLeftBeforeItCloses() {
        backFromABinding();
        // Finished and destroyed before the countdown ends; the test passes if the 3 s that follow
        // throw nothing.
        manage.finish();
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(manage);
        android.callActivityOnStop(manage);
        android.callActivityOnDestroy(manage);
        // The countdown's end finds no hint to close, and the app goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theSecurityPageShowsWhatIsBoundAndAMailAddressIsBoundByItsCode() {
        // The seeded account: phone bound, withdrawal password removed in setUp, WeChat unbound.
        assertEquals("密码安全系数：中", text(manage, R.id.tv_accountm_safty_level));
        assertEquals("已绑定", text(manage, R.id.tv_accountm_update_tel));
        assertEquals("设置密码", text(manage, R.id.tv_accountm_update_withdrawal_psw));
        assertEquals("未绑定", text(manage, R.id.tv_accountm_update_wechat));

        Activity check = open(manage, R.id.rly_accountmge_bind_email);
        assertEquals("绑定邮箱", check.getTitle().toString());
        type(check, R.id.edt_email_check_name, "wang@lawfirm.cn");
        click(check.findViewById(R.id.btn_setemail_submit));
        Activity code = Screens.settle(check);
        assertEquals("请查收wang@lawfirm.cn收到的4位验证码", text(code, R.id.tv_email_auth_tips));
        String sent = backend.lastCode("wang@lawfirm.cn");
        // A code sure to be wrong: if the code sent is 0000 this types 1111, otherwise 0000.
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        click(code.findViewById(R.id.btn_email_bind_submit));
        Screens.settle(code);
        assertEquals("验证码错误", toast());
        // The loading indicator must be gone after the failed check too.
        assertFalse(loading());
        typeCode(code, sent);
        click(code.findViewById(R.id.btn_email_bind_submit));
        // On success the code screen starts the security page; settle returns that newest screen,
        // whose intent carries the result.
        Intent back = Screens.settle(code).getIntent();

        assertEquals(AccountManageActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("绑定邮箱成功", back.getStringExtra("msg1"));
        assertEquals(1001, back.getIntExtra("opt", 0));
        assertEquals("wang@lawfirm.cn", backend.find("13800000001").get("email").getAsString());
        // A freshly opened security page reads the new state from the backend.
        assertEquals("已绑定", text(security(), R.id.tv_accountm_bind_email));
    }

    @Test
    public void thePhoneIsChangedAfterTheOldAndTheNewNumbersCodes() {
        Activity old = open(manage, R.id.rly_accountmge_update_tel);
        // The old number is shown masked.
        assertEquals("138****0001", text(old, R.id.tv_auth_tel));
        // A mistyped picture code uses the picture up; the screen fetches a new one.
        String first = captcha("VERIFY_OLD_MOBILE");
        // The same trick as the code: a picture code sure to differ from the one shown.
        type(old, R.id.edt_auth_tel_pic_code, first.equals("AAAA") ? "BBBB" : "AAAA");
        click(old.findViewById(R.id.tv_auth_tel_getauthcode));
        Screens.settle(old);
        assertEquals("图形验证码错误", toast());
        // Read again, as the failed try made the screen fetch a new picture.
        type(old, R.id.edt_auth_tel_pic_code, captcha("VERIFY_OLD_MOBILE"));
        click(old.findViewById(R.id.tv_auth_tel_getauthcode));
        Screens.settle(old);
        // The code the backend sent to the old number.
        String sent = backend.lastCode("13800000001");
        type(old, R.id.edt_auth_tel_authcode, sent.equals("0000") ? "1111" : "0000");
        click(old.findViewById(R.id.btn_authtel_submit));
        Screens.settle(old);
        assertEquals("验证码错误", toast());
        type(old, R.id.edt_auth_tel_authcode, sent);
        click(old.findViewById(R.id.btn_authtel_submit));
        Activity fresh = Screens.settle(old);

        // The picture code typed before the number: "get code" follows both fields.
        View getCode = fresh.findViewById(R.id.tv_changetel_getauthcode);
        type(fresh, R.id.edt_changetel_pic_code, captcha("VERIFY_NEW_MOBILE"));
        // The get-code button stays disabled with only the picture code filled, and is enabled
        // once the number is typed too.
        assertFalse(getCode.isEnabled());
        type(fresh, R.id.edt_changetel_new_tel, "13900000009");
        assertTrue(getCode.isEnabled());
        click(getCode);
        Screens.settle(fresh);
        type(fresh, R.id.edt_changetel_authcode, backend.lastCode("13900000009"));
        click(fresh.findViewById(R.id.btn_changetel_submit));
        Intent back = Screens.settle(fresh).getIntent();

        assertEquals(AccountManageActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("更换手机成功", back.getStringExtra("msg1"));
        // msg2 holds the new number masked.
        assertEquals("139****0009", back.getStringExtra("msg2"));
        // The account is now found under its new number.
        assertEquals("13900000009", backend.find("13900000009").get("account").getAsString());
    }

    @Test
    public void theLoginPasswordIsChangedByCodeAndKeptForTheNextLogin() throws Exception {
        Activity send = open(manage, R.id.rly_accountmge_update_pwd);
        assertEquals("修改密码", send.getIntent().getStringExtra("title"));
        assertEquals("138****0001", text(send, R.id.tv_auth_code_tel));
        String sent = backend.lastCode("13800000001");
        // A full four-box code submits itself; the toast shows after the settle inside typeCode.
        typeCode(send, sent.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", toast());
        // The right code moves on to the password screen, which typeCode returns.
        Activity set = typeCode(send, sent);

        type(set, R.id.edt_setpwd_password, "newPass99");
        type(set, R.id.edt_setpwd_password2, "newPass98");
        click(set.findViewById(R.id.btn_setpwd_submit));
        // A mismatch is caught on the screen without a request, so no settle is needed.
        assertEquals("两次密码不一致", toast());
        type(set, R.id.edt_setpwd_password2, "newPass99");
        click(set.findViewById(R.id.btn_setpwd_submit));
        Screens.settle(set);

        assertEquals("修改成功", toast());
        assertFalse(loading());
        assertEquals("newPass99", backend.find("13800000001").get("password").getAsString());
        // After the change the level reads high where it read medium before.
        assertEquals("密码安全系数：高", text(security(), R.id.tv_accountm_safty_level));
    }

    @Test
    public void theWithdrawalPasswordIsSetByCode() {
        Activity send = open(manage, R.id.rly_accountmge_update_withdrawal_psw);
        // The withdrawal flow opens the same kind of code screen, told apart by intent_opt 5001.
        assertEquals(5001, send.getIntent().getIntExtra("intent_opt", 0));
        String sent = backend.lastCode("13800000001");
        typeCode(send, sent.equals("0000") ? "1111" : "0000");
        // This flow shows its own error text, not the login-password one.
        assertEquals("验证码错误,请重新获取", toast());
        Activity set = typeCode(send, sent);

        type(set, R.id.edt_setpwd_password, "135790");
        type(set, R.id.edt_setpwd_password2, "135790");
        click(set.findViewById(R.id.btn_setpwd_submit));
        Screens.settle(set);

        assertEquals("修改成功", toast());
        assertFalse(loading());
        assertEquals("135790", backend.find("13800000001").get("tradePassword").getAsString());
        // With a withdrawal password now set, the row offers a change instead of a setup.
        assertEquals("修改密码", text(security(), R.id.tv_accountm_update_withdrawal_psw));
    }

    @Test
    public void weChatIsBoundWithTheWeChatAppsAnswerAndUnbound() {
        // The tap sends the WeChat login request; WeChatApp then delivers the answer to
        // WXEntryActivity through the SDK's channel, and that activity broadcasts it to the
        // waiting login.
        click(manage.findViewById(R.id.ll_accountmge_update_wechat));
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-7";
        WeChatApp.answers(answer, WXEntryActivity.class);
        Screens.settle(manage);
        assertEquals("微信绑定成功", toast());
        JsonObject account = backend.find("13800000001");
        // The backend's openId is the code with "openid-" before it: wx-code-7 becomes
        // openid-wx-code-7.
        assertEquals("openid-wx-code-7", account.get("openId").getAsString());
        assertEquals("已绑定", text(manage, R.id.tv_accountm_update_wechat));
        assertEquals("(微信用户)", text(manage, R.id.tv_wechat_nickname));

        click(manage.findViewById(R.id.ll_accountmge_update_wechat));
        // Tapping the bound row shows an AbsDialog, whose unbind option is tapped.
        for (Fragment shown : ((AccountManageActivity) manage).getSupportFragmentManager().getFragments()) {
            if (shown instanceof AbsDialog) {
                click(withText(shown.getView(), "解除绑定"));
            }
        }
        Screens.settle(manage);
        assertEquals("微信解绑成功", toast());
        // account is the object find returned before the unbinding; the test expects the backend
        // to have removed openId from that same object.
        assertFalse(account.has("openId"));
        assertEquals("未绑定", text(manage, R.id.tv_accountm_update_wechat));
    }
}
