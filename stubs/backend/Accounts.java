/*
 * Stand-in for the seller platform's HTTP API: the member's account. Login by password, by SMS
 * code and by WeChat (with the phone binding), registration, the password reset, logout, and the
 * supplier's agreement and type. The accounts are seed.json's "suppliers"; WeChat's own server,
 * which turns the code its app hands over into the user's openId, is not rebuilt: the openId is
 * "openid-" followed by that code.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {

    /** The seconds a login lasts, as the login answer says. */
    private static final int LOGIN_SECONDS = 7 * 24 * 3600;
    /** A code sent to a phone stays the one to type for this long; no other is sent meanwhile. */
    private static final long RESEND_MILLIS = 60_000;

    private final StubBackend backend;
    /** Each code flow's phone, by the flowId it was answered with. */
    private final Map<String, String> flows = new ConcurrentHashMap<>();
    /** The last flow, and when a code was last sent, per flow kind and phone ("REGISTER/138..."). */
    private final Map<String, String> latest = new ConcurrentHashMap<>();
    private final Map<String, Long> sentAt = new ConcurrentHashMap<>();

    Accounts(StubBackend backend) {
        this.backend = backend;
        backend.route("/member/login", this::login);
        backend.route("/member/login/sendSmsLoginAuthCode", call -> sendCode(call, "LOGIN", true));
        backend.route("/member/smsLogin", this::smsLogin);
        backend.route("/member/wechatLogin", this::wechatLogin);
        backend.route("/member/wechatLoginSendAuth", this::wechatSendCode);
        backend.route("/member/wechatBindingLogin", this::wechatBind);
        backend.route("/member/register/sendAuthCode", call -> sendCode(call, "REGISTER", false));
        backend.route("/member/register/verifyAuthCode", this::verify);
        backend.route("/member/register", this::register);
        backend.route("/security/resetPwd/sendAuthCode", call -> sendCode(call, "FORGOT_PASSWORD", true));
        backend.route("/security/resetPwd/verifyAuthCode", this::verify);
        backend.route("/security/resetPwd", this::resetPassword);
        backend.route("/member/logout", call -> {
            backend.endSession(call);
            return null;
        });
        backend.route("/supplier/acceptAgreement", this::acceptAgreement);
        backend.route("/supplier/finishInfo", this::finishInfo);
    }

    private JsonObject account(String mobile) {
        for (JsonObject account : backend.rows("suppliers")) {
            if (account.get("account").getAsString().equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject registered(String mobile) throws StubBackend.Fail {
        JsonObject account = mobile == null ? null : account(mobile);
        if (account == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该手机号未注册");
        }
        return account;
    }

    /** Opens a session for the account and answers what the login beans read. */
    private JsonObject loginAnswer(JsonObject account) {
        JsonElement status = account.get("status");
        return StubBackend.object("supplierId", account.get("supplierId"), "memberId", account.get("memberId").getAsString(),
                "token", backend.openSession(account), "loginExpireSeconds", LOGIN_SECONDS,
                "supplierStatus", status == null ? null : status.getAsString());
    }

    private Object login(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = call.string("userName") == null ? null : account(call.string("userName"));
        String password = backend.decrypt(String.valueOf(call.string("password")));
        if (account == null || !account.get("password").getAsString().equals(password)) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "账号或密码错误");
        }
        return loginAnswer(account);
    }

    /**
     * Sends a code to the call's mobile: for a new flow, after the picture captcha of the flow's
     * module (login asks for none), or again for the call's own flow.
     */
    private Object sendCode(StubBackend.Call call, String kind, boolean mustBeRegistered) throws StubBackend.Fail {
        String mobile = call.string("mobile");
        String flowId = call.string("flowId");
        if (flowId == null && !kind.equals("LOGIN")) {
            backend.shared.checkCaptcha(call.string("uuid"), kind, call.string("captcha"));
        }
        if (mustBeRegistered) {
            registered(mobile);
        } else if (mobile == null || account(mobile) != null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该手机号已注册");
        }
        if (flowId != null && !mobile.equals(flows.get(flowId))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证码已失效，请重新获取");
        }
        return send(kind, mobile, flowId);
    }

    /**
     * Sends the flow a new code, or, within a minute of the last code to that phone, sends none and
     * answers that flow with sent: false (its code is still the one to type).
     */
    private JsonObject send(String kind, String mobile, String flowId) {
        String key = kind + "/" + mobile;
        Long last = sentAt.get(key);
        if (last != null && System.currentTimeMillis() - last < RESEND_MILLIS) {
            return StubBackend.object("flowId", latest.get(key), "sent", false);
        }
        if (flowId == null) {
            flowId = kind + "-" + UUID.randomUUID();
            flows.put(flowId, mobile);
        }
        latest.put(key, flowId);
        backend.sendCode(flowId, mobile);
        sentAt.put(key, System.currentTimeMillis());
        return StubBackend.object("flowId", flowId, "sent", true);
    }

    /** Ends the phone's flow of that kind once it has done its work: its code is used up. */
    private void close(String kind, String mobile) {
        String flowId = latest.remove(kind + "/" + mobile);
        if (flowId != null) {
            flows.remove(flowId);
        }
        sentAt.remove(kind + "/" + mobile);
    }

    /** The account of a call's flow, once its code is the one sent. */
    private JsonObject checkFlow(StubBackend.Call call) throws StubBackend.Fail {
        verify(call);
        return registered(call.string("mobile"));
    }

    private Object smsLogin(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = checkFlow(call);
        close("LOGIN", call.string("mobile"));
        return loginAnswer(account);
    }

    private Object verify(StubBackend.Call call) throws StubBackend.Fail {
        String flowId = call.string("flowId");
        if (flowId == null || call.string("mobile") == null || !call.string("mobile").equals(flows.get(flowId))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证码已失效，请重新获取");
        }
        backend.checkCode(flowId, call.string("authCode"));
        return null;
    }

    private Object register(StubBackend.Call call) throws StubBackend.Fail {
        verify(call);
        if (account(call.string("mobile")) != null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该手机号已注册");
        }
        JsonObject account = StubBackend.object("account", call.string("mobile"),
                "password", backend.decrypt(String.valueOf(call.string("password"))), "memberId", backend.nextId());
        backend.table("suppliers").add(account);
        close("REGISTER", call.string("mobile"));
        return loginAnswer(account);
    }

    private Object resetPassword(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = checkFlow(call);
        account.addProperty("password", backend.decrypt(String.valueOf(call.string("password"))));
        close("FORGOT_PASSWORD", call.string("mobile"));
        return null;
    }

    private JsonObject byOpenId(String openId) {
        for (JsonObject account : backend.rows("suppliers")) {
            if (account.has("openId") && account.get("openId").getAsString().equals(openId)) {
                return account;
            }
        }
        return null;
    }

    /** WeChat's answer: logged in (loginStatus 1) when the openId is bound, else 0 and the openId. */
    private JsonObject wechatAnswer(String openId) {
        JsonObject account = byOpenId(openId);
        if (account == null) {
            return StubBackend.object("loginStatus", 0, "authStatus", 1, "openId", openId);
        }
        JsonObject answer = loginAnswer(account);
        answer.addProperty("loginStatus", 1);
        answer.addProperty("authStatus", 1);
        answer.addProperty("openId", openId);
        return answer;
    }

    private Object wechatLogin(StubBackend.Call call) throws StubBackend.Fail {
        if (call.string("code") == null || call.string("code").isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "微信授权失败");
        }
        return wechatAnswer(openId(call.string("code")));
    }

    /** The WeChat user the code the WeChat app handed over stands for. */
    static String openId(String code) {
        return "openid-" + code;
    }

    /** authStatus 0 when the phone's account is bound to another WeChat user; else a code is sent. */
    private Object wechatSendCode(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = registered(call.string("mobile"));
        if (boundElsewhere(account, call.string("openId"))) {
            return StubBackend.object("authStatus", 0);
        }
        send("WECHAT", call.string("mobile"), null);
        return StubBackend.object("authStatus", 1);
    }

    private Object wechatBind(StubBackend.Call call) throws StubBackend.Fail {
        String mobile = call.string("mobile");
        JsonObject account = registered(mobile);
        backend.checkCode(latest.get("WECHAT/" + mobile), call.string("authCode"));
        String openId = call.string("openId");
        if (boundElsewhere(account, openId)) {
            return StubBackend.object("authStatus", 0);
        }
        account.addProperty("openId", openId);
        close("WECHAT", mobile);
        return wechatAnswer(openId);
    }

    private static boolean boundElsewhere(JsonObject account, String openId) {
        return account.has("openId") && !account.get("openId").getAsString().equals(openId);
    }

    /** The session's member accepts the agreement and becomes a supplier in the REGISTER status. */
    private Object acceptAgreement(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = backend.supplier(call);
        if (!account.has("supplierId")) {
            account.addProperty("supplierId", backend.nextId());
            account.addProperty("status", 1);
        }
        return null;
    }

    private Object finishInfo(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject account = backend.supplier(call);
        if (!account.has("supplierId") || call.string("type") == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择服务商类型");
        }
        account.addProperty("type", call.string("type"));
        return null;
    }
}
