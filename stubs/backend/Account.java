/*
 * Stand-in for the seller platform's HTTP API: the account's own calls. The workbench and the
 * lawyer's dashboard (counted from the orders, bookings and cases the other areas keep), settings,
 * shop and personal information (/setting/*), account security (/security/* and
 * /supplier/security/*: email, phone, login and withdrawal passwords, WeChat binding) and the
 * notices (/supplier/notice/*, seeded in seed.json's "notices"). All of it is kept on the
 * session's account record or computed from the tables.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.StubBackend.text;

class Account {

    /** What the order list's tabs call each orderStatus, "1" to "5". */
    private static final String[] ORDER_STATUS_NAMES = {"", "待付款", "待发货", "待确认", "待服务评价", "已关闭"};
    /** The orderStatus of an order that was paid: to deliver, delivered, done. */
    private static final List<String> PAID = List.of("2", "3", "4");
    private static final String[] SHOP_FIELDS = {"province", "city", "district", "address", "managerName", "managerQq", "managerWechat", "description"};
    private static final String[] MEMBER_FIELDS = {"nickname", "mobile", "birthday", "qq", "wechat", "introduction"};

    private final StubBackend backend;
    /** Each verified flow's id, with the account it was verified for. */
    private final Map<String, JsonObject> flows = new ConcurrentHashMap<>();
    /** The address each code flow sent its code to, where the next step must name it again. */
    private final Map<String, String> targets = new ConcurrentHashMap<>();

    Account(StubBackend backend) {
        this.backend = backend;
        backend.route("/member/dashboard", this::dashboard);
        backend.route("/member/lawyerDashboard", this::lawyerDashboard);
        backend.route("/setting/detail", call -> StubBackend.object("portrait", backend.supplier(call).get("memberPortrait"),
                "supplierName", backend.supplier(call).get("supplierName")));
        backend.route("/setting/changePortrait", call -> {
            backend.supplier(call).add("memberPortrait", portrait(call));
            return null;
        });
        backend.route("/setting/querySupplierInfo", this::shop);
        backend.route("/setting/updateSupplierInfo", this::updateShop);
        backend.route("/setting/queryMemberInfo", this::member);
        backend.route("/setting/updateMemberInfo", this::updateMember);
        backend.route("/security/accountSecurityDetail", this::security);
        backend.route("/security/changeBindEmail/sendAuthCode", this::sendEmailCode);
        backend.route("/security/changeBindEmail/changeEmail", this::changeEmail);
        backend.route("/security/changeBindMobile/sendOldMobileAuthCode", this::sendOldMobileCode);
        backend.route("/security/changeBindMobile/verifyOldMobileAuthCode", call -> StubBackend.object("flowId", verify(call, "oldMobile", "authCode")));
        backend.route("/security/changeBindMobile/sendNewMobileAuthCode", this::sendNewMobileCode);
        backend.route("/security/changeBindMobile/changeMobile", this::changeMobile);
        backend.route("/security/changePwdByAuthCode/sendAuthCode", call -> StubBackend.object("mobile", sendToPhone(call, "loginPwd"), "sent", true));
        backend.route("/security/changePwdByAuthCode/verifyAuthCode", call -> StubBackend.object("flowId", verify(call, "loginPwd", "authCode")));
        backend.route("/security/changePwdByAuthCode/changePwd", call -> {
            flow(call, "loginPwd", true).addProperty("password", backend.decrypt(call.string("password")));
            return null;
        });
        backend.route("/supplier/security/sendSetPasswordCode", call -> StubBackend.object("targetMobile", sendToPhone(call, "withdrawPwd")));
        backend.route("/supplier/security/verifySetPasswordCode", this::verifyWithdrawCode);
        backend.route("/supplier/security/setPassword", call -> {
            flow(call, "withdrawPwd", true).addProperty("tradePassword", backend.decrypt(call.string("requestBody")));
            return null;
        });
        backend.route("/security/bandWechatAccount", this::bindWechat);
        backend.route("/security/unBandWechatAccount", this::unbindWechat);
        backend.route("/supplier/notice/list", this::notices);
        backend.route("/supplier/notice/setReaded", this::markRead);
    }

    private static double income(JsonObject order) {
        return text(order, "totalIncome").isEmpty() ? 0 : Double.parseDouble(text(order, "totalIncome"));
    }

    private static int count(List<JsonObject> rows, String key, String value) {
        int count = 0;
        for (JsonObject row : rows) {
            count += text(row, key).equals(value) ? 1 : 0;
        }
        return count;
    }

    /** The workbench: who is signed in, today's volume, the order counts and newest order, and the open bookings. */
    private JsonObject dashboard(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        List<JsonObject> orders = backend.mine(call, "orders");
        JsonObject newest = null;
        double today = 0;
        int afterSales = 0;
        for (JsonObject order : orders) {
            if (newest == null || text(order, "createDate").compareTo(text(newest, "createDate")) > 0) {
                newest = order;
            }
            if (text(order, "createDate").startsWith(Shared.now().substring(0, 10)) && PAID.contains(text(order, "orderStatus"))) {
                today += income(order);
            }
            afterSales += text(order, "refundCode").isEmpty() && text(order, "repairCode").isEmpty() ? 0 : 1;
        }
        JsonObject orderInfo = StubBackend.object("unPayCount", count(orders, "orderStatus", "1"),
                "unDeliveryCount", count(orders, "orderStatus", "2"), "finishedCount", count(orders, "orderStatus", "4"),
                "afterSaleCount", afterSales);
        if (newest != null) {
            int status = text(newest, "orderStatus").isEmpty() ? 0 : Integer.parseInt(text(newest, "orderStatus"));
            orderInfo.add("newestOrder", StubBackend.object("orderCode", newest.get("orderCode"),
                    "displayStatus", status < ORDER_STATUS_NAMES.length ? ORDER_STATUS_NAMES[status] : "",
                    "orderDate", newest.get("createDate"), "products", newest.get("products")));
        }
        JsonArray bookings = new JsonArray();
        for (JsonObject booking : backend.mine(call, "bookings")) {
            if (text(booking, "status").equals("1")) {
                bookings.add(StubBackend.object("code", booking.get("code"), "name", booking.get("orderName"),
                        "description", booking.get("description")));
            }
        }
        return StubBackend.object(
                "accountInfo", StubBackend.object("levelStrength", strength(text(supplier, "password")),
                        "memberPortrait", supplier.get("memberPortrait")),
                "supplierInfo", StubBackend.object("supplierName", supplier.get("supplierName"),
                        "supplierPortrait", supplier.get("supplierPortrait"), "type", text(supplier, "type"),
                        "status", text(supplier, "status"), "joinVillageLaw", supplier.has("joinVillageLaw") ? supplier.get("joinVillageLaw") : 0),
                "assetInfo", StubBackend.object("todayVolume", String.format("%.2f", today)),
                "orderInfo", orderInfo,
                "dictAccountLevelStrength", levels(),
                "villageInfos", bookings);
    }

    /** The lawyer's name, the customers of their orders, and their cases won and lost (the judgment's result 1 and 0). */
    private JsonObject lawyerDashboard(StubBackend.Call call) throws StubBackend.Fail {
        Set<String> customers = new HashSet<>();
        double volume = 0;
        for (JsonObject order : backend.mine(call, "orders")) {
            customers.add(text(order, "contractName"));
            volume += text(order, "orderStatus").equals("4") ? income(order) : 0;
        }
        List<JsonObject> judgments = new ArrayList<>();
        for (JsonObject lawCase : backend.mine(call, "cases")) {
            if (lawCase.has("judge")) {
                judgments.add(lawCase.getAsJsonObject("judge"));
            }
        }
        return StubBackend.object("lawyerName", backend.supplier(call).get("supplierName"), "customerNum", customers.size(),
                "successCaseNum", count(judgments, "result", "1"), "failCaseNum", count(judgments, "result", "0"), "totalVolume", volume);
    }

    private JsonArray levels() {
        return backend.seed.getAsJsonObject("dictionary").getAsJsonArray("MARKET_ACCOUNT_LEVEL_STRENGTH");
    }

    /** A password's strength: how many of digits, lower case, upper case and other characters it mixes, 1 to 3. */
    private static int strength(String password) {
        int kinds = 0;
        for (String kind : new String[]{".*\\d.*", ".*[a-z].*", ".*[A-Z].*", ".*[^a-zA-Z\\d].*"}) {
            kinds += password.matches(kind) ? 1 : 0;
        }
        return Math.max(1, Math.min(3, kinds));
    }

    /** The stored upload a "portrait" parameter names by its filename. */
    private JsonObject portrait(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement portrait = call.params.get("portrait");
        JsonObject attachment = portrait == null || !portrait.isJsonObject() ? null
                : backend.shared.attachment(text(portrait.getAsJsonObject(), "filename"));
        if (attachment == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "图片不存在");
        }
        return attachment;
    }

    private JsonObject shop(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        JsonObject shop = StubBackend.object("name", supplier.get("supplierName"), "portrait", supplier.get("supplierPortrait"));
        String location = "";
        for (String field : SHOP_FIELDS) {
            shop.add(field, supplier.get(field));
        }
        for (String field : new String[]{"province", "city", "district"}) {
            if (supplier.has(field) && !supplier.get(field).isJsonNull()) {
                location += (location.isEmpty() ? "" : " ") + Addresses.regionName(backend.seed.getAsJsonArray("regions"), supplier.get(field).getAsInt());
            }
        }
        shop.addProperty("locationName", location);
        return shop;
    }

    private Object updateShop(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        if (call.string("name") == null || call.string("name").isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "店铺名称不能为空");
        }
        supplier.add("supplierPortrait", portrait(call));
        supplier.addProperty("supplierName", call.string("name"));
        for (String field : SHOP_FIELDS) {
            supplier.add(field, call.params.get(field));
        }
        return null;
    }

    private JsonObject member(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        JsonObject member = StubBackend.object("sex", supplier.has("sex") ? supplier.get("sex") : 0);
        for (String field : MEMBER_FIELDS) {
            member.add(field, supplier.get(field));
        }
        if (!supplier.has("mobile")) {
            member.add("mobile", supplier.get("account"));
        }
        return member;
    }

    private Object updateMember(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        if (call.string("nickname") == null || call.string("nickname").isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "昵称不能为空");
        }
        for (String field : MEMBER_FIELDS) {
            supplier.add(field, call.params.get(field));
        }
        supplier.addProperty("sex", call.integer("sex", supplier.has("sex") ? supplier.get("sex").getAsInt() : 0));
        return null;
    }

    private JsonObject security(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        String strength = "";
        for (JsonElement level : levels()) {
            if (level.getAsJsonObject().get("value").getAsString().equals(String.valueOf(strength(text(supplier, "password"))))) {
                strength = level.getAsJsonObject().get("name").getAsString();
            }
        }
        return StubBackend.object("bindEmail", supplier.get("email"), "bindMobile", supplier.get("account"),
                "bindTradePassword", supplier.has("tradePassword") ? 1 : 0, "bindWechat", supplier.has("openId") ? 1 : 0,
                "passwordStrengthDisplay", text(supplier, "password").isEmpty() ? "" : strength,
                "wechatNickName", supplier.get("wechatNickName"));
    }

    /** The flow of a code, per account. */
    private String flowOf(StubBackend.Call call, String kind) throws StubBackend.Fail {
        return kind + "/" + backend.supplier(call).get("supplierId").getAsString();
    }

    private static String masked(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Sends a code to the account's own phone, and gives the phone as the screen shows it. */
    private String sendToPhone(StubBackend.Call call, String kind) throws StubBackend.Fail {
        String mobile = text(backend.supplier(call), "account");
        backend.sendCode(flowOf(call, kind), mobile);
        return masked(mobile);
    }

    /** Checks a code of the account's flow and opens the next step's flow id. */
    private String verify(StubBackend.Call call, String kind, String codeKey) throws StubBackend.Fail {
        backend.checkCode(flowOf(call, kind), call.string(codeKey));
        String flowId = UUID.randomUUID().toString();
        flows.put(kind + "/" + flowId, backend.supplier(call));
        return flowId;
    }

    /** The account a verified flow id of the session was opened for; a last step uses it up. */
    private JsonObject flow(StubBackend.Call call, String kind, boolean lastStep) throws StubBackend.Fail {
        String flow = kind + "/" + call.string("flowId");
        JsonObject account = flows.get(flow);
        if (account == null || account != backend.supplier(call)) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证已失效，请重新验证");
        }
        if (lastStep) {
            flows.remove(flow);
        }
        return account;
    }

    private JsonObject verifyWithdrawCode(StubBackend.Call call) throws StubBackend.Fail {
        try {
            return StubBackend.object("flowId", verify(call, "withdrawPwd", "validCode"), "valid", true);
        } catch (StubBackend.Fail wrongCode) {
            return StubBackend.object("valid", false);
        }
    }

    private JsonObject sendEmailCode(StubBackend.Call call) throws StubBackend.Fail {
        String email = call.string("email");
        if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "邮箱格式错误");
        }
        targets.put(flowOf(call, "email"), email);
        backend.sendCode(flowOf(call, "email"), email);
        return StubBackend.object("sent", true);
    }

    private Object changeEmail(StubBackend.Call call) throws StubBackend.Fail {
        String flow = flowOf(call, "email");
        backend.checkCode(flow, call.string("authCode"));
        if (!String.valueOf(call.string("email")).equals(targets.get(flow))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证码错误");
        }
        targets.remove(flow);
        backend.supplier(call).addProperty("email", call.string("email"));
        return null;
    }

    private JsonObject sendOldMobileCode(StubBackend.Call call) throws StubBackend.Fail {
        backend.shared.checkCaptcha(call.string("uuid"), "VERIFY_OLD_MOBILE", call.string("captcha"));
        if (!text(backend.supplier(call), "account").equals(call.string("mobile"))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "手机号与绑定手机号不一致");
        }
        sendToPhone(call, "oldMobile");
        return StubBackend.object("sent", true);
    }

    private JsonObject sendNewMobileCode(StubBackend.Call call) throws StubBackend.Fail {
        flow(call, "oldMobile", false);
        backend.shared.checkCaptcha(call.string("uuid"), "VERIFY_NEW_MOBILE", call.string("captcha"));
        String mobile = String.valueOf(call.string("mobile"));
        for (JsonObject account : backend.rows("suppliers")) {
            if (text(account, "account").equals(mobile)) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该手机号已被注册");
            }
        }
        targets.put("newMobile/" + call.string("flowId"), mobile);
        backend.sendCode("newMobile/" + call.string("flowId"), mobile);
        return StubBackend.object("sent", true);
    }

    private Object changeMobile(StubBackend.Call call) throws StubBackend.Fail {
        String flow = "newMobile/" + call.string("flowId");
        backend.checkCode(flow, call.string("authCode"));
        if (!String.valueOf(call.string("mobile")).equals(targets.get(flow))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证码错误");
        }
        flow(call, "oldMobile", true).addProperty("account", targets.remove(flow));
        return null;
    }

    /** Binds the WeChat user the WeChat app's code stands for; the nickname is WeChat's, which is not here. */
    private Object bindWechat(StubBackend.Call call) throws StubBackend.Fail {
        String code = call.string("code");
        if (code == null || code.isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "微信授权失败");
        }
        for (JsonObject account : backend.rows("suppliers")) {
            if (Accounts.openId(code).equals(text(account, "openId")) && account != backend.supplier(call)) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该微信已绑定其他账号");
            }
        }
        backend.supplier(call).addProperty("openId", Accounts.openId(code));
        backend.supplier(call).addProperty("wechatNickName", "微信用户");
        return null;
    }

    private Object unbindWechat(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        if (supplier.remove("openId") == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "未绑定微信");
        }
        supplier.remove("wechatNickName");
        return null;
    }

    /** The session supplier's notices of the asked types, newest first, paged. */
    private JsonObject notices(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement types = call.params.get("systemNoticeType");
        List<JsonObject> asked = new ArrayList<>();
        for (JsonObject notice : backend.mine(call, "notices")) {
            if (types != null && types.isJsonArray() && types.getAsJsonArray().contains(new JsonPrimitive(text(notice, "systemNoticeType")))) {
                asked.add(notice);
            }
        }
        asked.sort((a, b) -> text(b, "pushDate").compareTo(text(a, "pushDate")));
        return StubBackend.page(asked, call);
    }

    private Object markRead(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement ids = call.params.get("noticeIds");
        for (JsonObject notice : backend.mine(call, "notices")) {
            if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(notice.get("noticeId"))) {
                notice.addProperty("isReaded", 1);
            }
        }
        return null;
    }
}
